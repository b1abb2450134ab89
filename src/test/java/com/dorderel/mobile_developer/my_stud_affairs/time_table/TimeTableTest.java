/*
 * Robolectric tests of the time-table screens: their buttons open the expected activities, and a
 * saved note becomes a notification through NotificationService that its checkbox removes. A boot
 * broadcast restarts only the notes still shown, and a reminder set on AlarmMe is scheduled for
 * the chosen time and ends as a notification. Robolectric records service starts instead of
 * running them, so runStartedService plays the next one back by hand. Notifications and alarms are
 * read from the managers' shadows.
 */
package com.dorderel.mobile_developer.my_stud_affairs.time_table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.dorderel.mobile_developer.my_stud_affairs.Steps.fromOpen;
import static com.dorderel.mobile_developer.my_stud_affairs.Steps.press;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TimePicker;

import com.dorderel.mobile_developer.my_stud_affairs.R;
import com.dorderel.mobile_developer.my_stud_affairs.alarmme.AlarmMe;
import com.dorderel.mobile_developer.my_stud_affairs.time_school.School_Table;
import com.dorderel.mobile_developer.my_stud_affairs.time_table.NO_Note.BootCompletedReceiver;
import com.dorderel.mobile_developer.my_stud_affairs.time_table.NO_Note.MainActivity;
import com.dorderel.mobile_developer.my_stud_affairs.time_table.NO_Note.NotificationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class TimeTableTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications =
            (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    /** Runs the service start the app asked for, as the system would. */
    private void runStartedService() {
        // Takes the oldest recorded start off the queue, so repeated calls run successive starts.
        Intent started = shadowOf(app).getNextStartedService();
        // Creates the service and hands it the intent through onStartCommand, as a real
        // startService would.
        Robolectric.buildService(NotificationService.class, started).create().startCommand(0, 1);
    }

    private MainActivity notesScreen() {
        return press(fromOpen(R.id.btn_open_time_table, Main_Time_Table.class), R.id.btn_main_table_group, MainActivity.class);
    }

    private void addNote(Activity notes, String title, String text) {
        ((EditText) notes.findViewById(R.id.et_note_title)).setText(title);
        ((EditText) notes.findViewById(R.id.et_note_text)).setText(text);
        // Saving only asks for a service start; the caller must run it to see the notification.
        notes.findViewById(R.id.btn_note_save).performClick();
    }

    private void clickCheckBox(Activity notes, int position) {
        RecyclerView list = notes.findViewById(R.id.rv_notes);
        // Forces a layout pass in a 1000x2000 box so the RecyclerView binds rows for the notes
        // just added; without it getChildAt finds no row.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // position counts laid-out rows, which matches the note's place in the list only while the
        // list is unscrolled.
        list.getChildAt(position).findViewById(R.id.cb_note_show).performClick();
    }

    @Test
    public void timeTableButtonsOpenTheirScreens() {
        Activity table = fromOpen(R.id.btn_open_time_table, Main_Time_Table.class);
        Activity school = press(table, R.id.btn_main_table_class, School_Table.class);
        // School_Table's group button leads back to the time-table menu.
        press(school, R.id.btn_main_school_group, Main_Time_Table.class);
        press(table, R.id.btn_main_table_group, MainActivity.class);
        press(table, R.id.btn_main_table_note, AlarmMe.class);
    }

    @Test
    public void addedNoteIsShownAndItsCheckBoxHidesIt() {
        MainActivity notes = notesScreen();
        addNote(notes, "اجتماع", "الأحد الساعة 5");
        runStartedService();
        assertEquals(1, shadowOf(notifications).size());
        assertEquals("اجتماع", shadowOf(notifications).getAllNotifications().get(0)
                .extras.getString("android.title"));

        // The checkbox asks for a second start, which this time removes the note's notification.
        clickCheckBox(notes, 0);
        runStartedService();
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void emptyNoteIsNotAdded() {
        MainActivity notes = notesScreen();
        // A title of a single space counts as empty: no service start is requested and the list
        // stays empty.
        addNote(notes, " ", "");
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals(0, ((RecyclerView) notes.findViewById(R.id.rv_notes)).getAdapter().getItemCount());
    }

    @Test
    public void afterBootOnlyShownNotesComeBack() {
        MainActivity notes = notesScreen();
        addNote(notes, "مخفية", "");
        addNote(notes, "ظاهرة", "");
        // Position 0 is the first note added, so the first is hidden and the second stays shown.
        clickCheckBox(notes, 0);
        // Drops the starts from adding and hiding, so only the receiver's starts remain.
        shadowOf(app).clearStartedServices();

        new BootCompletedReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals("ظاهرة", started.getStringExtra("TITLE"));
        // The shown note is the second one added and carries ID 2; only its start follows the
        // boot.
        assertEquals(2, started.getIntExtra("ID", 0));
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void reminderFiresAtTheChosenTimeAsANotification() {
        Activity table = Robolectric.buildActivity(Main_Time_Table.class).setup().get();
        Activity alarm = press(table, R.id.btn_main_table_note, AlarmMe.class);
        TimePicker time = alarm.findViewById(R.id.tp_alarm_time);
        time.setCurrentHour(7);
        time.setCurrentMinute(30);
        ((EditText) alarm.findViewById(R.id.et_alarm_message)).setText("حصة الرياضيات");
        alarm.findViewById(R.id.btn_alarm_set).performClick();

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm next = alarms.peekNextScheduledAlarm();
        // Example: set at 09:00, the alarm must fall tomorrow at 07:30, 22.5 hours ahead; set at
        // 06:00, today at 07:30, 1.5 hours ahead, so it is always within the next 24 hours.
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(next.getTriggerAtMs());
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
        long ahead = next.getTriggerAtMs() - System.currentTimeMillis();
        assertTrue(ahead > 0 && ahead <= 24 * 60 * 60 * 1000L);

        // Sends the alarm's pending intent; what it triggers requests the service start run next,
        // whose notification carries the message as its text.
        alarms.fireAlarm(next);
        runStartedService();
        assertEquals("حصة الرياضيات", shadowOf(notifications).getAllNotifications().get(0)
                .extras.getString("android.text"));
    }
}
