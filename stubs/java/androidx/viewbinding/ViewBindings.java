// Stand-in for AndroidX ViewBinding's ViewBindings helper (artifact not served here): finds a view
// by id below the given root, as the generated binding classes in pkg/databinding call it.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;


public final class ViewBindings {

    private ViewBindings() {
    }

    /**
     * Searches the children of rootView (depth first) for a view with the given id. rootView itself
     * is not matched; null when rootView is not a ViewGroup or no child has the id.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }
}
