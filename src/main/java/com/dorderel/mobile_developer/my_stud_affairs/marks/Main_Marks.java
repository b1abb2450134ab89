/*
 * Serves as the hub screen for marks. Its five buttons either open the class, update or delete
 * screens directly, or open a dialog to choose a group and week, or a year and month. Each dialog
 * queries DB_Helper for matching rows before it opens Marks_Group or Marks_Year, and passes the
 * choices on as extras; when no row matches, it shows a toast instead. The activity itself is the
 * listener for all five buttons, and onClick dispatches on view id. An ad banner loads only when a
 * connected network is found.
 */
package com.dorderel.mobile_developer.my_stud_affairs.marks;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.dorderel.mobile_developer.my_stud_affairs.DataBaseSQLite.DB_Helper;
import com.dorderel.mobile_developer.my_stud_affairs.Main_Package.Open;
import com.dorderel.mobile_developer.my_stud_affairs.R;
import com.dorderel.mobile_developer.my_stud_affairs.groups.ALL_Groups;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class Main_Marks extends AppCompatActivity implements View.OnClickListener {
    Button btn_main_marks_class, btn_main_marks_group, btn_main_marks_year, btn_main_update_marks, btn_main_marks_delete, btn_getmark_group_search, btn_mark_group_cancel
            , btn_getyear_search, btn_mark_getyear_cancel;
    TextView tv_week_group_serial_forget, tv_getyear_forget;
    Spinner sp_getmark_group, sp_getmark_week, sp_getyear_year, sp_getyear_month;
    DB_Helper mydb;
    String str_search, str_search2, str_search3, str_search4;
    ArrayAdapter adapter, adapter2, adapter3, adapter4;
    String[] mymonths_school, myyears_school;
    private AdView mAdView1;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main__marks);
        // Any exception while wiring the views or loading ads is caught and shown as a toast with
        // its message, so the screen stays open instead of crashing.
        try {

            mydb = new DB_Helper(Main_Marks.this);
            btn_main_marks_class = (Button) findViewById(R.id.btn_main_marks_class);
            btn_main_marks_group = (Button) findViewById(R.id.btn_main_marks_group);
            btn_main_marks_year = (Button) findViewById(R.id.btn_main_marks_year);
            btn_main_update_marks = (Button) findViewById(R.id.btn_main_update_marks);
            btn_main_marks_delete = (Button) findViewById(R.id.btn_main_marks_delete);
            // All five buttons share this activity as their listener, and onClick tells them apart
            // by id.
            btn_main_marks_class.setOnClickListener(this);
            btn_main_marks_group.setOnClickListener(this);
            btn_main_marks_year.setOnClickListener(this);
            btn_main_update_marks.setOnClickListener(this);
            btn_main_marks_delete.setOnClickListener(this);
            myAds();

        } catch (Exception f) {
            Toast.makeText(getApplicationContext(), f.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Hides both the banner and its card when offline, so no empty ad area is shown; otherwise it
     * initializes the ads SDK with the id from resources and requests an ad.
     */
    private void myAds () {
        mAdView1 = (AdView) findViewById(R.id.adView910);
        CardView card_ads = (CardView) findViewById(R.id.card_ads910);

        if (isNetworkAvailable(getApplicationContext()) == false) {
            mAdView1.setVisibility(View.INVISIBLE);
            card_ads.setVisibility(View.INVISIBLE);
        } else {
            MobileAds.initialize(this, getResources().getString(R.string.testads1));
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView1.loadAd(adRequest);
        }
    }

    public boolean isNetworkAvailable (Context context) {
        // A connection counts as available only when an active network exists and reports itself
        // connected; with no active network, the first check short-circuits to false.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    @Override
    public void onClick (View v) {
        if (v.getId() == R.id.btn_main_marks_class) {
            startActivity(new Intent(getApplicationContext(), Marks_Stud.class));
        } else if (v.getId() == R.id.btn_main_marks_group) {
            show_group_marks();
        } else if (v.getId() == R.id.btn_main_marks_delete) {
            startActivity(new Intent(getApplicationContext(), Mark_Delete.class));
        } else if (v.getId() == R.id.btn_main_marks_year) {
            show_school_marks();
        } else if (v.getId() == R.id.btn_main_update_marks) {
            startActivity(new Intent(getApplicationContext(), Marks_Update.class));
        }

    }

    /**
     * Builds a dialog where the user picks a month and a group. It checks that the database has
     * marks for that pair, and only then opens Marks_Group.
     */
    private void show_group_marks () {
        try {
            AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
            LayoutInflater inflater = getLayoutInflater();
            View view = inflater.inflate(R.layout.get_week_group, null);
            builder1.setView(view);
            builder1.setTitle(getResources().getString(R.string.group_mark));
            builder1.setCancelable(false);
            // The dialog must be shown before its buttons are used, and the button listeners below
            // close over this final reference to dismiss it.
            final AlertDialog dialog = builder1.create();
            dialog.show();
            dialog.setCanceledOnTouchOutside(true);
            btn_getmark_group_search = (Button) view.findViewById(R.id.btn_getmark_group_search);
            btn_mark_group_cancel = (Button) view.findViewById(R.id.btn_mark_group_cancel);
            sp_getmark_group = (Spinner) view.findViewById(R.id.sp_getmark_group);
            sp_getmark_week = (Spinner) view.findViewById(R.id.sp_getmark_year);
            tv_week_group_serial_forget = (TextView) view.findViewById(R.id.tv_week_group_serial_forget);
            //////////////////////// get my week
            mymonths_school = getResources().getStringArray(R.array.months);
            adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mymonths_school);
            adapter.setDropDownViewResource
                    (android.R.layout.simple_spinner_dropdown_item);
            sp_getmark_week.setAdapter(adapter);
            ////////////////////////////// get my group
            ArrayList<String> list = new ArrayList<>();
            // Group names come from the NAME column of the distinct query. The cursor is closed
            // after it is read, and an empty result leaves the spinner with no items.
            Cursor res2 = mydb.select_distinct();
            while (res2.moveToNext()) {
                list.add(res2.getString(res2.getColumnIndexOrThrow("NAME")));
            }
            res2.close();
            adapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
            adapter2.setDropDownViewResource
                    (android.R.layout.simple_spinner_dropdown_item);
            sp_getmark_group.setAdapter(adapter2);
            sp_getmark_group.setSelected(true);
            // With no groups the spinner has no selection, so the user is warned at once rather
            // than only when searching.
            if (sp_getmark_group.getSelectedItem() == null) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.nul3), Toast.LENGTH_SHORT).show();
            }
            btn_getmark_group_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick (View v) {
                    try {
                        // With no group in the spinner, getSelectedItem returns null and the
                        // toString call throws, which the catch below reports as a toast.
                        str_search = sp_getmark_week.getSelectedItem().toString().trim();
                        str_search2 = sp_getmark_group.getSelectedItem().toString().trim();
                        if (sp_getmark_group.getSelectedItem() == null) {
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.nul3), Toast.LENGTH_SHORT).show();
                        }
                        // These start as the empty-string object, and the loop below replaces them
                        // only when the query returns a row.
                        String mygroup = "".toString().trim();
                        String mymonth = "".toString().trim();
                        // Queries with the chosen week and group. The loop keeps the last row's
                        // values, since only whether a row exists matters here.
                        Cursor res3 = mydb.getGroupMarks(str_search, str_search2);
                        while (res3.moveToNext()) {
                            mygroup = res3.getString(res3.getColumnIndex("MyGROUP"));
                            mymonth = res3.getString(res3.getColumnIndex("month_number"));
                        }
                        res3.close();
                        // Compares object identity with the starting empty strings, so the check
                        // is true only when no row was read. In that case a toast is shown and the
                        // dialog stays open.
                        if (mygroup == "".toString().trim() || mymonth == "".toString().trim()) {
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.getgroup2), Toast.LENGTH_SHORT).show();
                        } else {
                            // Marks_Group gets the same week and group strings that were used in
                            // the query, under the "gweek" and "gname" keys.
                            Intent i = new Intent(Main_Marks.this, Marks_Group.class);
                            i.putExtra("gweek", str_search);
                            i.putExtra("gname", str_search2);
                            startActivity(i);
                            dialog.dismiss();

                        }
                    } catch (Exception f) {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.nul4), Toast.LENGTH_SHORT).show();
                    }
                }
            });
            btn_mark_group_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick (View v) {
                    dialog.dismiss();
                }
            });
            // The link text leaves the dialog for ALL_Groups, so the user can look up group names
            // there.
            tv_week_group_serial_forget.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick (View v) {
                    Intent i = new Intent(Main_Marks.this, ALL_Groups.class);
                    startActivity(i);
                    dialog.dismiss();
                }
            });
        } catch (Exception f) {
            Toast.makeText(getApplicationContext(), f.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a dialog where the user picks a year and a month. It opens Marks_Year only if
     * getYearMarks returns at least one row for that pair.
     */
    private void show_school_marks () {
        try {
            AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
            LayoutInflater inflater = getLayoutInflater();
            View view = inflater.inflate(R.layout.get_year_month, null);
            builder1.setView(view);
            builder1.setTitle(getResources().getString(R.string.main_mark_mark_show_year));
            builder1.setCancelable(false);
            final AlertDialog dialog = builder1.create();
            dialog.show();
            dialog.setCanceledOnTouchOutside(true);
            btn_getyear_search = (Button) view.findViewById(R.id.btn_getyear_search);
            btn_mark_getyear_cancel = (Button) view.findViewById(R.id.btn_mark_getyear_cancel);
            sp_getyear_year = (Spinner) view.findViewById(R.id.sp_getyear_year);
            sp_getyear_month = (Spinner) view.findViewById(R.id.sp_getyear_month);
            tv_getyear_forget = (TextView) view.findViewById(R.id.tv_getyear_forget);
            //////////////////////// get my month
            mymonths_school = getResources().getStringArray(R.array.months);
            adapter3 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mymonths_school);
            adapter3.setDropDownViewResource
                    (android.R.layout.simple_spinner_dropdown_item);
            sp_getyear_month.setAdapter(adapter3);
            // The year choices come from the years resource array, so the values offered depend
            // only on that array and not on the database.
            myyears_school = getResources().getStringArray(R.array.years);
            adapter4 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, myyears_school);
            adapter4.setDropDownViewResource
                    (android.R.layout.simple_spinner_dropdown_item);
            sp_getyear_year.setAdapter(adapter4);
            btn_getyear_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick (View v) {
                    str_search3 = sp_getyear_year.getSelectedItem().toString().trim();
                    str_search4 = sp_getyear_month.getSelectedItem().toString().trim();

                    String myyear = "".toString().trim();
                    String mymonth = "".toString().trim();
                    // The month is passed first and the year second, unlike the order in which the
                    // spinners are read above.
                    Cursor res3 = mydb.getYearMarks(str_search4, str_search3);
                    while (res3.moveToNext()) {
                        myyear = res3.getString(res3.getColumnIndex("school_year"));
                        mymonth = res3.getString(res3.getColumnIndex("month_number"));
                    }
                    // As in the group dialog, this is true only when the query returned no rows,
                    // and then the dialog stays open with a toast.
                    if (myyear == "".toString().trim() || mymonth == "".toString().trim()) {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.getgroup3), Toast.LENGTH_SHORT).show();
                    } else {
                        // Marks_Year gets the chosen year and month under the "gyear" and "gmonth"
                        // keys.
                        Intent i = new Intent(Main_Marks.this, Marks_Year.class);
                        i.putExtra("gyear", str_search3);
                        i.putExtra("gmonth", str_search4);
                        startActivity(i);
                        dialog.dismiss();

                    }

                }
            });

            btn_mark_getyear_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick (View v) {
                    dialog.dismiss();
                }
            });
            // This link also opens ALL_Groups and closes the dialog.
            tv_getyear_forget.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick (View v) {
                    Intent i = new Intent(Main_Marks.this, ALL_Groups.class);
                    startActivity(i);
                    dialog.dismiss();
                }
            });

        } catch (Exception f) {
            Toast.makeText(getApplicationContext(), f.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed () {
        Intent i = new Intent(getApplicationContext(), Open.class);
        startActivity(i);
    }
}
