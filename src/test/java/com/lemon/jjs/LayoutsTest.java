package com.lemon.jjs;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertTrue;

/** Every layout of res/layout inflates with the view classes it names (fragments aside). */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), android.R.style.Theme_Holo_Light));
        int count = 0;
        for (Field field : R.layout.class.getFields()) {
            if (field.getName().equals("activity_main")) {
                continue; // its <fragment> tags need a FragmentActivity: job 1 starts it
            }
            try {
                inflater.inflate(field.getInt(null), new FrameLayout(inflater.getContext()), false);
            } catch (RuntimeException e) {
                throw new AssertionError("layout " + field.getName(), e);
            }
            count++;
        }
        assertTrue(count > 150);
    }
}
