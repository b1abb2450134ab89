/*
 * Resolves the app's launcher activity with a package-manager query for MAIN and LAUNCHER in this
 * package, and builds it through its full lifecycle. It then waits for the first activity that the
 * splash starts, expects Open, and builds Open from that same intent. Finally it walks Open's
 * window depth first, collecting the title and the text of each shown, non-empty TextView.
 */
package com.dorderel.mobile_developer.my_stud_affairs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorderel.mobile_developer.my_stud_affairs.Main_Package.Open;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Starts the app as the launcher does: the manifest's launcher activity, then the screen that the
 * splash opens. Prints that screen's title and visible texts (the README's start command).
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    @Test
    public void launcherReachesOpen() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Only the first match is used; with no launcher activity declared, the list is empty and
        // get(0) throws before any assertion.
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        Class<? extends Activity> launcher = Class.forName(found.get(0).activityInfo.name)
                .asSubclass(Activity.class);
        // setup() drives create, start, resume and visible, so the splash's start-up code runs and
        // can queue its move to the next screen.
        Activity splash = Robolectric.buildActivity(launcher, main).setup().get();

        Intent next = null;
        // The loop waits in real time and does not advance the main looper. It makes at most 100
        // rounds of 100 ms, about 10 seconds, and stops at the first started intent.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(100);
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull("the splash opened nothing", next);
        assertEquals(Open.class.getName(), next.getComponent().getClassName());

        // Open gets the splash's own intent, so any extras the splash set reach it unchanged.
        Activity landed = Robolectric.buildActivity(Open.class, next).setup().get();
        StringBuilder screen = new StringBuilder("Screen: " + landed.getClass().getSimpleName()
                + "\nTitle: " + landed.getTitle() + "\n");
        texts(landed.getWindow().getDecorView(), screen);
        System.out.println(screen);
    }

    private static void texts(View view, StringBuilder out) {
        // A hidden view ends the walk for its whole subtree. An empty TextView is skipped, but a
        // group's children are still visited, and every line is indented by two spaces whatever
        // its depth.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            out.append("  ").append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                texts(((ViewGroup) view).getChildAt(i), out);
    }
}
