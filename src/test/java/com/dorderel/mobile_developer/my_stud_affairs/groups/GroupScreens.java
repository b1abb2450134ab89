/*
 * Test helpers that reach the groups screens from Open's groups button and act on their views by
 * typing into EditTexts, selecting Spinner positions and pressing buttons. Students are seeded
 * straight into the database through DB_Helper, and groups reads back one column of matching
 * groups rows, so a test can seed, drive Create_Group, then check what it stored. Helpers that
 * change a selection or open a screen run the main Looper before returning, so listeners and
 * delayed tasks have finished when the caller asserts.
 */
package com.dorderel.mobile_developer.my_stud_affairs.groups;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.dorderel.mobile_developer.my_stud_affairs.DataBaseSQLite.DB_Helper;
import com.dorderel.mobile_developer.my_stud_affairs.R;
import com.dorderel.mobile_developer.my_stud_affairs.Steps;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Drives the groups screens as a user does: from Open's button, typing, picking, pressing. */
final class GroupScreens {
    /**
     * Read from the app's years array once, at class load; student takes an index into it, so an
     * index past the array's end throws ArrayIndexOutOfBoundsException.
     */
    static final String[] YEARS =
            RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.years);

    /** Adds a student the way Add_stud stores one. */
    static void student(String name, String serial, int year) {
        // The column and value arrays pair up by position; the phone numbers are fixed filler, so
        // only name, serial and year differ between seeded students.
        new DB_Helper(RuntimeEnvironment.getApplication()).insert("Students",
                new String[]{"name", "serial", "student_phone", "parent_phone", "school_year"},
                new String[]{name, serial, "0100", "0111", YEARS[year]});
    }

    /**
     * Both open and allGroups call this, so each of them starts from its own pass through Open's
     * groups button.
     */
    static Main_Groups mainGroups() {
        return Steps.fromOpen(R.id.btn_open_groups, Main_Groups.class);
    }

    /** Presses a button of Main_Groups and starts the screen it asked for; the greeting closes. */
    static <T extends Activity> T open(int button, Class<T> screen) {
        T started = Steps.press(mainGroups(), button, screen);
        // Advances the main Looper's clock by two seconds, running every task posted with a delay
        // up to that long, so the greeting is gone before the caller uses the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return started;
    }

    /** ALL_Groups, as the "show" dialog's link opens it. */
    static ALL_Groups allGroups() {
        Main_Groups menu = mainGroups();
        menu.findViewById(R.id.btn_main_group_show).performClick();
        // The show button puts up a dialog, and the ALL_Groups screen is started by clicking this
        // view inside the latest dialog, not by a button on Main_Groups.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_serial_forget).performClick();
        return Steps.started(menu, ALL_Groups.class);
    }

    /** Fills Create_Group's fields, confirms them, then adds the students at these positions. */
    static Create_Group createGroup(String name, String serial, int year, int... students) {
        // The place is built from the name ("A" gives "hall A") and both times are fixed, so tests
        // that read the groups table can predict those columns.
        Create_Group create = open(R.id.btn_main_group_add, Create_Group.class);
        type(create, R.id.ed_create_name, name);
        type(create, R.id.ed_create_serial, serial);
        type(create, R.id.ed_create_place, "hall " + name);
        type(create, R.id.ed_create_time, "sat 4");
        type(create, R.id.ed_create_time2, "tue 4");
        // year is a position in the year spinner, not a year value; pick idles the Looper, so the
        // selection listener has run before the confirm press.
        pick(create, R.id.auto_com_create_year, year);
        create.findViewById(R.id.btn_create_sure).performClick();
        // Students are picked and added one by one in the given order, after the confirm press; a
        // position given twice is added twice.
        for (int s : students) {
            pick(create, R.id.auto_create_search_byname, s);
            create.findViewById(R.id.btn_create_add).performClick();
        }
        return create;
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void pick(Activity a, int id, int position) {
        ((Spinner) a.findViewById(id)).setSelection(position);
        // Runs the queued main-thread work, so the spinner's selection callback has happened when
        // this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String toast() {
        // Only the most recent toast is read, so a check after an action that shows no toast sees
        // an older one.
        return ShadowToast.getTextOfLatestToast();
    }

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** One column of every groups row matching the where clause, joined by commas. */
    static String groups(String column, String where, String... args) {
        // column and where are pasted into the SQL text, while args fill the ? placeholders in
        // where; ORDER BY id fixes the order of the joined result.
        Cursor c = new DB_Helper(RuntimeEnvironment.getApplication()).getReadableDatabase()
                .rawQuery("SELECT " + column + " FROM groups WHERE " + where + " ORDER BY id", args);
        StringBuilder out = new StringBuilder();
        while (c.moveToNext()) out.append(out.length() > 0 ? "," : "").append(c.getString(0));
        c.close();
        return out.toString();
    }

    private GroupScreens() {
    }
}
