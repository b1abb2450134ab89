/*
 * Robolectric tests for the student profile, Main_Frag_Stud: reaching it from the students menu's
 * show dialog, what its basic, attendance and marks tabs display, how their lists hold up when tab
 * views are rebuilt, and what its options menu does. Each test first calls seed, and two of them
 * build the profile directly with the sname extra. The expected values show Ali with serial 1,
 * year YEARS[2], group G1, phones 011 and 012, two attendance rows and one mark. Sami has serial
 * 3, no group and no parent phone.
 */
package com.dorderel.mobile_developer.my_stud_affairs.students;

import static com.dorderel.mobile_developer.my_stud_affairs.students.StudentSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dorderel.mobile_developer.my_stud_affairs.Main_Package.Open;
import com.dorderel.mobile_developer.my_stud_affairs.R;
import com.dorderel.mobile_developer.my_stud_affairs.Steps;
import com.dorderel.mobile_developer.my_stud_affairs.students.Fragment_Stud.Main_Frag_Stud;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StudentProfileTest {

    private static String shown(Main_Frag_Stud profile, int id) {
        return ((TextView) profile.findViewById(id)).getText().toString();
    }

    private static int rows(Main_Frag_Stud profile, int list) {
        return ((RecyclerView) profile.findViewById(list)).getAdapter().getItemCount();
    }

    /** The "show" dialog picks a name; its profile shows basic info, attendance and marks. */
    @Test
    public void showDialogOpensTheProfile() {
        seed();
        Main_Students menu = studentsMenu();
        menu.findViewById(R.id.btn_main_student_show).performClick();
        idle();
        ((Spinner) ShadowDialog.getLatestDialog().findViewById(R.id.AUTO_dialog_name_search)).setSelection(0);
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_name_search).performClick();
        // Takes the profile that the search button asked for; 300 ms of Looper time let the tab
        // fragments and delayed work settle before anything is read.
        Main_Frag_Stud profile = Steps.started(menu, Main_Frag_Stud.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        // The title is trimmed before the comparison, so spaces around the name do not matter.
        assertEquals("Ali", profile.getSupportActionBar().getTitle().toString().trim());
        TabLayout tabs = profile.findViewById(R.id.tab_bar_main);
        assertEquals(text(R.string.fr3), tabs.getTabAt(0).getText());
        assertEquals(text(R.string.fr4), tabs.getTabAt(1).getText());
        assertEquals(text(R.string.fr5), tabs.getTabAt(2).getText());
        // The five basic fields are joined by | so that one assert shows all of them when it
        // fails.
        assertEquals("1|" + YEARS[2] + "|G1|011|012", shown(profile, R.id.tv_frag_basic_serial) + "|"
                + shown(profile, R.id.tv_frag_basic_year) + "|" + shown(profile, R.id.tv_frag_basic_group)
                + "|" + shown(profile, R.id.tv_frag_basic_phone) + "|"
                + shown(profile, R.id.tv_frag_basic_parent_phone));
        assertEquals(2, rows(profile, R.id.rec_frag_attend));

        // The marks tab's view is made again each time it comes back: its list stays one row.
        ViewPager pager = profile.findViewById(R.id.pager_main);
        // Goes between the marks tab (2) and the basic tab (0) several times, so the marks view is
        // rebuilt more than once; a list that gained rows on each rebuild would show more than
        // one.
        for (int page : new int[]{2, 0, 2, 0, 2}) {
            pager.setCurrentItem(page);
            idle();
        }
        assertEquals(1, rows(profile, R.id.rec_frag_marks));
        assertEquals(2, rows(profile, R.id.rec_frag_attend));
        // So is the attendance tab's, when its fragment is detached and attached again.
        FragmentManager fm = profile.getSupportFragmentManager();
        // Index 1 among the fragments is taken to be the attendance tab, matching the tab order
        // checked above.
        Fragment attend = fm.getFragments().get(1);
        // commitNow runs each transaction at once, so the view is torn down and rebuilt before the
        // count is read.
        fm.beginTransaction().detach(attend).commitNow();
        fm.beginTransaction().attach(attend).commitNow();
        assertEquals(2, rows(profile, R.id.rec_frag_attend));
    }

    /** The profile's menu: update, delete, home open their screens; call parent dials; exit asks. */
    @Test
    public void menuOpensScreensAndCallsParent() {
        seed();
        Main_Frag_Stud profile = Robolectric.buildActivity(Main_Frag_Stud.class,
                new Intent().putExtra("sname", "Ali")).setup().get();
        // Paired with screens by index: each menu item must start the class at the same position.
        int[] items = {R.id.update_stud, R.id.delete_stud, R.id.main_page};
        Class<?>[] screens = {Update_Stud.class, Delete_Stud.class, Open.class};
        for (int i = 0; i < items.length; i++) {
            shadowOf(profile).clickMenuItem(items[i]);
            assertEquals(screens[i].getName(),
                    shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        }

        // Granted first so the call item goes as far as its question; answering yes must then
        // start ACTION_CALL to Ali's parent phone, 012.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        shadowOf(profile).clickMenuItem(R.id.call_parent);
        idle();
        answerYes();
        Intent call = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL + " tel:012", call.getAction() + " " + call.getData());

        shadowOf(profile).clickMenuItem(R.id.exit_out);
        idle();
        // Answering negative to the exit question must leave the profile open.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(profile.isFinishing());
    }

    /** A student in no group shows none; with no parent phone a message comes instead of a call. */
    @Test
    public void noGroupNoParentPhone() {
        seed();
        Main_Frag_Stud profile = Robolectric.buildActivity(Main_Frag_Stud.class,
                new Intent().putExtra("sname", "Sami")).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // "3|" is serial 3 followed by an empty group field.
        assertEquals("3|", shown(profile, R.id.tv_frag_basic_serial) + "|" + shown(profile, R.id.tv_frag_basic_group));
        shadowOf(profile).clickMenuItem(R.id.call_parent);
        idle();
        // Only the toast is checked here; no dialog is answered.
        assertEquals(text(R.string.ex9), toast());
    }
}
