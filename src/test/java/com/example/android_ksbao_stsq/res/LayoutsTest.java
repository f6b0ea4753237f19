/*
 * Inflates every XML file in the module's layout folder with the app theme and looks up each
 * layout's resource ID by its file name. Each RuntimeException is collected together with the
 * layout name, so a single run reports every failing layout in the assertion message.
 */
package com.example.android_ksbao_stsq.res;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import com.example.android_ksbao_stsq.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every layout of the app (src/main/res/layout) inflates with the app's theme, each view of a class that exists. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflates() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failed = new ArrayList<>();
        // The relative path is resolved against the working directory, so the test must run from
        // the module folder.
        for (String file : new File("src/main/res/layout").list()) {
            // Strips the suffix, so main.xml becomes main, the name getIdentifier expects.
            String name = file.substring(0, file.length() - ".xml".length());
            try {
                // Passing a parent with attachToRoot false lets root layout params resolve without
                // adding the view.
                inflater.inflate(context.getResources().getIdentifier(name, "layout", context.getPackageName()),
                        new FrameLayout(context), false);
            } catch (RuntimeException e) {
                failed.add(name + ": " + e);
            }
        }
        assertTrue(String.join("\n", failed), failed.isEmpty());
    }
}
