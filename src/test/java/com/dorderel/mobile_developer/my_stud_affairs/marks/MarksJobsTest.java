/*
 * Robolectric tests for the marks part: entering marks in Marks_Stud, the band each mark value
 * gets, refused input, editing in Marks_Update, deleting in Mark_Delete, and the group and year
 * dialogs on Main_Marks that open the Marks_Group and Marks_Year lists. Each test starts from the
 * four students seeded by the @Before method. It then either enters marks through the screens or
 * seeds marks rows directly with mark, and checks toasts, screen text and the table as marks()
 * reads it. Several tests look up a student with no group right after one with a group, so that a
 * group left over from the earlier lookup is caught.
 */
package com.dorderel.mobile_developer.my_stud_affairs.marks;

import static com.dorderel.mobile_developer.my_stud_affairs.Steps.laidOut;
import static com.dorderel.mobile_developer.my_stud_affairs.marks.MarksScreens.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import com.dorderel.mobile_developer.my_stud_affairs.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MarksJobsTest {
    /**
     * Filled before each test and used by position: years[0] and years[1] are two different school
     * years, and months[i] is the i-th listed month.
     */
    String[] years, months;

    /** Ali and Badr are in group G1, Chadi (another year) in G2, Dina in no group. */
    @Before
    public void students() {
        years = array(R.array.years);
        months = array(R.array.months);
        student("Ali", "1", years[0], "G1");
        student("Badr", "2", years[0], "G1");
        student("Chadi", "3", years[1], "G2");
        // A null group makes student skip the groups insert, so Dina has a Students row and no
        // groups row at all.
        student("Dina", "4", years[0], null);
    }

    /** Confirms the student, picks the month, types the mark and saves. */
    private void enter(Marks_Stud s, String name, String month, String mark) {
        // The student is confirmed with btn_mark_name_show before the month and mark are set;
        // click asserts that each button is enabled, so a save button that is still disabled here
        // fails the test.
        pick(s.findViewById(R.id.sp_add_marks_search_byname), name);
        click(s.findViewById(R.id.btn_mark_name_show));
        pick(s.findViewById(R.id.sp_select_week), month);
        type(s.findViewById(R.id.ed_mark_stud_mark), mark);
        click(s.findViewById(R.id.btn_mark_save));
    }

    /**
     * Builds the expected save toast: the gradtoast2 text, two spaces, then the band's text, for
     * example the grad2 text for a mark of 17.
     */
    private String saved(int band) {
        return str(R.string.gradtoast2) + "  " + str(band);
    }

    @Test
    public void marksStudStoresMarkBandAndGroup() {
        Marks_Stud s = open(R.id.btn_main_marks_class, Marks_Stud.class);
        enter(s, "Ali", months[0], "17");
        assertEquals(saved(R.string.grad2), toast());
        // Dina, next, is in no group: she must not get Ali's.
        enter(s, "Dina", months[0], "12");
        assertEquals(saved(R.string.grad4), toast());
        // Dina's empty last field means her MyGROUP was stored as "", since a null column would
        // read back as the text "null".
        assertEquals(asList("Ali|" + months[0] + "|17|" + str(R.string.grad2) + "|G1",
                "Dina|" + months[0] + "|12|" + str(R.string.grad4) + "|"), marks());
    }

    @Test
    public void gradeBandBoundaries() {
        Marks_Stud s = open(R.id.btn_main_marks_class, Marks_Stud.class);
        // Two marks per band, one at each end of the range tested for it: 20 and 18 get grad1, 17
        // and 16 grad2, 15 and 13 grad3, 12 and 10 grad4, 9 and 0 grad5.
        String[] marks = {"20", "18", "17", "16", "15", "13", "12", "10", "9", "0"};
        int[] bands = {R.string.grad1, R.string.grad1, R.string.grad2, R.string.grad2, R.string.grad3,
                R.string.grad3, R.string.grad4, R.string.grad4, R.string.grad5, R.string.grad5};
        for (int i = 0; i < marks.length; i++) {
            // Each mark goes into its own month because a second mark for the same student and
            // month is refused; the loop needs at least ten entries in the months array.
            enter(s, "Ali", months[i], marks[i]);
            assertEquals(marks[i], saved(bands[i]), toast());
            // Field 3 of a row split on | is EVAL, and row i is the i-th mark saved, because
            // marks() reads in id order.
            assertEquals(str(bands[i]), marks().get(i).split("\\|")[3]);
        }
    }

    @Test
    public void marksStudRefusesEmptyDuplicateAndOutOfRange() {
        Marks_Stud s = open(R.id.btn_main_marks_class, Marks_Stud.class);
        enter(s, "Ali", months[0], "17");
        // Same student and month as the line before, so this mark is refused with gradtoastwrang
        // and not stored.
        enter(s, "Ali", months[0], "5");
        assertEquals(str(R.string.gradtoastwrang), toast());
        // Moving to another month means the next two refusals come from the value itself: an empty
        // mark gets week_mar, and 21, one above the accepted 20, gets gradtoast1.
        pick(s.findViewById(R.id.sp_select_week), months[1]);
        String[][] refused = {{"", str(R.string.week_mar)}, {"21", str(R.string.gradtoast1)}};
        for (String[] r : refused) {
            type(s.findViewById(R.id.ed_mark_stud_mark), r[0]);
            click(s.findViewById(R.id.btn_mark_save));
            // The typed value is the assertion message, so a failure names the input that was not
            // refused.
            assertEquals(r[0], r[1], toast());
        }
        assertEquals(1, marks().size());
    }

    @Test
    public void marksUpdateChangesMonthMarkAndBand() {
        // Rows are seeded directly; Dina's group is stored as "", the way Marks_Stud stores it for
        // her.
        mark("Ali", years[0], months[0], "17", R.string.grad2, "G1");
        mark("Dina", years[0], months[0], "12", R.string.grad4, "");
        Marks_Update u = open(R.id.btn_main_update_marks, Marks_Update.class);
        pick(u.findViewById(R.id.sp_update_mark_select_name), "Ali");
        pick(u.findViewById(R.id.sp_update_mark_select_month), months[1]);
        // Ali has no mark in months[1], so showing only toasts week_mar3.
        click(u.findViewById(R.id.btn_update_attend_name_show));
        assertEquals(str(R.string.week_mar3), toast());
        pick(u.findViewById(R.id.sp_update_mark_select_month), months[0]);
        click(u.findViewById(R.id.btn_update_attend_name_show));
        assertEquals("G1", text(u.findViewById(R.id.tv_mark_update_name_show)));
        assertEquals(years[0], text(u.findViewById(R.id.tv_mark_update_year_show)));
        // The edit moves the mark to months[2] as well as changing its value; 21 is refused first,
        // then 9 is saved.
        pick(u.findViewById(R.id.sp_update_select_week), months[2]);
        type(u.findViewById(R.id.ed_mark_update_stud_mark), "21");
        click(u.findViewById(R.id.btn_mark_update_save));
        assertEquals(str(R.string.gradtoast1), toast());
        type(u.findViewById(R.id.ed_mark_update_stud_mark), "9");
        click(u.findViewById(R.id.btn_mark_update_save));
        assertEquals(str(R.string.week_mar4), toast());
        // Row 0 must hold the new month, the mark 9 and the recomputed band grad5, which shows the
        // row was changed in place rather than added.
        assertEquals("Ali|" + months[2] + "|9|" + str(R.string.grad5) + "|G1", marks().get(0));
        // Dina, checked next, is in no group: Ali's group must not stay on screen.
        pick(u.findViewById(R.id.sp_update_mark_select_name), "Dina");
        pick(u.findViewById(R.id.sp_update_mark_select_month), months[0]);
        click(u.findViewById(R.id.btn_update_attend_name_show));
        assertEquals("", text(u.findViewById(R.id.tv_mark_update_name_show)));
    }

    @Test
    public void markDeleteRemovesOnlyThatMonthsMark() {
        // Ali gets marks in two months and Dina one, so the checks below can show that only the
        // chosen month's row goes.
        mark("Ali", years[0], months[0], "17", R.string.grad2, "G1");
        mark("Ali", years[0], months[1], "12", R.string.grad4, "G1");
        mark("Dina", years[0], months[0], "9", R.string.grad5, "");
        Mark_Delete d = open(R.id.btn_main_marks_delete, Mark_Delete.class);
        pick(d.findViewById(R.id.sp_del_mark_select_name), "Ali");
        // Ali has no mark in months[2], so showing only toasts week_mar3 and nothing is deleted.
        pick(d.findViewById(R.id.sp_del_mark_select_month), months[2]);
        click(d.findViewById(R.id.btn_del_name_show_mark));
        assertEquals(str(R.string.week_mar3), toast());
        pick(d.findViewById(R.id.sp_del_mark_select_month), months[0]);
        click(d.findViewById(R.id.btn_del_name_show_mark));
        assertEquals("G1", text(d.findViewById(R.id.tv_del_name_show)));
        // The press raises an AlertDialog; its positive button confirms, and idle lets the
        // deletion finish before the toast is read.
        click(d.findViewById(R.id.btn_mark_update_save));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(str(R.string.week_mar5), toast());
        assertEquals(asList("Ali|" + months[1] + "|12|" + str(R.string.grad4) + "|G1",
                "Dina|" + months[0] + "|9|" + str(R.string.grad5) + "|"), marks());
        // Dina, checked next, is in no group: Ali's group must not stay on screen.
        pick(d.findViewById(R.id.sp_del_mark_select_name), "Dina");
        click(d.findViewById(R.id.btn_del_name_show_mark));
        assertEquals("", text(d.findViewById(R.id.tv_del_name_show)));
    }

    @Test
    public void groupDialogShowsAGroupsMarksForAMonth() {
        // G1 has Ali and Badr in months[0] and G2 has Chadi there, while Ali's months[1] mark must
        // stay out of the months[0] list.
        mark("Ali", years[0], months[0], "17", R.string.grad2, "G1");
        mark("Badr", years[0], months[0], "12", R.string.grad4, "G1");
        mark("Chadi", years[1], months[0], "20", R.string.grad1, "G2");
        mark("Ali", years[0], months[1], "9", R.string.grad5, "G1");
        Main_Marks menu = menu();
        click(menu.findViewById(R.id.btn_main_marks_group));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The sp_getmark_year spinner lists months, which is why a month is picked in it; pick
        // fails if the value is not listed.
        pick(dialog.findViewById(R.id.sp_getmark_year), months[1]);
        // G2 has no mark in months[1], so the search only toasts getgroup2 and starts no screen.
        pick(dialog.findViewById(R.id.sp_getmark_group), "G2");
        click(dialog.findViewById(R.id.btn_getmark_group_search));
        assertEquals(str(R.string.getgroup2), toast());
        assertNull(shadowOf(menu).peekNextStartedActivity());
        pick(dialog.findViewById(R.id.sp_getmark_year), months[0]);
        pick(dialog.findViewById(R.id.sp_getmark_group), "G1");
        click(dialog.findViewById(R.id.btn_getmark_group_search));
        Marks_Group shown = started(menu, Marks_Group.class);
        RecyclerView list = laidOut((RecyclerView) shown.findViewById(R.id.rec_show_group_marks));
        // Each row reads the name, a space, then the mark view's "20 / mark" text; only G1's
        // months[0] marks appear, Ali before Badr.
        assertEquals(asList("Ali 20 / 17", "Badr 20 / 12"), rows(list,
                R.id.stud_name_show_group_mark, R.id.stud_mark_show_group_mark));
        // G2's marks, shown next, leave G1's list answering its own taps.
        click(menu.findViewById(R.id.btn_main_marks_group));
        pick(ShadowDialog.getLatestDialog().findViewById(R.id.sp_getmark_group), "G2");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_getmark_group_search));
        started(menu, Marks_Group.class);
        // tap reads the name from the Intent the tap started, so "Ali" means the first list still
        // holds G1's rows after G2's list was shown.
        assertEquals("Ali", tap(list, 0));
    }

    @Test
    public void yearDialogShowsAYearsMarksForAMonth() {
        // Dina has no group but is expected in the year list below, while Chadi, in years[1], must
        // not be.
        mark("Ali", years[0], months[0], "17", R.string.grad2, "G1");
        mark("Dina", years[0], months[0], "9", R.string.grad5, "");
        mark("Chadi", years[1], months[0], "20", R.string.grad1, "G2");
        Main_Marks menu = menu();
        click(menu.findViewById(R.id.btn_main_marks_year));
        Dialog dialog = ShadowDialog.getLatestDialog();
        pick(dialog.findViewById(R.id.sp_getyear_year), years[0]);
        pick(dialog.findViewById(R.id.sp_getyear_month), months[1]);
        click(dialog.findViewById(R.id.btn_getyear_search));
        // No one has a months[1] mark, so the search only toasts getgroup3 and starts no screen.
        assertEquals(str(R.string.getgroup3), toast());
        assertNull(shadowOf(menu).peekNextStartedActivity());
        pick(dialog.findViewById(R.id.sp_getyear_month), months[0]);
        click(dialog.findViewById(R.id.btn_getyear_search));
        Marks_Year shown = started(menu, Marks_Year.class);
        RecyclerView list = laidOut((RecyclerView) shown.findViewById(R.id.rec_show_year_marks));
        assertEquals(asList("Ali 20 / 17", "Dina 20 / 9"), rows(list, R.id.show_name_mark, R.id.show_year_mark));
        // The other year's marks, shown next, leave this list answering its own taps.
        click(menu.findViewById(R.id.btn_main_marks_year));
        pick(ShadowDialog.getLatestDialog().findViewById(R.id.sp_getyear_year), years[1]);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_getyear_search));
        started(menu, Marks_Year.class);
        // Tapping row 0 of the first list after the other year's list is shown must still give
        // Ali.
        assertEquals("Ali", tap(list, 0));
    }
}
