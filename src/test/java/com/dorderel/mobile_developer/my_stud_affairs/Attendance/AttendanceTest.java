/*
 * Robolectric tests that drive the attendance screens through taps, typing and dialogs, reaching
 * them from the Open menu through the Screens helpers. They check toast texts and the rows of the
 * lectures table. All tests except showWithoutGroups seed the database with data, with or without
 * four lectures, and compare lectures(db) against rows formatted "NAME NUMBER attend ABS mygroup
 * mymonth". record, change and rows bundle the step sequences that several tests share.
 */
package com.dorderel.mobile_developer.my_stud_affairs.Attendance;

import static com.dorderel.mobile_developer.my_stud_affairs.Attendance.Screens.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.dorderel.mobile_developer.my_stud_affairs.DataBaseSQLite.DB_Helper;
import com.dorderel.mobile_developer.my_stud_affairs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AttendanceTest {
    /**
     * Seeded rows for منى and كريم that updatesLectures and deletesLecture leave untouched. Both
     * of those tests' expected lists end with these rows.
     */
    private static final String LEFT_AS_SEEDED_1 = "منى 1 حاضر ✓ الثانية أكتوبر";
    private static final String LEFT_AS_SEEDED_2 = "كريم 1 حاضر ✓ الأولى أكتوبر";

    private static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Fills Attend_stud in the order the screen needs. The name is picked and shown first, then
     * the month, number and the two radio choices, then the confirm button. attend and pay are
     * radio button ids.
     */
    private static void record(Attend_stud a, String name, String number, int attend, int pay) {
        pick(a, R.id.sp_add_attends_search_byname, name);
        click(a, R.id.btn_attend_name_show);
        pick(a, R.id.sp_add_attends_search_month, "أكتوبر");
        type(a, R.id.ed_attend_lec_number, number);
        check(a, attend);
        check(a, pay);
        click(a, R.id.btn_attend_sure);
    }

    /** Records lectures; a student in no group after one in a group is saved with no group. */
    @Test
    public void recordsLectures() {
        // data(false) leaves the lectures table empty, so the two saved rows are all that is
        // expected.
        DB_Helper db = data(false);
        Attend_stud a = open(R.id.btn_main_attend_add, Attend_stud.class);
        record(a, "أحمد", "1", R.id.rb_attend_attend, R.id.rb_attend_paid);
        assertEquals(str(R.string.stud_add_save), ShadowToast.getTextOfLatestToast());
        // سارة has no groups row, so her group label stays empty. Choosing unpaid asks for
        // confirmation, which confirm accepts. The double space in her expected row is the empty
        // mygroup between ✖ and the month.
        record(a, "سارة", "1", R.id.rb_attend_attend, R.id.rb_attend_no_paid);
        assertEquals("", text(a, R.id.tv_attend_group_show));
        confirm();
        assertEquals(asList("أحمد 1 حاضر ✓ الثانية أكتوبر", "سارة 1 حاضر ✖  أكتوبر"), lectures(db));
    }

    /** A recorded lecture, an empty number and "absent" are refused; "no" to unpaid saves nothing. */
    @Test
    public void recordRefusals() {
        // With lectures seeded, lecture 1 for أحمد already exists, so the first record is refused.
        DB_Helper db = data(true);
        Attend_stud a = open(R.id.btn_main_attend_add, Attend_stud.class);
        record(a, "أحمد", "1", R.id.rb_attend_attend, R.id.rb_attend_paid);
        assertEquals(str(R.string.attended_exist), ShadowToast.getTextOfLatestToast());
        // The picks made by record stay on screen; from here only the number and the radio buttons
        // change.
        type(a, R.id.ed_attend_lec_number, "");
        click(a, R.id.btn_attend_sure);
        assertEquals(str(R.string.must2), ShadowToast.getTextOfLatestToast());
        type(a, R.id.ed_attend_lec_number, "2");
        check(a, R.id.rb_attend_abs);
        click(a, R.id.btn_attend_sure);
        assertEquals(str(R.string.must2), ShadowToast.getTextOfLatestToast());
        check(a, R.id.rb_attend_attend);
        check(a, R.id.rb_attend_no_paid);
        click(a, R.id.btn_attend_sure);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals(4, lectures(db).size());
    }

    /**
     * Fills Attendance_Update: name and old number, then the show button to load the row, then the
     * new number, the attend and pay radio ids, and finally confirm. An empty new number keeps the
     * old one, as the expected rows show for سارة.
     */
    private static void change(Attendance_Update u, String name, String number, String newNumber, int attend, int pay) {
        pick(u, R.id.sp_add_update_attends_search_byname, name);
        type(u, R.id.ed_update_attend_lec_number, number);
        click(u, R.id.btn_update_attend_name_show);
        type(u, R.id.ed_attend__update_new_lec_number, newNumber);
        check(u, attend);
        check(u, pay);
        click(u, R.id.btn_update_attend_sure);
    }

    /** Changes recorded lectures; a student in no group after one in a group keeps no group. */
    @Test
    public void updatesLectures() {
        DB_Helper db = data(true);
        Attendance_Update u = open(R.id.btn_main_attend_update, Attendance_Update.class);
        change(u, "أحمد", "1", "2", R.id.rb_update_attend_update_attend, R.id.rb_update_attend_no_paid);
        // A change to unpaid asks for confirmation first, and the success toast appears only after
        // it.
        confirm();
        assertEquals(str(R.string.stud_upadte_save), ShadowToast.getTextOfLatestToast());
        // No confirm follows this step: the change is to paid, and her row shows ✓ without a
        // dialog.
        change(u, "سارة", "1", "", R.id.rb_update_attend_update_attend, R.id.rb_update_attend_paid);
        assertEquals(asList("أحمد 2 حاضر ✖ الثانية أكتوبر", "سارة 1 حاضر ✓  أكتوبر",
                LEFT_AS_SEEDED_1, LEFT_AS_SEEDED_2), lectures(db));
    }

    /** An unrecorded lecture number is refused, and so is "absent". */
    @Test
    public void updateRefusals() {
        DB_Helper db = data(true);
        // The rows are captured before any action, so any change made by a refused update would
        // show as a mismatch.
        List<String> before = lectures(db);
        Attendance_Update u = open(R.id.btn_main_attend_update, Attendance_Update.class);
        // Lecture 7 was never recorded for أحمد.
        change(u, "أحمد", "7", "", R.id.rb_update_attend_update_attend, R.id.rb_update_attend_paid);
        assertEquals(str(R.string.attended_no_exist), ShadowToast.getTextOfLatestToast());
        // Choosing absent is refused here with must1, while Attend_stud refuses it with must2.
        change(u, "أحمد", "1", "", R.id.rb_update_attend_abs, R.id.rb_update_attend_paid);
        assertEquals(str(R.string.must1), ShadowToast.getTextOfLatestToast());
        assertEquals(before, lectures(db));
    }

    /** An unrecorded number is refused; a recorded one is shown, then deleted. */
    @Test
    public void deletesLecture() {
        DB_Helper db = data(true);
        Attend_Delete d = open(R.id.btn_main_attend_delete, Attend_Delete.class);
        pick(d, R.id.sp_add_del_del_attends_search_byname, "أحمد");
        type(d, R.id.ed_del_del_attend_lec_number, "7");
        click(d, R.id.btn_del_del_attend_name_show);
        assertEquals(str(R.string.attended_no_exist), ShadowToast.getTextOfLatestToast());
        type(d, R.id.ed_del_del_attend_lec_number, "1");
        click(d, R.id.btn_del_del_attend_name_show);
        // Joins name, year, group and the history text. t1 is the LEC_NUMBER of أحمد's seeded row,
        // which appears in the history field.
        assertEquals("أحمد " + YEAR + " الثانية t1", text(d, R.id.tv_del_attend_name_stud) + " "
                + text(d, R.id.tv_del_attend_year_show) + " " + text(d, R.id.tv_del_attend_group_show)
                + " " + text(d, R.id.tv_del_attend_history_show));
        click(d, R.id.btn_del_del_attend_sure);
        confirm();
        assertEquals(str(R.string.week_mar6), ShadowToast.getTextOfLatestToast());
        // Only أحمد's row is gone; the other three seeded rows remain in id order.
        assertEquals(asList("سارة 1 حاضر ✖  أكتوبر", LEFT_AS_SEEDED_1, LEFT_AS_SEEDED_2), lectures(db));
    }

    /**
     * Measures and lays out the list at a fixed 480 by 1600 size so the RecyclerView attaches
     * child rows. Rows are read from the attached children, not from the adapter.
     */
    private static List<String> rows(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.adapter2_stud_name)).getText() + " "
                    + ((TextView) row.findViewById(R.id.adapter2_stud_number)).getText() + " "
                    + ((TextView) row.findViewById(R.id.adapter2_stud_pay)).getText());
        }
        return rows;
    }

    /** The group picked in the menu's dialog lists its lectures; the search filters them. */
    @Test
    public void showsGroupLectures() throws Exception {
        data(true);
        Main_Attendance menu = menu();
        click(menu, R.id.btn_main_attend_show);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's spinner picks the group by name. Its search button starts Show_Attendance,
        // which is built below from the captured intent so that it receives the same extras.
        pick((Spinner) dialog.findViewById(R.id.ed_dialog_serial_search2), "الثانية");
        dialog.findViewById(R.id.btn_dialog_serial_search).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        Show_Attendance show = Robolectric.buildActivity(Show_Attendance.class, next).setup().get();
        // Advances the main looper clock by two seconds, running any tasks due by then, before the
        // rows are read.
        idle(2);
        RecyclerView list = show.findViewById(R.id.rec_attend_group2);
        // Only the members of الثانية, أحمد and منى, appear, each with their seeded lecture number
        // and pay mark.
        assertEquals(asList("أحمد 1 ✓", "منى 1 ✓"), rows(list));

        MenuItem search = ((Toolbar) show.findViewById(R.id.action_bar)).getMenu().findItem(R.id.action_search);
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("من", false);
        // The filtered result may arrive from another thread, so the test polls up to 100 times at
        // 20 ms each, running the looper every time, until the count leaves 2.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 2; i++) {
            Thread.sleep(20);
            idle(0);
        }
        assertEquals(asList("منى 1 ✓"), rows(list));
    }

    /** With no group the show dialog warns, and its search asks for a group. */
    @Test
    public void showWithoutGroups() {
        // No data call here, so the database has no groups rows.
        Main_Attendance menu = menu();
        click(menu, R.id.btn_main_attend_show);
        assertEquals(str(R.string.nul3), ShadowToast.getTextOfLatestToast());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_serial_search).performClick();
        assertEquals(str(R.string.nul4), ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity returns null when no activity was started.
        assertEquals(null, shadowOf(menu).getNextStartedActivity());
    }
}
