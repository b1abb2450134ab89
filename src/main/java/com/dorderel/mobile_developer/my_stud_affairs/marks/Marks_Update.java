/*
 * Lets the user change a mark already stored for a student, chosen by name and month. onCreate
 * fills the name spinner from the Students table and the week and month spinners from the same
 * months array, then sets up ads, the action bar and a short phrase dialog. The first button runs
 * checkandall, which asks the database whether a mark exists for the chosen month and name; if so
 * it locks the name and month choices, unlocks the week, mark and save controls, and shows the
 * student's school year and group. The save button runs insert_Marks, which checks that the mark
 * is 0–20, maps it to a grade band and updates the marks row, then returns the form to its lookup
 * state. Both handlers re-read every input into the same string fields, so those fields always
 * hold the values of the last click.
 */
package com.dorderel.mobile_developer.my_stud_affairs.marks;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.dorderel.mobile_developer.my_stud_affairs.Attendance.Main_Attendance;
import com.dorderel.mobile_developer.my_stud_affairs.DataBaseSQLite.DB_Helper;
import com.dorderel.mobile_developer.my_stud_affairs.Main_Package.Open;
import com.dorderel.mobile_developer.my_stud_affairs.R;
import com.dorderel.mobile_developer.my_stud_affairs.data_show.all_stud_gr.ALL_Stud_Groups;
import com.dorderel.mobile_developer.my_stud_affairs.groups.ALL_Groups;
import com.dorderel.mobile_developer.my_stud_affairs.groups.Create_Group;
import com.dorderel.mobile_developer.my_stud_affairs.groups.Update_Group;
import com.dorderel.mobile_developer.my_stud_affairs.students.Add_stud;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.omega.animatedtext.AnimatedTextView;

import java.util.ArrayList;
import java.util.Random;

/**
 * Activity for editing one stored mark; it holds its own DB_Helper and keeps the form's last-read
 * values in fields.
 */
public class Marks_Update extends AppCompatActivity {
    DB_Helper mydb;
    /**
     * Filled from the two display TextViews on each click; _school_year1 being empty is what
     * blocks a save before a successful lookup.
     */
    String _name_show, _school_year1;
    /**
     * _eval is only assigned inside a grade band, so it keeps the previous band until a valid mark
     * is saved.
     */
    String _eval, _test_mark1, _select_name;
    String[] mymonths_school;
    ArrayAdapter adapter1, adapter2, adapter3;
    /**
     * _newmonth2 comes from the week spinner and _auto_com_mark_month1 from the month spinner; the
     * month value is the one used to find the row.
     */
    String _newmonth2, _auto_com_mark_month1;
    /**
     * syear is never reset between lookups, unlike sgroup, so a name with no Students row shows
     * the year from the previous lookup.
     */
    String syear, sgroup;


