/*
 * Builds the home menu: onCreate shows activity_open and then wires seven buttons, each through
 * go, to start one screen's activity. go looks up the button by id and attaches a listener that
 * holds the target class. No state is kept between taps.
 */
package com.dorderel.mobile_developer.my_stud_affairs.Main_Package;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.dorderel.mobile_developer.my_stud_affairs.Attendance.Main_Attendance;
import com.dorderel.mobile_developer.my_stud_affairs.R;
import com.dorderel.mobile_developer.my_stud_affairs.groups.Main_Groups;
import com.dorderel.mobile_developer.my_stud_affairs.marks.Main_Marks;
import com.dorderel.mobile_developer.my_stud_affairs.my_websites.Main_WebSite;
import com.dorderel.mobile_developer.my_stud_affairs.students.Main_Students;
import com.dorderel.mobile_developer.my_stud_affairs.time_table.Main_Time_Table;

/**
 * The home menu: every screen's Back and "home" item come here, and each button opens one part.
 */
public class Open extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open);
        go(R.id.btn_open_students, Main_Students.class);
        go(R.id.btn_open_groups, Main_Groups.class);
        go(R.id.btn_open_attendance, Main_Attendance.class);
        go(R.id.btn_open_marks, Main_Marks.class);
        go(R.id.btn_open_data, Data_Operations.class);
        go(R.id.btn_open_websites, Main_WebSite.class);
        go(R.id.btn_open_time_table, Main_Time_Table.class);
    }

    /**
     * Must run after setContentView, because findViewById searches the layout set there. A button
     * id that is not in that layout gives null and throws here.
     */
    private void go(int button, final Class<?> screen) {
        findViewById(button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), screen));
            }
        });
    }
}
