/*
 * Loads every class whose source file sits in the databinding folder and calls its static
 * inflate(LayoutInflater, ViewGroup, boolean) by reflection, using an inflater from an activity
 * set to the app theme. Each failure is added to a list, so one assertion reports every broken
 * binding at once.
 */
package com.pribevex.stockscanner;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Every view-binding class inflates its layout: a layout lacking a view its binding binds fails. */
public class LayoutsTest extends AppTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The relative path resolves against the process working directory, so the test must run
        // from the module folder that holds src.
        File dir = new File("src/main/java/com/pribevex/stockscanner/databinding");
        String[] names = dir.list();
        List<String> failed = new ArrayList<>();
        for (String name : names) {
            // File names map to class names: a file named like FooBinding.java is loaded as
            // com.pribevex.stockscanner.databinding.FooBinding.
            String type = "com.pribevex.stockscanner.databinding." + name.replace(".java", "");
            try {
                Class.forName(type)
                        .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                        .invoke(null, inflater, new FrameLayout(activity), false);
            } catch (Exception e) {
                // Method.invoke wraps whatever inflate throws in an InvocationTargetException, so
                // the cause is unwrapped to report the real error.
                Throwable cause = e.getCause() == null ? e : e.getCause();
                failed.add(name + ": " + cause);
            }
        }
        // Comparing the count with zero keeps the test running through every binding, and the
        // message then names all of them.
        assertEquals("bindings that failed to inflate: " + failed, 0, failed.size());
    }
}
