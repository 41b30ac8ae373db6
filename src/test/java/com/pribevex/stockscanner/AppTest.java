package com.pribevex.stockscanner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.pribevex.stockscanner.base.ui.BaseActivity;
import com.pribevex.stockscanner.utils.UtilTools;
import com.pribevex.stockscanner.utils.dialog.EvaluateDialogFragment;
import com.pribevex.stockscanner.utils.member.PremiumMemberClient;
import com.pribevex.stockscanner.utils.sp.RegisterManager;
import com.pribevex.stockscanner.view.activity.WelcomeActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Base of the job tests: the app runs under Robolectric against the backend stand-in, which is
 * started once per JVM. The main looper is paused, so work posted to it (Rx observeOn main,
 * Dispatchers.Main, delayed handlers) runs only while a test idles it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    /**
     * Each test is a new process, as on a device: the once-per-process start-up
     * (BaseActivity.initApp) and the singletons holding the previous test's application are reset.
     */
    @Before
    public void startAsNewProcess() {
        freshProcess();
    }

    public static void freshProcess() {
        try {
            setField(BaseActivity.class, null, "isInitialized", false);
            setField(PremiumMemberClient.class, null, "instance", null);
            setField(RegisterManager.class, RegisterManager.getInstance(), "registerBean", null);
            // The double-tap guard's last tap time, which Robolectric's restarted clock would trip.
            setField(UtilTools.class, null, "lastClickTime", 0L);
            // SPUtils keeps the previous application's preferences by name; the rate dialog's choice is read once.
            Field spUtils = com.blankj.utilcode.util.SPUtils.class.getDeclaredField("SP_UTILS_MAP");
            spUtils.setAccessible(true);
            ((java.util.Map<?, ?>) spUtils.get(null)).clear();
            EvaluateDialogFragment.Companion.setEVALUATE_DIALOG_SELECTED(false);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Utils.init(RuntimeEnvironment.getApplication());
    }

    private static void setField(Class<?> type, Object target, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    /** The backend stand-in's reply to a GET of the path, or to a POST of the JSON body when one is given. */
    public static JsonElement backend(String path, String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(Backend.start() + "/" + path).openConnection();
            if (body != null) {
                c.setDoOutput(true);
                c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper (and lets background work finish) until the condition holds. */
    public static void idleUntil(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within " + timeoutMillis + " ms");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper for the given time. */
    public static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts WelcomeActivity and follows it to the page it opens. */
    public static Activity startFromWelcome() {
        Activity welcome = launch(WelcomeActivity.class, new Intent());
        idleUntil(() -> shadowOf(welcome).peekNextStartedActivity() != null, 10000);
        return followStarted(welcome);
    }

    /** The controller of the activity that followStarted started last. */
    public static ActivityController<? extends Activity> started;

    /** Starts the activity that the given one started last, as the system would. */
    public static Activity followStarted(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
        }
        try {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            started = Robolectric.buildActivity(type, next).setup();
            return started.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts of the visible TextViews below root, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The first visible view below root showing exactly this text, or null. */
    public static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
