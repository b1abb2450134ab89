/*
 * Records one student's mark for a chosen month in the local SQLite database through DB_Helper.
 * The user first picks a name and taps the show button. checkandall then looks the student up,
 * fills in the school year and group, locks the name controls and unlocks the month spinner, the
 * mark field and the save button. insert_Marks checks the mark, sorts it into one of five grade
 * bands, writes a row to the marks table and, on success, turns the controls back to the
 * name-picking state. The two steps pass values through the shown year and group text views and
 * the shared string fields, while ads, a timed dialog and a delayed random colour theme run
 * alongside.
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

public class Marks_Stud extends AppCompatActivity {

    DB_Helper mydb;
    Spinner sp_select_week, sp_add_marks_search_byname;
    ArrayAdapter adapter1;
    ArrayAdapter adapter2;
    EditText ed_mark_stud_mark;
    TextView tv_mark_name_show, tv_mark_year_show;
    Button btn_mark_name_show, btn_mark_save;
    /**
     * Backs the week spinner and is filled from the R.array.months resource; the chosen entry is
     * later stored in the month_number column.
     */
    String[] mymonths_school;
    /**
     * _name, name_st, syear and sgroup are set by checkandall; _select_name,
     * _auto_com_mark_month1, _name_show, _school_year1, _test_mark1 and _eval are set by
     * insert_Marks just before the insert.
     */
    String name_st,_name,_school_year1,_test_mark1,_auto_com_mark_month1,_select_name,_name_show,syear,sgroup,_eval;
    private AdView mAdView1;
    private InterstitialAd mInterstitialAd;


    /**
     * The order of the setup calls matters: init must run first because every later step uses mydb
     * or the views it finds. myInterstitialAd_beReady must come before any myInterstitialAd call,
     * or mInterstitialAd is still null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_marks__stud);
        init();
        add_by_name();
        select_week();
        random_color();
        myAds();
        myInterstitialAd_beReady();
        // loadAd is asynchronous in the Mobile Ads SDK, so this first show attempt only works if
        // loading has already finished; otherwise nothing happens.
        myInterstitialAd();

        btn_mark_name_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button tap first tries to show the interstitial ad, then does its work
                // whether or not an ad appeared.
                myInterstitialAd();
                checkandall();
            }
        });
        btn_mark_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myInterstitialAd();
                insert_Marks();
            }
        });

    }
    public void init(){
        mydb = new DB_Helper(this);
        sp_select_week = (Spinner) findViewById(R.id.sp_select_week);
        sp_add_marks_search_byname = (Spinner) findViewById(R.id.sp_add_marks_search_byname);
        ed_mark_stud_mark = (EditText) findViewById(R.id.ed_mark_stud_mark);
        tv_mark_name_show = (TextView) findViewById(R.id.tv_mark_name_show);
        tv_mark_year_show = (TextView) findViewById(R.id.tv_mark_year_show);
        btn_mark_name_show = (Button) findViewById(R.id.btn_mark_name_show);
        btn_mark_save = (Button) findViewById(R.id.btn_mark_save);

    }
    /**
     * Fills the name spinner with the name column of every Students row, in cursor order;
     * duplicate names appear as separate entries.
     */
    public void add_by_name(){
        try {
            ArrayList<String> array_slist1 = new ArrayList<String>();
            Cursor res1 = mydb.selectAllfortable("Students");
            while (res1.moveToNext()) {
                array_slist1.add(res1.getString(res1.getColumnIndexOrThrow("name")));
            }
            adapter1 = new ArrayAdapter(Marks_Stud.this, android.R.layout.simple_spinner_item, array_slist1);
            adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp_add_marks_search_byname.setAdapter(adapter1);
            // select_week runs after this in onCreate and sets this spinner's prompt again, so the
            // week prompt is the one that stays.
            sp_select_week.setPrompt(getResources().getString(R.string.enter_stud_name).toString());

        } catch (Exception e) {

            // Any failure while reading Students leaves the name spinner without an adapter and
            // only shows the nul1 message.
            Toast.makeText(getApplicationContext(),getResources().getString(R.string.nul1), Toast.LENGTH_SHORT).show();
        }

    }
    public void select_week(){

        mymonths_school = getResources().getStringArray(R.array.months);
        adapter2 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, mymonths_school);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_select_week.setAdapter(adapter2);
        sp_select_week.setPrompt(getResources().getString(R.string.stud_week_enter).toString());

    }
    /**
     * Confirms that the chosen name exists, then switches the form into mark-entry mode. The year
     * and group it writes into the two text views are what insert_Marks reads back and stores.
     */
    private void checkandall() {
        try {
            // With an empty spinner, getSelectedItem returns null, so this line throws and the
            // catch at the end shows the nul1 message.
            _name =sp_add_marks_search_byname.getSelectedItem().toString().trim();
            sp_add_marks_search_byname.setSelected(true);
            if (sp_add_marks_search_byname.getSelectedItem() == null) {

                Toast.makeText(getApplicationContext(),getResources().getString(R.string.nul1), Toast.LENGTH_SHORT).show();
            }


            // name_st ends holding column 0 of the last matching row, and stays "" when no student
            // has this name.
            Cursor res = mydb.selectAll("Students","name",_name);
            name_st = "".toString().trim();
            if (res.moveToFirst()) {

                do {
                    name_st = res.getString(0);
                } while (res.moveToNext());
            }
            if (name_st != "") {
                // Locks the name choice so the name cannot change between lookup and save, and
                // unlocks the controls insert_Marks needs.
                sp_add_marks_search_byname.setEnabled(false);
                sp_add_marks_search_byname.setBackgroundColor(getResources().getColor(R.color.pink_pressed));

                btn_mark_name_show.setEnabled(false);
                btn_mark_name_show.setBackgroundColor(getResources().getColor(R.color.pink_pressed));
                btn_mark_name_show.setBackgroundColor(getResources().getColor(R.color.pink_pressed));

                tv_mark_name_show.setEnabled(false);
                tv_mark_name_show.setBackgroundColor(getResources().getColor(R.color.pink_pressed));
                tv_mark_year_show.setEnabled(false);
                tv_mark_year_show.setBackgroundColor(getResources().getColor(R.color.pink_pressed));

                sp_select_week.setEnabled(true);
                sp_select_week.setBackgroundResource(R.drawable.inputs);

                ed_mark_stud_mark.setEnabled(true);
                ed_mark_stud_mark.setBackgroundResource(R.drawable.inputs);

                btn_mark_save.setEnabled(true);
                btn_mark_save.setBackgroundResource(R.drawable.buttons);
                // Separate query for the school year; with several rows of the same name, the last
                // row's school_year is shown.
                Cursor res1 = mydb.selectAll("Students", "name", _name);
                while (res1.moveToNext()) {
                    syear = res1.getString(res1.getColumnIndexOrThrow("school_year"));

                }
                // If the student has no school_year value, syear stays null and the text view
                // shows nothing. insert_Marks then treats the year as empty and refuses to save.
                tv_mark_year_show.setText(syear);
                // Group lookup matches groups whose "students" column equals the name, and the
                // last match wins. sgroup is reset first, so a student in no group shows none.
                sgroup = "";
                Cursor res2 = mydb.selectAll("groups", "students", _name);
                while (res2.moveToNext()) {
                     sgroup = res2.getString(res2.getColumnIndexOrThrow("NAME"));

                }

                tv_mark_name_show.setText(sgroup);

            } else {


                Toast.makeText(getApplicationContext(), getResources().getString(R.string.stud_no_exist).toString(), Toast.LENGTH_SHORT).show();

            }

        }  catch (Exception e) {

            Toast.makeText(getApplicationContext(),getResources().getString(R.string.nul1), Toast.LENGTH_SHORT).show();
        }


    }
    /**
     * Saves a mark only after checkandall has filled the year view, because an empty year is
     * rejected. The mark must parse as a whole number from 0 to 20. Text such as "12.5" throws in
     * parseInt and ends in the catch with the gradtoast3 message.
     */
    public void insert_Marks() {

        try {
            _select_name = sp_add_marks_search_byname.getSelectedItem().toString().trim();
            _auto_com_mark_month1 = sp_select_week.getSelectedItem().toString().trim();
            _name_show = tv_mark_name_show.getText().toString().trim();
            _school_year1 = tv_mark_year_show.getText().toString().trim();
            _test_mark1 = ed_mark_stud_mark.getText().toString().trim();
            if (_test_mark1.isEmpty() || _school_year1.isEmpty()) {

                Toast.makeText(getBaseContext(), getResources().getString(R.string.week_mar).toString(), Toast.LENGTH_SHORT).show();
            } else {
                // When check_MarkWithWeek returns true for this month and name, nothing is
                // inserted and only the gradtoastwrang message appears.
                if (mydb.check_MarkWithWeek(_auto_com_mark_month1,_select_name)) {

                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.gradtoastwrang).toString(), Toast.LENGTH_SHORT).show();

                } else {
                    int marks = Integer.parseInt(_test_mark1);
                    // Grade bands, checked top down: 18 to 20 gives grad1, 16 to 17 gives grad2,
                    // 13 to 15 gives grad3, 10 to 12 gives grad4, and 0 to 9 gives grad5. For
                    // example, a mark of 17 fails the first test and passes marks >= 16 && marks <
                    // 18, so _eval becomes grad2.
                    if (marks <= 20 && marks >= 0) {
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
                        // Reads the same five inputs again right before the insert, so the stored
                        // row matches what is on screen at save time.
                        _select_name = sp_add_marks_search_byname.getSelectedItem().toString().trim();
                        _auto_com_mark_month1 = sp_select_week.getSelectedItem().toString().trim();
                        _name_show = tv_mark_name_show.getText().toString().trim();
                        _school_year1 = tv_mark_year_show.getText().toString().trim();
                        _test_mark1 = ed_mark_stud_mark.getText().toString().trim();


                        // The values are in the same order as the column names. The group text
                        // from tv_mark_name_show goes into MyGROUP, and the mark is stored as the
                        // trimmed text, not the parsed int.
                        long fl_insert = mydb.insert("marks",new String[] {"NAME", "school_year","month_number","STUDENT_MARK","EVAL","MyGROUP"}
                                ,new String[]{_select_name, _school_year1, _auto_com_mark_month1, _test_mark1, _eval, _name_show});

                        // A return of -1 is treated as a failed insert; any other value resets the
                        // form so the next student can be picked.
                        if (fl_insert != -1L) {

                            btn_mark_name_show.setBackgroundResource(R.drawable.buttons);
                            btn_mark_name_show.setEnabled(true);


                            sp_add_marks_search_byname.setEnabled(true);
                            sp_add_marks_search_byname.setBackgroundResource(R.drawable.inputs);


                            tv_mark_name_show.setBackgroundColor(Color.parseColor("#91cecc"));
                            tv_mark_year_show.setBackgroundColor(Color.parseColor("#91cecc"));
                            tv_mark_name_show.setText("");
                            tv_mark_year_show.setText("");


                            sp_select_week.setEnabled(false);
                            sp_select_week.setBackgroundColor(getResources().getColor(R.color.pink_pressed));


                            ed_mark_stud_mark.setEnabled(false);
                            ed_mark_stud_mark.setText("".toString());
                            ed_mark_stud_mark.setBackgroundColor(getResources().getColor(R.color.pink_pressed));


                            btn_mark_save.setEnabled(false);
                            btn_mark_save.setBackgroundColor(getResources().getColor(R.color.red));
                        } else {
                            Toast.makeText(getBaseContext(), getResources().getString(R.string.gradtoast3).toString(), Toast.LENGTH_SHORT).show();

                        }
                    } else {
                        // Reached for whole numbers outside 0 to 20, such as 25 or -1.
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.gradtoast1).toString(), Toast.LENGTH_SHORT).show();

                    }
                }
            }
        } catch (Exception e) {

            Toast.makeText(getApplicationContext(), getResources().getString(R.string.gradtoast3).toString(), Toast.LENGTH_SHORT).show();

        }


    }
    /**
     * Shows the greeting dialog, sets the action bar title and icon, and 10 seconds later (1000 *
     * 10 ms) applies randomly chosen colours.
     */
    private void random_color() {
        try {
            myzakr();
            final ScrollView scr_mark_add2 = (ScrollView) findViewById(R.id.scr_mark_add2);
            final LinearLayout lin_mark_add2 = (LinearLayout) findViewById(R.id.lin_mark_add2);
            String tl = "    " + getResources().getString(R.string.title6).toString() + "     ";
            android.support.v7.app.ActionBar actionBar = getSupportActionBar();
            actionBar.setTitle(Html.fromHtml("<font size='35 px'>" + tl + "</font>"));
            actionBar.setIcon(R.drawable.add2);
            actionBar.setDisplayShowHomeEnabled(true);
            String[] mycolor = {"#088da5", "#827d6d", "#947c44", "#bdb76b", "#49c4af", "#9a7863", "#008080", "#ffa500", "#6897bb"};
            // The bar colour and layout colour are drawn separately from the nine hex strings, so
            // they may match.
            final String bar_color = mycolor[new Random().nextInt(mycolor.length)];
            final String layout_color = mycolor[new Random().nextInt(mycolor.length)];

            // The delayed task catches and ignores its own errors, for example if the activity's
            // views are gone when it runs.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(bar_color)));
                        scr_mark_add2.setBackgroundColor(Color.parseColor(layout_color));
                        lin_mark_add2.setBackgroundColor(Color.parseColor(layout_color));

                    } catch (Exception e) {
                    }

                }
            }, 1000 * 10);

        } catch (Exception e) {

            Toast.makeText(getApplicationContext(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }
    }
    private void myAds() {
        mAdView1 = (AdView) findViewById(R.id.adView30);
        CardView myadcardview1 = (CardView) findViewById(R.id.card_ads30);

        // Without a connected network, the banner and its card are made invisible but still take
        // up layout space, and no ad request is sent.
        if (!isNetworkAvailable(getApplicationContext())) {
            mAdView1.setVisibility(View.INVISIBLE);
            myadcardview1.setVisibility(View.INVISIBLE);
        } else {
            MobileAds.initialize(this, getResources().getString(R.string.testads1));
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView1.loadAd(adRequest);

        }

    }
    /**
     * Creates and starts loading the single interstitial that every later myInterstitialAd call
     * reuses. Once shown, it is not loaded again here, so later calls find isLoaded false.
     */
    public void myInterstitialAd_beReady() {

        MobileAds.initialize(this,getResources().getString(R.string.testads5));
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.testads5));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

    }

    private void myInterstitialAd() {

        if (mInterstitialAd.isLoaded()) {

            mInterstitialAd.show();
        }

    }

    /**
     * True only when an active network exists and reports itself connected; a null active network
     * gives false.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }
    /**
     * Shows a dialog with one of eight fixed strings picked at random, runs two text animations on
     * it, and dismisses it after 1200 ms.
     */
    private void myzakr() {
        try {

            AlertDialog.Builder dialogbuilder = new AlertDialog.Builder(this);
            LayoutInflater inflater = getLayoutInflater();
            final View dialogView = inflater.inflate(R.layout.zaker, null);
            dialogbuilder.setView(dialogView);
            dialogbuilder.setCancelable(false);
            final AlertDialog alertDialog = dialogbuilder.create();
            // The platform Dialog also makes itself cancelable when this is set to true, so a
            // touch outside can close it before the timer does.
            alertDialog.setCanceledOnTouchOutside(true);
            alertDialog.show();

            String[] madh4_2 = {" سبحان الله", " الحمد لله", " لا اله الا الله", "الله أكبر ", " سبحان الله وبحمده", " سبحان الله العظيم", " استغفر الله العظيم", " صلى الله على محمد"};
            final String name_doa = madh4_2[new Random().nextInt(madh4_2.length)];
            final AnimatedTextView animatedTextView = (AnimatedTextView) dialogView.findViewById(R.id.strokeTextView);
            animatedTextView.setText(name_doa.toString());


            // The stroke and italic animators run at the same time, and the italic one lasts 1000
            // ms, just under the 1200 ms dismiss delay.
            animatedTextView.createStrokeAnimator(0.05f).start();
            animatedTextView.createItalicAnimator(0.4f)
                    .setDuration(1000)
                    .start();

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    alertDialog.dismiss();
                }
            }, 1000 + 200);

        } catch (Exception e) {

            Toast.makeText(getApplicationContext(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Back always opens Main_Marks and closes this screen, not returning to whatever screen came
     * before.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, Main_Marks.class));
        finish();
    }
    /**
     * The menu comes from R.menu.group_part; returning true makes it show.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.group_part, menu);
        return true;
    }

    @Override

    public boolean onOptionsItemSelected(MenuItem item) {
        // Each navigation item tries to show the interstitial, then opens its screen on top of
        // this one without finishing it. For example, go_group1 opens Add_stud and go_lec1 opens
        // Create_Group.
        super.onOptionsItemSelected(item);
        try {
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

            }  else if (item.getItemId() == R.id.go_mark2) {

                myInterstitialAd();
                startActivity(new Intent(getApplicationContext(), Main_Marks.class));

            }  else if (item.getItemId() == R.id.go_del1) {

                myInterstitialAd();
                startActivity(new Intent(getApplicationContext(), ALL_Groups.class));

            } else if (item.getItemId() == R.id.go_del2) {

                myInterstitialAd();
                startActivity(new Intent(getApplicationContext(), ALL_Stud_Groups.class));

            } else if (item.getItemId() == R.id.go_main1) {


                myInterstitialAd();
                startActivity(new Intent(getApplicationContext(), Open.class));

            } else if (item.getItemId() == R.id.myHome2) {
                // Restarts this screen with its own intent, which clears every form field and
                // control state; no ad is shown on this path.
                Intent mi = getIntent();
                finish();
                startActivity(mi);
            }

        } catch (Exception e) {


        }

        // Always reports the item as handled, including unknown ids and failures swallowed by the
        // empty catch.
        return true;
    }
}
