/*
 * Helpers for the Robolectric student tests. They reach screens from the opening one, type into
 * fields, and press Save or a dialog button, idling the main looper after each step so that
 * whatever a click or selection posted has run before anything is checked. seed writes a fixed set
 * of students, groups, lectures and marks through DB_Helper. rows reads any query back as one
 * string, which assertRows compares. The database is the shared state, so a test seeds it before
 * opening a screen that should show those rows.
 */
package com.dorderel.mobile_developer.my_stud_affairs.students;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import com.dorderel.mobile_developer.my_stud_affairs.DataBaseSQLite.DB_Helper;
import com.dorderel.mobile_developer.my_stud_affairs.R;
import com.dorderel.mobile_developer.my_stud_affairs.Steps;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Steps the students' tests share: reach the screens as the app does, type, answer, read back. */
final class StudentSteps {

    /**
     * Year texts come from the app's resources, so seeded and expected rows match the array
     * exactly; the indexes used (2, 4, 7) need at least eight entries.
     */
    static final String[] YEARS =
            RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.years);

    private StudentSteps() {
    }

    static void idle() {
        // Runs every message queued on the main looper, such as a spinner's selection callback or
        // work a click posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toast() {
        // A test that has no toast yet gets the text "null" rather than a null reference.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Open, then its students button: the students menu. */
    static Main_Students studentsMenu() {
        return Steps.fromOpen(R.id.btn_open_students, Main_Students.class);
    }

    static void type(Activity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    /** Fills Add_stud's form and presses Save (its android:onClick="click"). */
    static void add(Add_stud screen, String name, String serial, String phone, String parent, int year) {
        type(screen, R.id.ed_add_name, name);
        type(screen, R.id.ed_add_serial, serial);
        type(screen, R.id.ed_add_st_phone, phone);
        type(screen, R.id.ed_add_par_phone, parent);
        ((Spinner) screen.findViewById(R.id.auto_com)).setSelection(year);
        // Lets the spinner deliver its new selection before Save reads it.
        idle();
        ViewGroup form = screen.findViewById(R.id.lin_add);
        // The button is found by position, so it must stay the last child of lin_add.
        form.getChildAt(form.getChildCount() - 1).performClick(); // the Save button
        idle();
    }

    static void answer(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        idle();
    }

    static void answerYes() {
        answer(DialogInterface.BUTTON_POSITIVE);
    }

    static DB_Helper db() {
        // Each call makes a new helper; rows written through one are read through another, which
        // the tests' checks rely on.
        return new DB_Helper(RuntimeEnvironment.getApplication());
    }

    /** Two students, Ali in group G1 with a lecture and a mark, Omar in G1 too, Sami in none. */
    static void seed() {
        DB_Helper db = db();
        // Each column array pairs by position with the value arrays passed after it.
        String[] cols = {"name", "serial", "student_phone", "parent_phone", "school_year"};
        db.insert("Students", cols, new String[]{"Ali", "1", "011", "012", YEARS[2]});
        db.insert("Students", cols, new String[]{"Omar", "2", "021", "022", YEARS[2]});
        // Sami has an empty parent phone, another year, and no group, lecture or mark rows.
        db.insert("Students", cols, new String[]{"Sami", "3", "031", "", YEARS[4]});
        String[] group = {"SERIAL", "school_year", "students", "NAME"};
        db.insert("groups", group, new String[]{"g1", YEARS[2], "Ali", "G1"});
        db.insert("groups", group, new String[]{"g1", YEARS[2], "Omar", "G1"});
        String[] lec = {"LEC_NUMBER", "attend", "ABS", "NAME", "school_year", "NUMBER", "mygroup", "mymonth"};
        // Ali gets lectures numbered 1 and 2 and Omar only number 1, all in G1 with the same month
        // value.
        db.insert("lectures", lec, new String[]{"d1", "حاضر", "مدفوع", "Ali", YEARS[2], "1", "G1", "سبتمبر"});
        db.insert("lectures", lec, new String[]{"d2", "غائب", "مدفوع", "Ali", YEARS[2], "2", "G1", "سبتمبر"});
        db.insert("lectures", lec, new String[]{"d1", "حاضر", "مدفوع", "Omar", YEARS[2], "1", "G1", "سبتمبر"});
        String[] mark = {"NAME", "school_year", "month_number", "STUDENT_MARK", "EVAL", "MyGROUP"};
        db.insert("marks", mark, new String[]{"Ali", YEARS[2], "سبتمبر", "18", "ممتاز", "G1"});
        db.insert("marks", mark, new String[]{"Omar", YEARS[2], "سبتمبر", "12", "جيد", "G1"});
    }

    /** The rows of a query, each row's columns joined by "|". */
    static String rows(String sql, String... args) {
        Cursor c = db().getReadableDatabase().rawQuery(sql, args);
        StringBuilder out = new StringBuilder();
        while (c.moveToNext()) {
            // Example: the rows "a","b" and "c",NULL give "a|b;c|null;", since a null column is
            // appended as the text null.
            for (int i = 0; i < c.getColumnCount(); i++) out.append(i == 0 ? "" : "|").append(c.getString(i));
            out.append(';');
        }
        c.close();
        return out.toString();
    }

    static void assertRows(String expected, String sql, String... args) {
        assertEquals(expected, rows(sql, args));
    }
}