    Spinner sp_update_mark_select_name, sp_update_select_week, sp_update_mark_select_month;
    EditText ed_mark_update_stud_mark;
    TextView tv_mark_update_name_show, tv_mark_update_year_show;
    Button btn_update_attend_name_show, btn_mark_update_save;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.marks__update);

        // init must run first because every later step uses mydb or the views it looks up; any
        // exception here is caught without a message, and the steps after it are skipped.
        try {
            init();
            add_by_name();
            select_week();
            random_color();
            myAds();
            // Creates the interstitial and starts its load; myInterstitialAd dereferences
            // mInterstitialAd, so it only works after this call.
            myInterstitialAd_beReady();
            // Shows the interstitial only if it has already finished loading; otherwise this call
            // does nothing.
            myInterstitialAd();

            btn_update_attend_name_show.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each click may show the interstitial before the lookup runs; the lookup does
                    // not wait for it to close.
                    myInterstitialAd();
                    checkandall();
                }
            });

            btn_mark_update_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The same pattern as the lookup button: the ad is shown if ready, then the
                    // save runs.
                    myInterstitialAd();
                    insert_Marks();
                }
            });

        } catch (Exception e) {

        }

    }

    private AdView mAdView1;
    private InterstitialAd mInterstitialAd;

    /**
     * Hides the banner and its card when there is no connection; otherwise initializes the ads SDK
     * and requests a banner ad.
     */
    private void myAds() {
        mAdView1 = findViewById(R.id.adView33);
        CardView card = findViewById(R.id.card_ads33);

        if (!isNetworkAvailable(getApplicationContext())) {
            mAdView1.setVisibility(View.INVISIBLE);
            card.setVisibility(View.INVISIBLE);
        } else {
            // testads2
            MobileAds.initialize(this, getResources().getString(R.string.testads2));
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView1.loadAd(adRequest);
        }
    }


    /**
     * Loads the interstitial whatever the network state; isLoaded stays false if the request
     * cannot complete, so shows are simply skipped.
     */
    public void myInterstitialAd_beReady() {
        MobileAds.initialize(this, getResources().getString(R.string.testads5));
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.testads5));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

    }
    private void myInterstitialAd() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    /**
     * True only when there is an active network and it reports itself connected; null from
     * getActiveNetworkInfo gives false.
     */
    public boolean isNetworkAvailable(final Context context) {
        final ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    public void init() {

        mydb = new DB_Helper(Marks_Update.this);
        sp_update_select_week = findViewById(R.id.sp_update_select_week);
        sp_update_mark_select_name = findViewById(R.id.sp_update_mark_select_name);
        sp_update_mark_select_month = findViewById(R.id.sp_update_mark_select_month);
        ed_mark_update_stud_mark = findViewById(R.id.ed_mark_update_stud_mark);
        tv_mark_update_name_show = findViewById(R.id.tv_mark_update_name_show);
        tv_mark_update_year_show = findViewById(R.id.tv_mark_update_year_show);
        btn_update_attend_name_show = findViewById(R.id.btn_update_attend_name_show);
        btn_mark_update_save = findViewById(R.id.btn_mark_update_save);

    }


    /**
     * Reads the name column of every Students row in cursor order, so two students with the same
     * name appear twice and a lookup cannot tell them apart.
     */
    public void add_by_name() {
        try {

            ArrayList<String> namelist = new ArrayList<String>();

            Cursor cursor = mydb.selectAllfortable("Students");

            while (cursor.moveToNext()) {
                // getColumnIndexOrThrow throws if the column is missing, which lands in the catch
                // and shows the exception message.
                String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                namelist.add(name);

            }
            cursor.close();
            adapter1 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, namelist);
            sp_update_mark_select_name.setPrompt(getResources().getString(R.string.enter_stud_name).toString());
            adapter1.setDropDownViewResource(R.layout.spinner_textview);
            sp_update_mark_select_name.setAdapter(adapter1);

        } catch (Exception e) {
            // e.getMessage() can be null, in which case toString itself throws out of this catch.
            Toast.makeText(getApplicationContext(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * Both spinners share the months array, so the week choice and the month choice offer the same
     * entries.
     */
    public void select_week() {

        mymonths_school = getResources().getStringArray(R.array.months);
        adapter2 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, mymonths_school);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_update_select_week.setAdapter(adapter2);
        sp_update_select_week.setPrompt(getResources().getString(R.string.stud_year_enter).toString());

        adapter3 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, mymonths_school);
        adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_update_mark_select_month.setAdapter(adapter3);
        sp_update_mark_select_month.setPrompt(getResources().getString(R.string.stud_week_enter).toString());

    }

    /**
     * Lookup step: reads all inputs, asks check_MarkWithWeek about the chosen month and name, and
     * on success swaps which controls are editable.
     */
    private void checkandall() {
        try {

            // getSelectedItem returns null when the name spinner is empty, which throws here and
            // ends in the outer catch's nul1 toast.
            _select_name = (sp_update_mark_select_name.getSelectedItem().toString().trim());
            _newmonth2 = (sp_update_select_week.getSelectedItem().toString().trim());
            _auto_com_mark_month1 = (sp_update_mark_select_month.getSelectedItem().toString().trim());
            _name_show = tv_mark_update_name_show.getText().toString().trim();
            _school_year1 = tv_mark_update_year_show.getText().toString().trim();
            _test_mark1 = ed_mark_update_stud_mark.getText().toString().trim();

            // A false result shows week_mar3 and leaves every control as it was.
            if (!mydb.check_MarkWithWeek(_auto_com_mark_month1, _select_name)) {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.week_mar3).toString(), Toast.LENGTH_SHORT).show();
            } else {
                try {
                    // Locks the key of the row being edited (name and month) and the lookup
                    // button, so the save uses the same key the lookup checked.
                    sp_update_mark_select_name.setEnabled(false);
                    sp_update_mark_select_name.setBackgroundColor(getResources().getColor(R.color.pink_pressed));
                    sp_update_mark_select_month.setEnabled(false);
                    sp_update_mark_select_month.setBackgroundColor(getResources().getColor(R.color.pink_pressed));
                    btn_update_attend_name_show.setEnabled(false);
                    btn_update_attend_name_show.setBackgroundColor(getResources().getColor(R.color.pink_pressed));
                    btn_update_attend_name_show.setBackgroundColor(getResources().getColor(R.color.pink_pressed));
                    tv_mark_update_name_show.setEnabled(false);
                    tv_mark_update_name_show.setBackgroundColor(getResources().getColor(R.color.pink_pressed));
                    tv_mark_update_year_show.setEnabled(false);
                    tv_mark_update_year_show.setBackgroundColor(getResources().getColor(R.color.pink_pressed));

                    // Opens the fields that the save writes: the week value and the mark text,
                    // plus the save button itself.
                    sp_update_select_week.setEnabled(true);
                    sp_update_select_week.setBackgroundResource(R.drawable.inputs);
                    ed_mark_update_stud_mark.setEnabled(true);
                    ed_mark_update_stud_mark.setBackgroundResource(R.drawable.inputs);
                    btn_mark_update_save.setEnabled(true);
                    btn_mark_update_save.setBackgroundResource(R.drawable.buttons);

                    // Takes school_year from the last Students row with this name; with several
                    // rows the last one wins.
                    Cursor cursor_year = mydb.selectAll("Students", "name", _select_name);
                    while (cursor_year.moveToNext()) {
                        syear = cursor_year.getString(cursor_year.getColumnIndexOrThrow("school_year"));
                    }
                    // This year text is later read back as _school_year1, and an empty value makes
                    // insert_Marks refuse to save.
                    tv_mark_update_year_show.setText(syear);
                    // Matches groups whose students column equals the name. The last match wins,
                    // and with no match sgroup stays empty.
                    sgroup = "";
                    Cursor cursor_group = mydb.selectAll("groups", "students", _select_name);
                    while (cursor_group.moveToNext()) {
                        sgroup = cursor_group.getString(cursor_group.getColumnIndexOrThrow("NAME"));
                    }
                    tv_mark_update_name_show.setText(sgroup);

                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.nul1), Toast.LENGTH_SHORT).show();
                }

            }
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.nul1), Toast.LENGTH_SHORT).show();

        }

    }


    /**
     * Save step: validates the mark text, derives the grade band, updates the marks row, and on
     * success resets the form.
     */
    public void insert_Marks() {
        try {

            _select_name = (sp_update_mark_select_name.getSelectedItem().toString().trim());
            _newmonth2 = (sp_update_select_week.getSelectedItem().toString().trim());
            _auto_com_mark_month1 = (sp_update_mark_select_month.getSelectedItem().toString().trim());
            _name_show = tv_mark_update_name_show.getText().toString().trim();
            _school_year1 = tv_mark_update_year_show.getText().toString().trim();
            _test_mark1 = ed_mark_update_stud_mark.getText().toString().trim();

            // Both the mark and the looked-up year must be non-empty; an empty year means no
            // lookup has filled it yet.
            if (_test_mark1.isEmpty() || _school_year1.isEmpty()) {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.week_mar).toString(), Toast.LENGTH_SHORT).show();
            } else {
                // Non-integer text such as "12.5" or "abc" makes parseInt throw, and the outer
                // catch shows gradtoast3.
                int marks = Integer.parseInt(_test_mark1);
                // Rejects values outside 0–20; for example 21 or -1 only show gradtoast1 and
                // nothing is written.
                if (marks > 20 || marks < 0) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.gradtoast1).toString(), Toast.LENGTH_SHORT).show();
                } else {
                    // Bands: 18–20 gives grad1, 16–17 grad2, 13–15 grad3, 10–12 grad4 and 0–9
                    // grad5; a mark of 15 fails the first two tests and takes grad3. Every value
                    // in 0–20 falls in exactly one band.
                    if (marks >= 18 && marks <= 20) {
                        _eval = getResources().getString(R.string.grad1).toString();
                        Toast.makeText(getBaseContext(), getResources().getString(R.string.gradtoast2).toString() + "  " + getResources().getString(R.string.grad1).toString(), Toast.LENGTH_SHORT).show();

                    } else if (marks >= 16 && marks < 18) {
                        _eval = getResources().getString(R.string.grad2).toString();
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.gradtoast2).toString() + "  " + getResources().getString(R.string.grad2).toString(), Toast.LENGTH_SHORT).show();

                    } else if (marks >= 13 && marks < 16) {
                        _eval = getResources().getString(R.string.grad3).toString();
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.gradtoast2).toString() + "  " + getResources().getString(R.string.grad3).toString(), Toast.LENGTH_SHORT).show();

                    } else if (marks >= 10 && marks < 13) {
                        _eval = getResources().getString(R.string.grad4).toString();
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.gradtoast2).toString() + "  " + getResources().getString(R.string.grad4).toString(), Toast.LENGTH_SHORT).show();

                    } else if (marks < 10 && marks >= 0) {
                        _eval = getResources().getString(R.string.grad5).toString();
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.gradtoast2).toString() + "  " + getResources().getString(R.string.grad5).toString(), Toast.LENGTH_SHORT).show();

                    }

                    // The row is found by the month spinner value and the student name. The week
                    // spinner value goes into month_number, and the mark is stored as the trimmed
                    // text, not the parsed int; EVAL takes its band.
                    long result = mydb.updateMarks("marks",
                            new String[]{"month_number", "STUDENT_MARK", "EVAL"},
                            new String[]{_newmonth2, _test_mark1, _eval}, _auto_com_mark_month1, _select_name);
                    // Only -1 counts as failure; any other result resets the form.
                    if (result != -1) {

                        Toast.makeText(getBaseContext(), getResources().getString(R.string.week_mar4).toString(), Toast.LENGTH_SHORT).show();

                        // Undoes checkandall's locking: the name, month and lookup controls become
                        // usable again for the next student.
                        btn_update_attend_name_show.setBackgroundResource(R.drawable.buttons);
                        btn_update_attend_name_show.setEnabled(true);

                        sp_update_mark_select_name.setEnabled(true);
                        sp_update_mark_select_name.setBackgroundResource(R.drawable.inputs);
                        sp_update_mark_select_month.setEnabled(true);
                        sp_update_mark_select_month.setBackgroundResource(R.drawable.inputs);

                        // The two display fields get a fixed background and are cleared, so the
                        // year gate in this method blocks another save until the next lookup.
                        tv_mark_update_name_show.setBackgroundColor(Color.parseColor("#91cecc"));
                        tv_mark_update_year_show.setBackgroundColor(Color.parseColor("#91cecc"));

                        tv_mark_update_name_show.setText("");
                        tv_mark_update_year_show.setText("");

                        // Week, mark and save are disabled again, so a save is only possible after
                        // another lookup.
                        sp_update_select_week.setEnabled(false);
                        sp_update_select_week.setBackgroundColor(getResources().getColor(R.color.pink_pressed));

                        ed_mark_update_stud_mark.setEnabled(false);
                        ed_mark_update_stud_mark.setText("".toString());
                        ed_mark_update_stud_mark.setBackgroundColor(getResources().getColor(R.color.pink_pressed));

                        btn_mark_update_save.setEnabled(false);
                        btn_mark_update_save.setBackgroundColor(getResources().getColor(R.color.red));

                    } else {
                        // Failure leaves the form locked on the same student and month so the user
                        // can retry.
                        Toast.makeText(getBaseContext(), getResources().getString(R.string.gradtoast3).toString(), Toast.LENGTH_SHORT).show();

                    }
                }
            }

        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.gradtoast3).toString(), Toast.LENGTH_SHORT).show();

        }

    }


    /**
     * Shows the phrase dialog, sets the action bar title and icon, then colors the bar and the
     * layout after a delay.
     */
    private void random_color() {

        try {

            myzakr();
            final ScrollView scr_mark_update = findViewById(R.id.scr_mark_update);
            final LinearLayout lin_mark_update = findViewById(R.id.lin_mark_update);

            String title3 = ("    " + getResources().getString(R.string.title7).toString() + "     ");
            ActionBar actionBar = getSupportActionBar();
            // The title is wrapped in a font tag and padded with spaces before being set through
            // Html.fromHtml.
            actionBar.setTitle(Html.fromHtml("<font size='35 px'>" + title3 + "</font>"));
            actionBar.setIcon(R.drawable.mod2);
            actionBar.setDisplayShowHomeEnabled(true);

            final String[] mycolor = {"#bdb76b", "#49c4af", "#9a7863", "#008080",
                    "#ffa500", "#6897bb", "#088da5", "#827d6d",
                    "#947c44"
            };
            // nextInt(9) gives an index 0–8; the two picks are independent, so the bar and the
            // layout can get the same color.
            final String layout_color = (mycolor[new Random().nextInt(mycolor.length)]);
            final String bar_color = (mycolor[new Random().nextInt(mycolor.length)]);

            // The colors are applied 10000 ms after onCreate; any exception at that point, for
            // example after the activity has gone, is caught silently.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(bar_color)));
                        scr_mark_update.setBackgroundColor(Color.parseColor(layout_color));
                        lin_mark_update.setBackgroundColor(Color.parseColor(layout_color));
                    } catch (Exception e) {
                    }
                }
            }, 10000);

        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Shows a dialog with one phrase picked at random from a fixed list of eight, animates it and
     * closes it after 1200 ms.
     */
    private void myzakr() {

        try {

            AlertDialog.Builder dialog = new AlertDialog.Builder(Marks_Update.this);
            LayoutInflater inflater = getLayoutInflater();
            // The inflated view is kept in dialogView because the animated text is looked up
            // inside it, not in the activity layout.
            final View dialogView = inflater.inflate(R.layout.zaker, null);
            dialog.setView(dialogView);
            dialog.setCancelable(false);
            final AlertDialog alertDialog = dialog.create();
            // Touching outside the dialog can also close it before the timed dismiss.
            alertDialog.setCanceledOnTouchOutside(true);
            alertDialog.show();

            final String[] listzakr = {
                    " سبحان الله" , " الحمد لله" , " لا اله الا الله" , "الله أكبر " , " سبحان الله وبحمده",
                    " سبحان الله العظيم"  , " استغفر الله العظيم"  , " صلى الله على محمد"
            };
            final String zakr = (listzakr[new Random().nextInt(listzakr.length)]);


            // strokeTextView
            final AnimatedTextView stroke = dialogView.findViewById(R.id.strokeTextView);

            stroke.setText(zakr.toString());
            // Both animators start together on the same view; the italic one is given 1000 ms,
            // just under the 1200 ms dismiss delay.
            stroke.createStrokeAnimator(0.05f).start();
            stroke.createItalicAnimator(0.4f).setDuration(1000).start();


            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    alertDialog.dismiss();
                }
            }, 1200);


        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();


        }
    }

    /**
     * Replaces normal back navigation: opens Main_Marks and finishes this screen, so back always
     * leads there.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(Marks_Update.this, Main_Marks.class));
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuInflater menuInflater = getMenuInflater();
        // Uses the group_part menu; onOptionsItemSelected handles its item ids.
        menuInflater.inflate(R.menu.group_part, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The superclass result is ignored; this method always returns true.
        super.onOptionsItemSelected(item);
        try {

            // Each navigation item may show the interstitial first, then opens its screen on top
            // of this one without finishing it.
            if (item.getItemId() == R.id.go_group1) {
                myInterstitialAd();
                startActivity(new Intent(getApplicationContext(), Add_stud.class));
            } else if (item.getItemId() == R.id.go_lec1) {
                myInterstitialAd();
                startActivity(new Intent(getApplicationContext(), Create_Group.class));
            } else if (item.getItemId() == R.id.go_mark1) {
                myInterstitialAd();
                startActivity(new Intent(getApplicationContext(), Update_Group.class));

            } else if (item.getItemId() == R.id.go_lec2) {
                myInterstitialAd();
                startActivity(new Intent(getApplicationContext(), Main_Attendance.class));

            } else if (item.getItemId() == R.id.go_mark2) {
                myInterstitialAd();
                startActivity(new Intent(getApplicationContext(), Main_Marks.class));
            } else if (item.getItemId() == R.id.go_del1) {
                myInterstitialAd();
                startActivity(new Intent(getApplicationContext(), ALL_Groups.class));
            } else if (item.getItemId() == R.id.go_del2) {
                myInterstitialAd();
                startActivity(new Intent(getApplicationContext(), ALL_Stud_Groups.class));

            } else if (item.getItemId() == R.id.go_main1) {
                myInterstitialAd();
                startActivity(new Intent(getApplicationContext(), Open.class));
            } else if (item.getItemId() == R.id.myHome2) {
                Intent intent = getIntent();
                finish();
                startActivity(intent);
            }

        } catch (Exception x) {

        }
        return true;
    }
}
