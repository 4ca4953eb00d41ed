/*
 * Builds the launcher activity in Robolectric and prints the text its home screen shows, gathered
 * by walking the window's view tree depth first.
 */
package com.github.tvbox.osc;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.tvbox.osc.ui.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's start: the launcher activity in Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** README's start command: prints the text the home screen shows. */
    @Test
    public void start() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        System.out.println("Home screen: [" + text(home.getWindow().getDecorView()) + "]");
    }

    /**
     * Concatenates the text of every TextView under the view, in child order; views that are
     * neither a TextView nor a ViewGroup add an empty string, so a screen with no text prints
     * "[]".
     */
    private static String text(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
