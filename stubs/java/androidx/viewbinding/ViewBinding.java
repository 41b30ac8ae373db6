// Stand-in for AndroidX ViewBinding's ViewBinding interface (artifact not served here): the
// generated binding classes in pkg/databinding implement it.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
