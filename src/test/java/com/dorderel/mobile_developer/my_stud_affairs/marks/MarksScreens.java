/*
 * Test helpers for the marks tests: they seed Students, groups and marks rows through DB_Helper,
 * read marks back as pipe-joined strings, and drive the marks screens from Open's marks button.
 * pick and click assert before acting, so a value the user could not choose or a button the user
 * could not press fails the test at that step. Both then run the main Looper, so listeners and
 * posted work have finished before the caller checks. rows reads an adapter by binding a new
 * holder for every item, while tap clicks a child that is already laid out.
 */
package com.dorderel.mobile_developer.my_stud_affairs.marks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.dorderel.mobile_developer.my_stud_affairs.DataBaseSQLite.DB_Helper;
import com.dorderel.mobile_developer.my_stud_affairs.R;
import com.dorderel.mobile_developer.my_stud_affairs.Steps;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Stores students and groups as Add_stud and Create_Group do, and drives the marks screens. */
class MarksScreens {

    /**
     * A new helper on each call, always on the same test application.
     */
    static DB_Helper db() {
        return new DB_Helper(RuntimeEnvironment.getApplication());
    }

    static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    static String[] array(int id) {
        return RuntimeEnvironment.getApplication().getResources().getStringArray(id);
    }

    static void student(String name, String serial, String year, String group) {
        db().insert("Students", new String[]{"name", "serial", "student_phone", "parent_phone", "school_year"},
                new String[]{name, serial, "0550", "0660", year});
        // Each student given a group gets a groups row of their own, holding only their name, with
        // serial "s-" plus the group name; two students in G1 therefore make two rows named G1.
        if (group != null)
            db().insert("groups", new String[]{"SERIAL", "school_year", "students", "NAME", "group_place", "group_time", "group_time2"},
                    new String[]{"s-" + group, year, name, group, "قاعة 1", "08:00", "10:00"});
    }

    /** A mark row as Marks_Stud stores it. */
    static void mark(String name, String year, String month, String mark, int band, String group) {
        // band is a string resource id, and its text is what goes into EVAL, so tests compare EVAL
        // with str(band).
        db().insert("marks", new String[]{"NAME", "school_year", "month_number", "STUDENT_MARK", "EVAL", "MyGROUP"},
                new String[]{name, year, month, mark, str(band), group});
    }

    /** Every marks row as "NAME|month_number|STUDENT_MARK|EVAL|MyGROUP", in id order. */
    static List<String> marks() {
        Cursor c = db().getReadableDatabase().rawQuery(
                "select NAME, month_number, STUDENT_MARK, EVAL, MyGROUP from marks order by id", null);
        List<String> rows = new ArrayList<>();
        // A null column becomes the text "null" through string concatenation, so an empty field in
        // a row means "" was stored.
        while (c.moveToNext())
            rows.add(c.getString(0) + "|" + c.getString(1) + "|" + c.getString(2) + "|" + c.getString(3) + "|" + c.getString(4));
        c.close();
        return rows;
    }

    /** Open's marks button, then Main_Marks as it comes up. */
    static Main_Marks menu() {
        return Steps.fromOpen(R.id.btn_open_marks, Main_Marks.class);
    }

    /** Presses a Main_Marks button and starts the screen it asks for; its greeting closes. */
    static <T extends Activity> T open(int button, Class<T> screen) {
        Main_Marks menu = menu();
        // click fails the test if the menu button is disabled, instead of pressing it anyway.
        click(menu.findViewById(button));
        return started(menu, screen);
    }

    static <T extends Activity> T started(Activity from, Class<T> screen) {
        T shown = Steps.started(from, screen);
        // Two seconds of main-Looper time run every task posted with a delay up to that long.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return shown;
    }

    static void pick(View spinner, String value) {
        Spinner s = (Spinner) spinner;
        // Selects the last item whose text equals value; if none matches, the assert below fails
        // and names the missing value.
        for (int i = 0; i < s.getCount(); i++)
            if (s.getItemAtPosition(i).toString().equals(value)) s.setSelection(i);
        // The selected item itself is compared with the String, so this passes only when the
        // spinner's items are Strings.
        assertEquals(value, s.getSelectedItem());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(View edit, String text) {
        ((EditText) edit).setText(text);
    }

    /** A user can press only an enabled button. */
    static void click(View button) {
        // performClick would run the click listener even on a disabled view, so the check comes
        // first.
        assertTrue("button is disabled", button.isEnabled());
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps a row of the laid-out list; gives the name of the student whose profile it opened. */
    static String tap(RecyclerView list, int row) {
        // getChildAt returns null for a row with no attached view, so the list must be laid out.
        // The Intent is taken from the application's queue of started activities, and its sname
        // extra is returned.
        list.getChildAt(row).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("sname");
    }

    /** The rows a RecyclerView's adapter shows, as "name mark". */
    static List<String> rows(RecyclerView list, int nameId, int markId) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A new holder of view type 0 is made and bound for every position, so items that are
            // off screen are read too; each item is read through the type-0 layout.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            rows.add(text(holder.itemView.findViewById(nameId)) + " " + text(holder.itemView.findViewById(markId)));
        }
        return rows;
    }
}
