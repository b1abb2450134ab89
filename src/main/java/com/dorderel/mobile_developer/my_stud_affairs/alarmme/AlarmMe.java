package com.dorderel.mobile_developer.my_stud_affairs.alarmme;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TimePicker;
import android.widget.Toast;

import com.dorderel.mobile_developer.my_stud_affairs.R;
import com.dorderel.mobile_developer.my_stud_affairs.time_table.NO_Note.NotificationService;

import java.util.Calendar;

/**
 * Sets a reminder: at the chosen time of day the alarm starts NotificationService, which shows the
 * message as a notification.
 */
public class AlarmMe extends AppCompatActivity {

    TimePicker tp_alarm_time;
    EditText et_alarm_message;
    Button btn_alarm_set;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alarm_me);

        tp_alarm_time = (TimePicker) findViewById(R.id.tp_alarm_time);
        et_alarm_message = (EditText) findViewById(R.id.et_alarm_message);
        btn_alarm_set = (Button) findViewById(R.id.btn_alarm_set);

        btn_alarm_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAlarm();
            }
        });

        // From Android 13 on, notifications show only once the user allows them
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.POST_NOTIFICATIONS"}, 1);
    }

    /**
     * A time already past today is set for tomorrow. The id (the alarm's minute) names both the
     * alarm and its notification, so a second reminder for the same minute replaces the first.
     */
    private void setAlarm() {
        String message = et_alarm_message.getText().toString().trim();
        if (message.isEmpty()) {
            Toast.makeText(getApplicationContext(), R.string.alarm_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        Calendar at = Calendar.getInstance();
        at.set(Calendar.HOUR_OF_DAY, tp_alarm_time.getCurrentHour());
        at.set(Calendar.MINUTE, tp_alarm_time.getCurrentMinute());
        at.set(Calendar.SECOND, 0);
        at.set(Calendar.MILLISECOND, 0);
        if (at.getTimeInMillis() <= System.currentTimeMillis())
            at.add(Calendar.DAY_OF_MONTH, 1);

        int id = (int) (at.getTimeInMillis() / 60000);
        Intent show = new Intent(getApplicationContext(), NotificationService.class)
                .putExtra("ID", id)
                .putExtra("SHOW", true)
                .putExtra("TITLE", getString(R.string.alarm_title))
                .putExtra("TEXT", message);
        PendingIntent operation = PendingIntent.getService(getApplicationContext(), id, show,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        ((AlarmManager) getSystemService(Context.ALARM_SERVICE))
                .set(AlarmManager.RTC_WAKEUP, at.getTimeInMillis(), operation);

        Toast.makeText(getApplicationContext(), getString(R.string.alarm_set) + " "
                + DateFormat.getTimeFormat(this).format(at.getTime()), Toast.LENGTH_LONG).show();
    }
}
