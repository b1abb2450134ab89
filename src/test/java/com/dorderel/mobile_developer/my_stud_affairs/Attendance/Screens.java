package com.dorderel.mobile_developer.my_stud_affairs.Attendance;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.dorderel.mobile_developer.my_stud_affairs.DataBaseSQLite.DB_Helper;
import com.dorderel.mobile_developer.my_stud_affairs.R;
import com.dorderel.mobile_developer.my_stud_affairs.Steps;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The attendance screens reached as the app reaches them, and the rows they need first. */
final class Screens {
    static final String YEAR = "الصف الأول الثانوي";

    /**
     * Students as Add_stud stores them, a groups row per member as Create_Group stores it (أحمد and
     * منى in الثانية, سارة in none), and lectures as Attend_stud stores them when lectures is set.
     */
    static DB_Helper data(boolean lectures) {
        DB_Helper db = new DB_Helper(RuntimeEnvironment.getApplication());
        String[] cols = {"name", "serial", "student_phone", "parent_phone", "school_year"};
        db.insert("Students", cols, new String[]{"أحمد", "1", "010", "011", YEAR});
        db.insert("Students", cols, new String[]{"سارة", "2", "012", "013", YEAR});
        db.insert("Students", cols, new String[]{"منى", "3", "014", "015", YEAR});
        String[] gcols = {"SERIAL", "school_year", "students", "NAME", "group_place", "group_time", "group_time2"};
        db.insert("groups", gcols, new String[]{"g1", YEAR, "كريم", "الأولى", "القاعة", "10", "12"});
        db.insert("groups", gcols, new String[]{"g2", YEAR, "أحمد", "الثانية", "القاعة", "12", "14"});
        db.insert("groups", gcols, new String[]{"g2", YEAR, "منى", "الثانية", "القاعة", "12", "14"});
        if (lectures) {
            String[] lcols = {"LEC_NUMBER", "attend", "ABS", "NAME", "school_year", "NUMBER", "mygroup", "mymonth"};
            db.insert("lectures", lcols, new String[]{"t1", "حاضر", "✓", "أحمد", YEAR, "1", "الثانية", "أكتوبر"});
            db.insert("lectures", lcols, new String[]{"t2", "حاضر", "✖", "سارة", YEAR, "1", "", "أكتوبر"});
            db.insert("lectures", lcols, new String[]{"t3", "حاضر", "✓", "منى", YEAR, "1", "الثانية", "أكتوبر"});
            db.insert("lectures", lcols, new String[]{"t4", "حاضر", "✓", "كريم", YEAR, "1", "الأولى", "أكتوبر"});
        }
        return db;
    }

    /** Rows of lectures as "NAME NUMBER attend ABS mygroup mymonth", in id order. */
    static List<String> lectures(DB_Helper db) {
        List<String> rows = new ArrayList<>();
        Cursor c = db.getReadableDatabase().rawQuery(
                "select NAME, NUMBER, attend, ABS, mygroup, mymonth from lectures order by id", null);
        while (c.moveToNext())
            rows.add(c.getString(0) + " " + c.getString(1) + " " + c.getString(2) + " "
                    + c.getString(3) + " " + c.getString(4) + " " + c.getString(5));
        c.close();
        return rows;
    }

    /** Open, its attendance button, then Main_Attendance's button; the screen that opens. */
    static Main_Attendance menu() {
        return Steps.fromOpen(R.id.btn_open_attendance, Main_Attendance.class);
    }

    static <T extends Activity> T open(int button, Class<T> screen) {
        T t = Steps.press(menu(), button, screen);
        idle(2);
        return t;
    }

    static void pick(Activity a, int spinner, String item) {
        pick((Spinner) a.findViewById(spinner), item);
    }

    static void pick(Spinner s, String item) {
        for (int i = 0; i < s.getCount(); i++)
            if (item.equals(s.getItemAtPosition(i))) s.setSelection(i);
        idle(0);
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void check(Activity a, int radio) {
        ((RadioButton) a.findViewById(radio)).setChecked(true);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A tap: a disabled button does nothing, as on the device. */
    static void click(Activity a, int id) {
        if (a.findViewById(id).isEnabled()) a.findViewById(id).performClick();
        idle(0);
    }

    /** Presses the positive button of the dialog the screen just showed. */
    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
    }

    static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
