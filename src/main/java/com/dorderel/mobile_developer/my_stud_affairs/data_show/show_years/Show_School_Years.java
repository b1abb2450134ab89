/*
 * Shows one school year in two tabs, students and groups, and offers a menu that opens the app's
 * other screens. onCreate reads the "myschool" extra into sname and finds the pager and tab views
 * through init. It then wraps sname in a Bundle under "DATE" and lets setupViewPager give that
 * Bundle to both fragments. init must run before setupViewPager, which uses myTabAccessAdapter and
 * the views that init finds. bundle1 must also be built first, before the fragments receive it.
 * The same value is used for the first tab's title and for the action bar title.
 */
package com.dorderel.mobile_developer.my_stud_affairs.data_show.show_years;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.dorderel.mobile_developer.my_stud_affairs.Attendance.Main_Attendance;
import com.dorderel.mobile_developer.my_stud_affairs.DataBaseSQLite.DB_Helper;
import com.dorderel.mobile_developer.my_stud_affairs.Main_Package.Open;
import com.dorderel.mobile_developer.my_stud_affairs.R;
import com.dorderel.mobile_developer.my_stud_affairs.data_show.all_stud_gr.ALL_Stud_Groups;
import com.dorderel.mobile_developer.my_stud_affairs.groups.ALL_Groups;
import com.dorderel.mobile_developer.my_stud_affairs.groups.Create_Group;
import com.dorderel.mobile_developer.my_stud_affairs.groups.Update_Group;
import com.dorderel.mobile_developer.my_stud_affairs.marks.Main_Marks;
import com.dorderel.mobile_developer.my_stud_affairs.students.Add_stud;
import com.dorderel.mobile_developer.my_stud_affairs.students.Fragment_Stud.TabAccessAdapter;

public class Show_School_Years extends AppCompatActivity {
    DB_Helper mydb;
    TabLayout mtablayout;
    ViewPager mviewpager;
    TabAccessAdapter myTabAccessAdapter;
    String sname;
    Bundle bundle1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all__stud__groups);
        try {
            Intent intent = getIntent();
            mydb = new DB_Helper(this);
            // If the intent carries no extras, the resulting exception is caught below and shown
            // as a toast, and the tabs are not set up.
            sname = intent.getExtras().getString("myschool");
            init();
            bundle1 = new Bundle();
            bundle1.putString("DATE", sname);
            setupViewPager();
            getSupportActionBar().setTitle("  " + sname.toString() + "  ");

            ActionBar actionBar = getSupportActionBar();
            // This title, padded with four spaces on each side, replaces the two-space title set
            // just above.
            actionBar.setTitle("    " + sname.toString() + "    ");

            actionBar.setIcon(R.mipmap.ic_launcher);
            actionBar.setDisplayShowHomeEnabled(true);

            getSupportActionBar().setDisplayShowHomeEnabled(true);

        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }

    }

    private void init() {
        try {
            mviewpager = (ViewPager) findViewById(R.id.pager_main1);
            mtablayout = (TabLayout) findViewById(R.id.tab_bar_main1);
            // The adapter is bound to the activity's support FragmentManager, which hosts both tab
            // fragments.
            myTabAccessAdapter = new TabAccessAdapter(getSupportFragmentManager());

        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }

    }

    private void setupViewPager() {

        try {
            Frag_ALL_Stud2 frag_allStud = new Frag_ALL_Stud2();
            Frag_ALL_Groups2 frag_ALL_groups = new Frag_ALL_Groups2();

            // Both fragments get the same Bundle instance. Each reads only its "DATE" key.
            frag_allStud.setArguments(bundle1);
            frag_ALL_groups.setArguments(bundle1);

            // Tab1

            String groups_title = getResources().getString(R.string.groups_name).toString();
            // Tabs appear in the order addFrag is called: students first, titled with the school
            // year itself; then groups, titled with the groups_name string.
            myTabAccessAdapter.addFrag(frag_allStud, sname);


            // Tab2

            myTabAccessAdapter.addFrag(frag_ALL_groups, groups_title);

            mviewpager.setAdapter(myTabAccessAdapter);
            // setupWithViewPager builds the tabs from the pager's adapter, so it must come after
            // setAdapter.
            mtablayout.setupWithViewPager(mviewpager);
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }

    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Inflates the group_part menu. Returning true makes it visible.
        getMenuInflater().inflate(R.menu.group_part, menu);

        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The result of the super call is ignored. The method returns true for every item, whether
        // or not an id matches.
        super.onOptionsItemSelected(item);
        if (item.getItemId() == R.id.go_group1) {
            // Each branch opens another screen through an Intent built from the application
            // context and passes no extras.
            startActivity(new Intent(getApplicationContext(), Add_stud.class));

        } else if (item.getItemId() == R.id.go_lec1) {
            startActivity(new Intent(getApplicationContext(), Create_Group.class));

        } else if (item.getItemId() == R.id.go_mark1) {
            startActivity(new Intent(getApplicationContext(), Update_Group.class));

        } else if (item.getItemId() == R.id.go_lec2) {
            startActivity(new Intent(getApplicationContext(), Main_Attendance.class));

        } else if (item.getItemId() == R.id.go_mark2) {
            startActivity(new Intent(getApplicationContext(), Main_Marks.class));

        } else if (item.getItemId() == R.id.go_del1) {
            startActivity(new Intent(getApplicationContext(), ALL_Groups.class));

        } else if (item.getItemId() == R.id.go_del2) {
            startActivity(new Intent(getApplicationContext(), ALL_Stud_Groups.class));
        } else if (item.getItemId() == R.id.go_main1) {
            startActivity(new Intent(getApplicationContext(), Open.class));
        } else if (item.getItemId() == R.id.myHome2) {
            // Restarts this screen with its own original intent. The same "myschool" extra is
            // therefore reused, and both tabs are rebuilt from fresh queries.
            Intent intent = getIntent();
            finish();
            startActivity(intent);

        }
        return true;
    }

}
