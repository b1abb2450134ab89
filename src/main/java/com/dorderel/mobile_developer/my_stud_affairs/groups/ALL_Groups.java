/*
 * Shows every group as a list of serial and name. When the screen is created it inflates its
 * layout, opens a DB_Helper and finds the RecyclerView, then show_Members_Now turns the rows from
 * select_distinct2 into Entity_Group objects. It hands them to Adapter_Num_Name in a vertical
 * list. A failure in either step is shown as a short toast with the exception message.
 */
package com.dorderel.mobile_developer.my_stud_affairs.groups;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.dorderel.mobile_developer.my_stud_affairs.DataBaseSQLite.DB_Helper;
import com.dorderel.mobile_developer.my_stud_affairs.R;

import java.util.ArrayList;

public class ALL_Groups extends AppCompatActivity {
    DB_Helper mydb;
    RecyclerView rec_all_data_group;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The try also covers super.onCreate and the layout setup, so an exception thrown anywhere
        // here ends in a toast.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.all__groups);
            mydb=new DB_Helper(this);
            rec_all_data_group=(RecyclerView)findViewById(R.id.rec_all_data_group);
            // Runs last because it reads both mydb and rec_all_data_group, which are assigned just
            // above.
            show_Members_Now();
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }
    }

    private void show_Members_Now() {
        try {
            ArrayList<Entity_Group> titles = new ArrayList<>();
            // Only the NAME and SERIAL columns are read from each row, which is all
            // Adapter_Num_Name binds; the other Entity_Group fields stay unset.
            Cursor cursor = mydb.select_distinct2();
            while (cursor.moveToNext()) {
                Entity_Group model = new Entity_Group();
                model.setGname(cursor.getString(cursor.getColumnIndex("NAME")));
                model.setGserial(cursor.getString(cursor.getColumnIndex("SERIAL")));
                titles.add(model);
            }
            cursor.close();
            // An empty cursor gives an empty list, so the adapter reports zero rows and the screen
            // stays blank.
            Adapter_Num_Name adapter = new Adapter_Num_Name(getApplicationContext(), titles);
            rec_all_data_group.setLayoutManager(new LinearLayoutManager(this));
            rec_all_data_group.setItemAnimator(new DefaultItemAnimator());
            rec_all_data_group.setAdapter(adapter);
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }
    }
}
