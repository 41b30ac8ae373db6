/*
 * Launches one activity under Robolectric from the launcher entry or the "activity" property,
 * advances the main looper for a wall-clock window, then follows each activity the current one
 * started. The last activity reached has the texts of its visible views printed and its decor view
 * rendered into a bitmap. The "seconds" property sets the window, and every followed activity gets
 * the same window as the first.
 */
package com.pribevex.stockscanner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

import java.io.FileOutputStream;

/**
 * The start: Robolectric is the app's host here. Launches the manifest's launcher activity (or
 * the one named by -Dactivity=...), lets the main looper run, prints the resumed activity and the
 * texts on screen, and writes a PNG of its window to target/screen.png.
 * Run: mvn test -Dtest=StartApp [-Dactivity=com.pribevex.stockscanner.view.activity.MainActivity]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in: " + Backend.start());
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent intent;
        String name = System.getProperty("activity", "");
        if (name.isEmpty()) {
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        } else {
            // ComponentName takes the property as a fully qualified class name; a short name does
            // not resolve here.
            intent = new Intent().setComponent(new ComponentName(context, name));
        }
        // asSubclass throws ClassCastException when the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives the activity through create, start, resume and visible, so its views
        // exist before the looper is advanced.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        Activity activity = controller.get();
        long seconds = Long.getLong("seconds", 3);
        // Each pass takes at least 20 ms of real time, so the default 3 seconds allows at most
        // about 150 passes. That moves the looper clock by up to 15 s, while the sleeps give other
        // threads time to post their results back.
        for (long end = System.currentTimeMillis() + seconds * 1000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // getNextStartedActivity removes the intent it returns, and the loop then reads only the
        // new activity's queue. Any further intents the previous activity queued are not followed.
        Intent next = shadowOf(activity).getNextStartedActivity();
        while (next != null) {
            // Follow the activities that the app starts, as the system would.
            Class<? extends Activity> nextType = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // The previous activity is left in whatever state setup() put it in; only the newest
            // one is read below.
            activity = Robolectric.buildActivity(nextType, next).setup().get();
            for (long end = System.currentTimeMillis() + seconds * 1000; System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                Thread.sleep(20);
            }
            next = shadowOf(activity).getNextStartedActivity();
        }
        System.out.println("resumed activity: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("texts on screen:" + texts);
        try {
            // Math.max(1, ...) keeps createBitmap from getting a zero size when the decor view was
            // never laid out.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("window drawn to target/screen.png");
        } catch (Throwable e) {
            System.out.println("window not drawn: " + e);
        }
    }

    /**
     * Walks the tree depth first, adding a view's own text before its children's texts. Any view
     * that is not VISIBLE is skipped with its whole subtree. TextView subclasses such as buttons
     * count, but empty texts add nothing.
     */
    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
