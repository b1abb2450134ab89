/*
 * Drives the data screens end to end. Each test stores rows through a DB_Helper on the test
 * application (or leaves the tables empty), reaches a screen from Open through Data_Operations,
 * clicks its controls, and then checks tables, toasts and started intents. rows() turns a table
 * into text, so a live table and its _backup twin can be compared for equality. press() and
 * dialog() act on the most recently shown dialog, whose listeners run only after the main looper
 * idles. The two next() helpers press a button on an activity or inside a dialog view, and then
 * build the activity that was started.
 */
package com.dorderel.mobile_developer.my_stud_affairs.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.dorderel.mobile_developer.my_stud_affairs.DataBaseSQLite.DB_Helper;
import com.dorderel.mobile_developer.my_stud_affairs.Main_Package.Data_Operations;
import com.dorderel.mobile_developer.my_stud_affairs.R;
import com.dorderel.mobile_developer.my_stud_affairs.Steps;
import com.dorderel.mobile_developer.my_stud_affairs.copy_data.Copy_All_Data;
import com.dorderel.mobile_developer.my_stud_affairs.data_show.Show_Data;
import com.dorderel.mobile_developer.my_stud_affairs.data_show.all_stud_gr.ALL_Stud_Groups;
import com.dorderel.mobile_developer.my_stud_affairs.data_show.show_years.Show_School_Years;
import com.dorderel.mobile_developer.my_stud_affairs.delete_data.Delete_All_Data;
import com.dorderel.mobile_developer.my_stud_affairs.groups.Show_Group;
import com.dorderel.mobile_developer.my_stud_affairs.restore_data.Restore_All_Data;
import com.dorderel.mobile_developer.my_stud_affairs.students.Fragment_Stud.Main_Frag_Stud;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The data jobs (copy, restore, delete, show), each run from Open through Data_Operations. */
@RunWith(RobolectricTestRunner.class)
public class DataJobsTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The tests rely on this helper reading and writing the same database the screens use; the row
     * and backup comparisons depend on it.
     */
    private final DB_Helper db = new DB_Helper(app);
    /**
     * Year names come from the app's resources, so the seeded rows match what the year spinners
     * offer: index 0 is the first year, 1 the second.
     */
    private final String[] years = app.getResources().getStringArray(R.array.years);
    /**
     * The order matters: the restore test pairs each snapshot with the table at the same index.
     */
    private static final String[] TABLES = {"Students", "groups", "lectures", "marks"};

    /** Three students (two in the first year, grouped in G1), their lectures and marks, as the screens insert them. */
    private void seed() {
        // Each value array below lines up with its column array position by position.
        String[] st = {"name", "serial", "student_phone", "parent_phone", "school_year"};
        db.insert("Students", st, new String[]{"Ali", "1", "011", "012", years[0]});
        db.insert("Students", st, new String[]{"Mona", "2", "021", "022", years[0]});
        db.insert("Students", st, new String[]{"Sara", "3", "031", "032", years[1]});
        // Only Ali and Mona, both in years[0], get a group row, a lecture and a mark. Sara stays
        // ungrouped, so a years[0] listing counts 2 students and 1 group, since both group rows
        // share serial g1.
        for (String name : new String[]{"Ali", "Mona"}) {
            db.insert("groups", new String[]{"SERIAL", "school_year", "students", "NAME", "group_place", "group_time", "group_time2"},
                    new String[]{"g1", years[0], name, "G1", "hall", "10", "12"});
            db.insert("lectures", new String[]{"LEC_NUMBER", "attend", "ABS", "NAME", "school_year", "NUMBER", "mygroup", "mymonth"},
                    new String[]{"d1", "yes", "paid", name, years[0], "1", "G1", "m1"});
            db.insert("marks", new String[]{"NAME", "school_year", "month_number", "STUDENT_MARK", "EVAL", "MyGROUP"},
                    new String[]{name, years[0], "m1", "15", "good", "G1"});
        }
    }

    /** Opens Open, presses its data button, then the given Data_Operations button. */
    private <T extends Activity> T screen(int button, Class<T> type) {
        // Every call builds a fresh Open and Data_Operations, so one test can call screen()
        // several times.
        return next(Steps.fromOpen(R.id.btn_open_data, Data_Operations.class), button, type);
    }

    private static <T extends Activity> T next(Activity from, int button, Class<T> type) {
        T started = Steps.press(from, button, type);
        // idleFor moves the paused main looper's clock forward and runs everything posted within
        // 1.5 s, not only the tasks due now as idle() would.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500)); // greeting dialog closes
        return started;
    }

    /** Clicks a button inside a dialog and builds the screen its owner started. */
    private static <T extends Activity> T next(View dialogView, Activity owner, int button, Class<T> type) {
        // The dialog's button starts the next screen through its owner, so the started intent is
        // read from the owner activity.
        dialogView.findViewById(button).performClick();
        return Steps.started(owner, type);
    }

    /** A table's rows without their ids, in id order. */
    private String rows(String table) {
        // Column 0 is dropped below, which relies on id being the first column. Ordering by id
        // lets a table and its backup compare equal when the copy keeps row order.
        Cursor c = db.getReadableDatabase().rawQuery("select * from " + table + " order by id", null);
        StringBuilder out = new StringBuilder();
        while (c.moveToNext()) {
            // Each row becomes its values followed by '|' and a newline, and a null value appends
            // "null". An empty table gives "", which the delete tests compare against.
            for (int i = 1; i < c.getColumnCount(); i++) out.append(c.getString(i)).append('|');
            out.append('\n');
        }
        c.close();
        return out.toString();
    }

    /** Presses a button of the latest dialog; its listener runs once the main looper idles. */
    private static void press(int which) {
        // dialog() is whichever dialog was shown last, so this must follow the click that opened
        // the intended dialog.
        dialog().getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private String text(int id) {
        return app.getString(id);
    }

    @Test
    public void copyBacksUpTheFourTables() {
        seed();
        Copy_All_Data copy = screen(R.id.show_my_copy, Copy_All_Data.class);
        copy.findViewById(R.id.btn_show_copy_students).performClick();
        copy.findViewById(R.id.btn_show_copy_students).performClick(); // a second copy replaces the first
        // rows() ignores ids. A second copy that appended rather than replaced would double the
        // backup text and fail here.
        for (String t : TABLES) assertEquals(t, rows(t), rows(t + "_backup"));
        assertEquals(text(R.string.copied4), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void restoreBringsBackTheBackups() {
        seed();
        String[] before = new String[4];
        // Snapshots are taken before the copy. Each table is then changed differently: lectures
        // emptied, Ali's mark removed, a G2 row added. The restore must therefore rewrite all
        // four.
        for (int i = 0; i < 4; i++) before[i] = rows(TABLES[i]);
        screen(R.id.show_my_copy, Copy_All_Data.class).findViewById(R.id.btn_show_copy_students).performClick();
        db.deleteAll("lectures");
        db.delete("marks", "NAME", "Ali");
        db.insert("groups", new String[]{"SERIAL", "NAME", "students"}, new String[]{"g2", "G2", "Sara"});

        Restore_All_Data restore = screen(R.id.show_my_restore, Restore_All_Data.class);
        restore.findViewById(R.id.btn_show_restore_students).performClick();
        // Because ids are left out of the comparison, restored rows may get new ids and still
        // match.
        for (int i = 0; i < 4; i++) assertEquals(TABLES[i], before[i], rows(TABLES[i]));
        assertEquals(text(R.string.st_restore30), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteStoresCancelsOrEmpties() {
        seed();
        String lectures = rows("lectures");
        Delete_All_Data delete = screen(R.id.show_my_delete, Delete_All_Data.class);
        delete.findViewById(R.id.btn_show_delete_attend).performClick();
        press(DialogInterface.BUTTON_NEUTRAL); // store: backs up only
        assertEquals(lectures, rows("lectures_backup"));
        assertEquals(lectures, rows("lectures"));
        delete.findViewById(R.id.btn_show_delete_marks).performClick();
        press(DialogInterface.BUTTON_NEGATIVE);
        // The negative button leaves marks as seeded: getdata_mark(1) still returns 2 items.
        assertEquals(2, db.getdata_mark(1).size());

        delete.findViewById(R.id.btn_show_delete_attend).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        // The positive button empties the live lectures table and toasts alerm_lec_after.
        assertEquals("", rows("lectures"));
        assertEquals(text(R.string.alerm_lec_after), ShadowToast.getTextOfLatestToast());
        delete.findViewById(R.id.btn_show_delete_students).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        // Deleting students empties all four tables. lectures_backup still holds the rows stored
        // by the neutral press, even though lectures was already empty at this point, so this
        // delete did not write an empty backup over them.
        for (String t : TABLES) assertEquals(t, "", rows(t));
        assertEquals(lectures, rows("lectures_backup"));
    }

    @Test
    public void showListsAllAYearAGroupAndAStudent() {
        seed();
        Show_Data show = screen(R.id.show_my_data, Show_Data.class);
        ALL_Stud_Groups all = next(show, R.id.btn_show_basic_info, ALL_Stud_Groups.class);
        assertEquals(text(R.string.fr2), ((ViewPager) all.findViewById(R.id.pager_main1)).getAdapter().getPageTitle(1));
        RecyclerView students = all.findViewById(R.id.rec_frag_all_stud);
        // All three seeded students are counted, Sara included, though she has no group.
        assertEquals(3, students.getAdapter().getItemCount());
        // The first laid-out row belongs to a grouped student, so its group column reads G1.
        assertEquals("G1", ((TextView) students.getChildAt(0).findViewById(R.id.tv_frag_all_stud_group)).getText());
        // The two group rows share serial g1 and appear as one entry.
        assertEquals(1, ((RecyclerView) all.findViewById(R.id.rec_frag_all_group)).getAdapter().getItemCount());

        show.findViewById(R.id.btn_show_shool_year).performClick(); // first year is selected
        // The dialog's search button starts Show_School_Years from Show_Data, with the selected
        // year as the "myschool" extra.
        Show_School_Years year = next(dialog().getWindow().getDecorView(), show, R.id.btn_dialog_serial_search2, Show_School_Years.class);
        assertEquals(years[0], year.getIntent().getStringExtra("myschool"));
        // Year 0 holds Ali and Mona, and their one group G1.
        assertEquals(2, ((RecyclerView) year.findViewById(R.id.rec_frag_all_stud)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) year.findViewById(R.id.rec_frag_all_group)).getAdapter().getItemCount());

        show.findViewById(R.id.btn_show_group).performClick();
        // g1 is the only stored serial, so the group dialog sends it without any selection being
        // made.
        Show_Group group = next(dialog().getWindow().getDecorView(), show, R.id.btn_dialog_serial_search, Show_Group.class);
        assertEquals("g1", group.getIntent().getStringExtra("myserial"));

        show.findViewById(R.id.btn_show_student).performClick();
        ((Spinner) dialog().findViewById(R.id.AUTO_dialog_name_search)).setSelection(1);
        // The spinner's selection listener is posted, so the looper idles before the search button
        // reads the choice; index 1 yields Mona.
        shadowOf(Looper.getMainLooper()).idle();
        Main_Frag_Stud student = next(dialog().getWindow().getDecorView(), show, R.id.btn_dialog_name_search, Main_Frag_Stud.class);
        assertEquals("Mona", student.getIntent().getStringExtra("sname"));
    }

    /** Rows of a year and of all students, shown one after the other: each row keeps its own group and student. */
    @Test
    public void studentRowsShowAndOpenTheirOwnStudent() {
        seed();
        for (int i = 10; i < 30; i++) { // enough grouped students for the list to scroll
            db.insert("Students", new String[]{"name", "serial", "school_year"}, new String[]{"S" + i, "" + i, years[1]});
            // These twenty students, S10 to S29, all go into years[1] and group G2, beside Sara.
            db.insert("groups", new String[]{"SERIAL", "NAME", "students"}, new String[]{"g2", "G2", "S" + i});
        }
        db.insert("Students", new String[]{"name", "serial", "school_year"}, new String[]{"Zed", "99", years[1]}); // in no group
        Show_Data show = screen(R.id.show_my_data, Show_Data.class);
        show.findViewById(R.id.btn_show_shool_year).performClick();
        ((Spinner) dialog().findViewById(R.id.ed_dialog_serial_search2)).setSelection(1);
        // Index 1 picks years[1], whose students are Sara, S10 to S29 and Zed.
        Show_School_Years year = next(dialog().getWindow().getDecorView(), show, R.id.btn_dialog_serial_search2, Show_School_Years.class);
        // This menu item on the year screen starts ALL_Stud_Groups from it.
        shadowOf(year).clickMenuItem(R.id.go_del2);
        RecyclerView all = Steps.started(year, ALL_Stud_Groups.class).findViewById(R.id.rec_frag_all_stud);
        // Scrolling far past the end reuses row views from earlier positions. The last row must
        // show Zed with an empty group, not text left over from a G2 row.
        all.scrollBy(0, 100000);
        View last = all.findViewHolderForAdapterPosition(all.getAdapter().getItemCount() - 1).itemView;
        assertEquals("Zed", ((TextView) last.findViewById(R.id.tv_frag_all_stud_name)).getText());
        assertEquals("", ((TextView) last.findViewById(R.id.tv_frag_all_stud_group)).getText().toString());

        RecyclerView yearList = year.findViewById(R.id.rec_frag_all_stud);
        // The year list built earlier still opens its own student after ALL_Stud_Groups is built:
        // position 0 is Sara, the first years[1] student inserted.
        yearList.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("Sara", shadowOf(year).getNextStartedActivity().getStringExtra("sname"));
    }

    @Test
    public void emptyTablesAreNeitherCopiedNorRestored() {
        seed();
        // The full copy fills marks_backup with the seeded marks before marks is emptied.
        screen(R.id.show_my_copy, Copy_All_Data.class).findViewById(R.id.btn_show_copy_students).performClick();
        String marks = rows("marks");
        db.deleteAll("marks");
        screen(R.id.show_my_copy, Copy_All_Data.class).findViewById(R.id.btn_show_copy_marks).performClick();
        // Copying the now-empty marks table toasts no_data.
        assertEquals(text(R.string.no_data), ShadowToast.getTextOfLatestToast());
        Delete_All_Data delete = screen(R.id.show_my_delete, Delete_All_Data.class);
        delete.findViewById(R.id.btn_show_delete_marks).performClick();
        press(DialogInterface.BUTTON_NEUTRAL);
        assertEquals(text(R.string.Dummy), ShadowToast.getTextOfLatestToast());
        assertEquals(marks, rows("marks_backup")); // the old backup stays

        // With groups_backup emptied, the restore has no source; it toasts Dummy instead.
        db.deleteAll("groups_backup");
        String groups = rows("groups");
        screen(R.id.show_my_restore, Restore_All_Data.class).findViewById(R.id.btn_show_restore_groups).performClick();
        assertEquals(text(R.string.Dummy), ShadowToast.getTextOfLatestToast());
        assertEquals(groups, rows("groups")); // the live table stays
    }

    @Test
    public void showLookupsWithNothingStoredSayWhy() {
        // Nothing is seeded, so every table is empty. The group and student buttons toast as soon
        // as they are pressed, yet still show a dialog whose search button toasts again.
        Show_Data show = screen(R.id.show_my_data, Show_Data.class);
        show.findViewById(R.id.btn_show_shool_year).performClick();
        dialog().findViewById(R.id.btn_dialog_serial_search2).performClick();
        assertEquals(text(R.string.must_serial_3), ShadowToast.getTextOfLatestToast());
        show.findViewById(R.id.btn_show_group).performClick();
        assertEquals(text(R.string.nul3), ShadowToast.getTextOfLatestToast());
        dialog().findViewById(R.id.btn_dialog_serial_search).performClick();
        assertEquals(text(R.string.nul4), ShadowToast.getTextOfLatestToast());
        show.findViewById(R.id.btn_show_student).performClick();
        assertEquals(text(R.string.nul1), ShadowToast.getTextOfLatestToast());
        dialog().findViewById(R.id.btn_dialog_name_search).performClick();
        assertEquals(text(R.string.nul2), ShadowToast.getTextOfLatestToast());
        // None of these attempts started a screen.
        assertNull(shadowOf(show).getNextStartedActivity());
    }

    @Test
    public void deleteAllKeepsOpenCursorsReadable() {
        seed();
        // A cursor over Students is opened before marks is cleared; it must still count the 3
        // seeded students afterwards.
        Cursor students = db.selectAllfortable("Students");
        db.deleteAll("marks");
        assertEquals(3, students.getCount());
        // isMasterEmpty is true only for the table just cleared; groups still has rows.
        assertEquals(true, db.isMasterEmpty("marks"));
        assertEquals(false, db.isMasterEmpty("groups"));
    }
}
