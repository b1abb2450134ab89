package com.dorderel.mobile_developer.my_stud_affairs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.dorderel.mobile_developer.my_stud_affairs.Main_Package.Open;

import org.robolectric.Robolectric;

/** How every part's tests move between screens: press a button, start the screen it asked for. */
public final class Steps {

    private Steps() {
    }

    /** Open, as the app shows it, then the screen its button opens. */
    public static <T extends Activity> T fromOpen(int button, Class<T> screen) {
        return press(Robolectric.buildActivity(Open.class).setup().get(), button, screen);
    }

    /** Clicks the button, then starts the screen it asked for. */
    public static <T extends Activity> T press(Activity from, int button, Class<T> screen) {
        from.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return started(from, screen);
    }

    /** Starts the screen that {@code from} asked for last, checking that it is this one. */
    public static <T extends Activity> T started(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** The list's rows, laid out so they can be tapped. */
    public static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list;
    }
}
