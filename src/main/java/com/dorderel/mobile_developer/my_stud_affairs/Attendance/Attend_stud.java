/*
 * An activity that records one student's attendance and payment for a lecture in the app's local
 * database. The work has two stages. The user picks a name and presses the show button, and
 * checkandall confirms the student exists, fills in the year, name, group and current timestamp,
 * locks the name choice and unlocks the month, lecture number, radio buttons and save button.
 * Pressing save runs insert_attends, which validates the form, asks for confirmation through
 * alert_pay when unpaid is checked, and ends in attend_add, which inserts a row into "lectures"
 * and returns the form to the first stage. Both buttons and most menu items first try to show an
 * interstitial ad.
 */
package com.dorderel.mobile_developer.my_stud_affairs.Attendance;

import android.content.Context;
import android.content.DialogInterface;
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
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.dorderel.mobile_developer.my_stud_affairs.DataBaseSQLite.DB_Helper;
import com.dorderel.mobile_developer.my_stud_affairs.Main_Package.Open;
import com.dorderel.mobile_developer.my_stud_affairs.R;
import com.dorderel.mobile_developer.my_stud_affairs.data_show.all_stud_gr.ALL_Stud_Groups;
import com.dorderel.mobile_developer.my_stud_affairs.groups.ALL_Groups;
import com.dorderel.mobile_developer.my_stud_affairs.groups.Create_Group;
import com.dorderel.mobile_developer.my_stud_affairs.groups.Update_Group;
import com.dorderel.mobile_developer.my_stud_affairs.marks.Main_Marks;
import com.dorderel.mobile_developer.my_stud_affairs.students.Add_stud;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.omega.animatedtext.AnimatedTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

/**
 * Stage is kept only in the enabled state and backgrounds of the widgets, so code that changes one
 * stage's widgets must keep checkandall and the reset in attend_add symmetric.
 */
public class Attend_stud extends AppCompatActivity {
    EditText ed_attend_lec_number;

    TextView tv_attend_year_show, tv_attend_name_stud , tv_attend_group_show ,tv_attend_history_show;



    RadioButton rb_attend_attend,rb_attend_abs,rb_attend_paid,rb_attend_no_paid;

    RadioGroup rbg_attend_check,rbg_attend_pay;

    Spinner sp_add_attends_search_byname ,sp_add_attends_search_month;

    Button btn_attend_name_show,btn_attend_sure;

    /**
     * Month names from R.array.months, which back the month spinner.
     */
    String[] mymonths_school;

    DB_Helper mydb;

    /**
     * Scratch copies of widget values. insert_attends and attend_add each re-read them from the
     * widgets before use, so they never carry data between clicks.
     */
    String   _lec_number, _yearName,_groupName,_history, _studName, _spStudSearch ,_rbAttend, _rbAbs,_rbPaid, _rbNoPaid, name_st ,__month;
    /**
     * Filled by checkandall and pushed into the text views. attend_add reads the text views, not
     * these fields.
     */
    String mydate ,syear ,stname ,sgroup ;

/**
 * Stays null until myInterstitialAd_beReady runs, and myInterstitialAd dereferences it, so that
 * method must run first.
 */
private InterstitialAd mInterstitialAd;

    /**
     * adapter1 holds student names for the name spinner, and adapter3 holds the months.
     */
    ArrayAdapter adapter1, adapter3;



    private AdView mAdView1 ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attend_stud);


        // Order matters: init binds mydb and the views that add_by_name and the later calls use,
        // and the interstitial must be created before myInterstitialAd is first called.
        try {
            init();
            add_by_name();
            random_color();

            myAds();
            myInterstitialAd_beReady();

            // Shows an ad here only if isLoaded already reports true right after the load request.
            myInterstitialAd();

            mymonths_school = getResources().getStringArray(R.array.months);


            adapter3 = new ArrayAdapter(Attend_stud.this, android.R.layout.simple_spinner_item, mymonths_school);
            adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp_add_attends_search_month.setAdapter(adapter3);



            btn_attend_name_show.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myInterstitialAd();
                    getStudInfo();

                }
            });
            btn_attend_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    myInterstitialAd();
                    insert_attends();
                }
            });
        } catch (Exception e) {
            // Any setup failure ends here, so the later steps in the try block are skipped.
            Toast.makeText(getApplicationContext(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }
    }





    /**
     * Loads the banner only when a network is connected. Otherwise the ad view and its card are
     * made INVISIBLE, which still keeps their layout space.
     */
    private void myAds() {

        mAdView1 = (AdView) findViewById(R.id.adView40);


        CardView myCard1 = (CardView) findViewById(R.id.card_ads40);

        if (!isNetworkAvailable(getApplicationContext())) {
            mAdView1.setVisibility(View.INVISIBLE);
            myCard1.setVisibility(View.INVISIBLE);
        } else {
            // Initialize the Mobile Ads SDK.
            MobileAds.initialize(Attend_stud.this, getResources().getString(R.string.testads2));
            // Create an ad request.
            AdRequest adRequest1 = new AdRequest.Builder()
                    .build();

            // Start loading the ad.
            mAdView1.loadAd(adRequest1);


        }

    }



    /**
     * Builds a fresh interstitial and requests an ad. The same string resource is passed both to
     * initialize and as the ad unit id.
     */
    public void  myInterstitialAd_beReady(){

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(Attend_stud.this, getResources().getString(R.string.testads6));

        mInterstitialAd = new InterstitialAd(this);
        // set the ad unit ID
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.testads6));

        AdRequest adRequest = new AdRequest.Builder().build();

        // Load ads into Interstitial Ads
        mInterstitialAd.loadAd(adRequest);
    }



    /**
     * Does nothing when no ad has loaded yet, so callers proceed to their own work either way.
     */
    private  void  myInterstitialAd(){
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }


    /**
     * getActiveNetworkInfo returns null when there is no active network, and that case gives false
     * here.
     */
    public boolean isNetworkAvailable(final Context context) {
        final ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE));
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }






    /**
     * Binds every widget field and opens the database helper. All other methods assume this has
     * run.
     */
    private void init() {
        mydb = new DB_Helper(this);

        ed_attend_lec_number = (EditText) findViewById(R.id.ed_attend_lec_number);

        sp_add_attends_search_byname = (Spinner) findViewById(R.id.sp_add_attends_search_byname);
        sp_add_attends_search_month = (Spinner) findViewById(R.id.sp_add_attends_search_month);
        tv_attend_year_show = (TextView) findViewById(R.id.tv_attend_year_show);
        tv_attend_name_stud = (TextView) findViewById(R.id.tv_attend_name_stud);
        tv_attend_group_show = (TextView) findViewById(R.id.tv_attend_group_show);
        tv_attend_history_show = (TextView) findViewById(R.id.tv_attend_history_show);
        rbg_attend_check = (RadioGroup) findViewById(R.id.rbg_attend_check);
        rb_attend_attend = (RadioButton) findViewById(R.id.rb_attend_attend);
        rb_attend_abs = (RadioButton) findViewById(R.id.rb_attend_abs);
        rbg_attend_pay = (RadioGroup) findViewById(R.id.rbg_attend_pay);
        rb_attend_paid = (RadioButton) findViewById(R.id.rb_attend_paid);
        rb_attend_no_paid = (RadioButton) findViewById(R.id.rb_attend_no_paid);
        btn_attend_name_show = (Button) findViewById(R.id.btn_attend_name_show);
        btn_attend_sure = (Button) findViewById(R.id.btn_attend_sure);

    }


    /**
     * Fills the name spinner with the "name" column of every row the Students cursor yields, in
     * cursor order. Duplicate names appear twice, and an empty table leaves the spinner empty.
     */
    public void add_by_name() {

        ArrayList arrayList = new ArrayList();

        Cursor SEARCH = mydb.selectAllfortable("Students");
        while (SEARCH.moveToNext()) {
            arrayList.add(SEARCH.getString(SEARCH.getColumnIndexOrThrow("name")));
        }
        SEARCH.close();

        adapter1 = new ArrayAdapter(Attend_stud.this, android.R.layout.simple_spinner_item, arrayList);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        sp_add_attends_search_byname.setPrompt(getResources().getString(R.string.enter_stud_name).toString());

        sp_add_attends_search_byname.setAdapter(adapter1);

    }


    /**
     * Thin wrapper so the show button's handler does not call checkandall directly.
     */
    private void getStudInfo() {
        checkandall();

    }

    /**
     * Stage one: verifies the chosen student and prepares the form for stage two. Any exception in
     * either try block shows the nul1 message and leaves the widgets as they were.
     */
    private void checkandall() {
try {

        // With an empty student list getSelectedItem returns null, this call throws, and the outer
        // catch shows nul1.
        _spStudSearch = sp_add_attends_search_byname.getSelectedItem().toString().trim();
        __month=sp_add_attends_search_month.getSelectedItem().toString().trim();

        sp_add_attends_search_byname.setSelected(true);

    if (sp_add_attends_search_byname.getSelectedItem()==null)
    {
        Toast.makeText(getApplicationContext(),getResources().getString(R.string.nul1),Toast.LENGTH_SHORT).show();
    }

            // The match is on the exact trimmed spinner text against the Students "name" column.
            Cursor cursor1 = mydb.selectAll("Students", "name", _spStudSearch);


        // name_st ends up holding column 0 of the last row with this name, and stays empty when no
        // row matches.
        name_st = "".toString().trim();
        if (cursor1.moveToFirst()) {
            do {
                name_st = cursor1.getString(0);

            } while (cursor1.moveToNext());
        }
        cursor1.close();

        if (name_st == "") {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.stud_no_exist).toString(), Toast.LENGTH_SHORT).show();
        } else {

            try {
                // Locks the stage-one widgets with the pink_pressed colour so the chosen student
                // cannot change before saving.
                sp_add_attends_search_byname.setEnabled(false);
                sp_add_attends_search_byname.setBackgroundColor(getResources().getColor(R.color.pink_pressed ));
                tv_attend_year_show.setEnabled(false);
                tv_attend_year_show.setBackgroundColor(getResources().getColor(R.color.pink_pressed ));
                tv_attend_name_stud.setEnabled(false);
                tv_attend_name_stud.setBackgroundColor(getResources().getColor(R.color.pink_pressed ));
                tv_attend_group_show.setEnabled(false);
                tv_attend_group_show.setBackgroundColor(getResources().getColor(R.color.pink_pressed ));
                tv_attend_history_show.setEnabled(false);
                tv_attend_history_show.setBackgroundColor(getResources().getColor(R.color.pink_pressed ));
                btn_attend_name_show.setEnabled(false);
                btn_attend_name_show.setBackgroundColor(getResources().getColor(R.color.pink_pressed ));
                // Unlocks the stage-two widgets, which attend_add locks again after a successful
                // save.
                rb_attend_attend.setEnabled(true);
                rb_attend_abs.setEnabled(true);
                rb_attend_paid.setEnabled(true);
                rb_attend_no_paid.setEnabled(true);

                sp_add_attends_search_month.setEnabled(true);
                sp_add_attends_search_month.setBackgroundResource(R.drawable.inputs);
                ed_attend_lec_number.setEnabled(true);
                ed_attend_lec_number.setBackgroundResource(R.drawable.inputs);
                btn_attend_sure.setEnabled(true);
                btn_attend_sure.setBackgroundResource(R.drawable.buttons);


                // Timestamp of pressing show, in the pattern yyyy-MM-dd HH:mm:ss with a 24-hour
                // clock and the device's default time zone. attend_add later reads it back from
                // the history view.
                final Calendar c = Calendar.getInstance();
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                mydate = df.format(c.getTime());

                tv_attend_history_show.setText(mydate.toString());


                // Re-queries the same student. If several rows share the name, the last row's year
                // and name win.
                Cursor cursor_1 = mydb.selectAll("Students", "name", _spStudSearch);
                while (cursor_1.moveToNext()) {

                    syear = cursor_1.getString(cursor_1.getColumnIndexOrThrow("school_year"));
                    stname = cursor_1.getString(cursor_1.getColumnIndexOrThrow("name"));

                }
                cursor_1.close();
                tv_attend_year_show.setText(syear);
                tv_attend_name_stud.setText(stname);


                // The group is the one whose "students" column equals the chosen name, and the
                // last match wins. When nothing matches, the group stays empty.
                sgroup = "";
                Cursor __cur3 = mydb.selectAll("groups", "students", _spStudSearch);
                while (__cur3.moveToNext()) {
                    sgroup = __cur3.getString(__cur3.getColumnIndexOrThrow("NAME"));

                }
                __cur3.close();
                tv_attend_group_show.setText(sgroup);


            } catch (Exception e) {

                Toast.makeText(getApplicationContext(), getResources().getString(R.string.nul1), Toast.LENGTH_SHORT).show();

            }

        }
} catch (Exception e){

        Toast.makeText(getApplicationContext(), getResources().getString(R.string.nul1), Toast.LENGTH_SHORT).show();

        }
    }


    /**
     * Validates stage two and routes to saving. Rows are only saved when absent is not checked,
     * the lecture number is non-empty and a month is chosen; otherwise the must2 message is shown.
     */
    public  void insert_attends()  {
        try {

            _lec_number = ed_attend_lec_number.getText().toString().trim();

            _yearName = tv_attend_year_show.getText().toString().trim();
            _groupName=tv_attend_group_show.getText().toString().trim();
            _history=tv_attend_history_show.getText().toString().trim();
            _studName = tv_attend_name_stud.getText().toString().trim();
            _spStudSearch = sp_add_attends_search_byname.getSelectedItem().toString().trim();
            __month=sp_add_attends_search_month.getSelectedItem().toString().trim();
            _rbAttend = rb_attend_attend.getText().toString().trim();
            _rbAbs = rb_attend_abs.getText().toString().trim();
            _rbPaid = rb_attend_paid.getText().toString().trim();
            _rbNoPaid = rb_attend_no_paid.getText().toString().trim();

            // If a group has no checked button, getCheckedRadioButtonId returns -1, findViewById
            // returns null and the getText call throws, so the fixed-text toast in the catch
            // appears instead.
            RadioButton _re_check = (RadioButton) findViewById(rbg_attend_check.getCheckedRadioButtonId());
            _re_check.getText().toString().trim();
            RadioButton _re_pay = (RadioButton) findViewById(rbg_attend_pay.getCheckedRadioButtonId());
            _re_pay.getText().toString().trim();


            // Because of the absent test, an absence is never saved. Pressing save while absent is
            // checked always shows must2.
            if (!_lec_number.isEmpty() && !rb_attend_abs.isChecked() && !__month.isEmpty()) {

                 // an unpaid lecture asks for confirmation before saving
                 if (rb_attend_no_paid.isChecked() && (!_lec_number.isEmpty() || !rb_attend_abs.isChecked())) {


                        alert_pay();



                }else{
                     attend_add();
                 }
            } else {

                Toast.makeText(getBaseContext(), getResources().getString(R.string.must2).toString(), Toast.LENGTH_SHORT).show();

            }








        } catch (Exception e) {
            // Fixed-text failure toast for any exception in validation, including an unchecked
            // radio group.
            Toast.makeText(getApplicationContext(), " فشل فى التسجيل ربما حدث شى غير متوقع  ", Toast.LENGTH_SHORT).show();


        }
    }

    /**
     * Confirmation dialog for unpaid lectures. Only the positive button saves; the negative button
     * just closes it. Because it is not cancelable, back does not dismiss it.
     */
    public void alert_pay() {
        _studName =tv_attend_name_stud.getText().toString().trim();
        __month=sp_add_attends_search_month.getSelectedItem().toString().trim();



        AlertDialog.Builder builder = new AlertDialog.Builder(Attend_stud.this);
        builder.setTitle(getResources().getString(R.string.stud_add_title).toString());
        builder.setIcon(R.mipmap.info128);
        builder.setMessage(getResources().getString(R.string.stud_add_msg).toString());
        builder.setCancelable(false);
        builder.setPositiveButton(getResources().getString(R.string.stud_add_yes).toString(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                attend_add();

            }
        });
        builder.setNegativeButton(getResources().getString(R.string.stud_add_no).toString(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {


            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }


    /**
     * Stage two: inserts one "lectures" row from the current widget values and, on success, resets
     * the form to stage one. It is reached either directly from insert_attends or from the
     * alert_pay positive button.
     */
    public  void attend_add(){

        try {

        _lec_number = ed_attend_lec_number.getText().toString().trim();

        _yearName = tv_attend_year_show.getText().toString().trim();
        _groupName=tv_attend_group_show.getText().toString().trim();
        _history=tv_attend_history_show.getText().toString().trim();
        _studName = tv_attend_name_stud.getText().toString().trim();
        _spStudSearch = sp_add_attends_search_byname.getSelectedItem().toString().trim();
        __month=sp_add_attends_search_month.getSelectedItem().toString().trim();
        _rbAttend = rb_attend_attend.getText().toString().trim();
        _rbAbs = rb_attend_abs.getText().toString().trim();
        _rbPaid = rb_attend_paid.getText().toString().trim();
        _rbNoPaid = rb_attend_no_paid.getText().toString().trim();

        RadioButton _re_check = (RadioButton) findViewById(rbg_attend_check.getCheckedRadioButtonId());
        // The checked attendance button's own label is what gets stored in the "attend" column.
        String _reCheck = _re_check.getText().toString().trim();

              RadioButton _re_pay = (RadioButton) findViewById(rbg_attend_pay.getCheckedRadioButtonId());
              _re_pay.getText().toString().trim();
        int _idradiobutton_pay = rbg_attend_pay.getCheckedRadioButtonId();




            // When mydb.check_Lecture_Exist reports true for this lecture number and student name,
            // nothing is inserted and attended_exist is shown.
            if(mydb.check_Lecture_Exist(_lec_number,_studName)){
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.attended_exist).toString(), Toast.LENGTH_SHORT).show();
            }else {

                // Payment is stored as ✓ for paid, ✖ for unpaid, or an empty string if neither is
                // checked.
                String repay="";
                if(rb_attend_paid.isChecked()){
                    repay="✓";
                }else if(rb_attend_no_paid.isChecked()){
                    repay="✖";
                }


                // Column pairing as written: the show-time timestamp goes into LEC_NUMBER and the
                // typed lecture number into NUMBER. The two arrays must stay the same length and
                // in the same order.
                long from_insert = (
                        mydb.insert("lectures",
                                new String[]{"LEC_NUMBER", "attend", "ABS", "NAME", "school_year", "NUMBER" ,"mygroup", "mymonth"},
                                new String[]{_history, _reCheck, repay, _studName, _yearName, _lec_number, _groupName, __month}));


                // A result of -1 is treated as a failed insert and shows stud_add_fal; any other
                // value counts as saved.
                if (from_insert != -1) {

                    Toast.makeText(getBaseContext(), getResources().getString(R.string.stud_add_save).toString(), Toast.LENGTH_SHORT).show();

                    // Clears the shown data and sets absent and unpaid back as the default
                    // choices.
                    ed_attend_lec_number.setText("");

                    tv_attend_year_show.setText("");
                    tv_attend_name_stud.setText("");
                    tv_attend_group_show.setText("");
                    tv_attend_history_show.setText("");

                    rb_attend_abs.setChecked(true);
                    rb_attend_no_paid.setChecked(true);


                    // Reverses checkandall's locking: stage one becomes usable again and stage two
                    // is disabled until show is pressed again.
                    sp_add_attends_search_byname.setEnabled(true);
                    sp_add_attends_search_byname.setBackgroundResource(R.drawable.inputs);
                    tv_attend_year_show.setEnabled(true);
                    tv_attend_year_show.setBackgroundColor(Color.parseColor("#91cecc"));
                    tv_attend_name_stud.setEnabled(true);
                    tv_attend_name_stud.setBackgroundColor(Color.parseColor("#91cecc"));
                    tv_attend_group_show.setEnabled(true);
                    tv_attend_group_show.setBackgroundColor(Color.parseColor("#91cecc"));
                    tv_attend_history_show.setEnabled(true);
                    tv_attend_history_show.setBackgroundColor(Color.parseColor("#91cecc"));
                    btn_attend_name_show.setEnabled(true);
                    btn_attend_name_show.setBackgroundResource(R.drawable.buttons);
                    rb_attend_attend.setEnabled(false);
                    rb_attend_abs.setEnabled(false);
                    rb_attend_paid.setEnabled(false);
                    rb_attend_no_paid.setEnabled(false);
                    ed_attend_lec_number.setEnabled(false);
                    ed_attend_lec_number.setBackgroundColor(getResources().getColor(R.color.pink_pressed));
                    btn_attend_sure.setEnabled(false);
                    btn_attend_sure.setBackgroundColor(getResources().getColor(R.color.pink_pressed));



                } else {

                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.stud_add_fal).toString(), Toast.LENGTH_SHORT).show();

                }
            }



        } catch (Exception e) {

            // Exceptions while saving, such as an unchecked radio group, surface their message
            // here.
            Toast.makeText(getApplicationContext(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }

     }

















    /**
     * Styles the screen at start-up. It first shows the phrase dialog, sets the action bar title
     * and icon, then picks two colours independently with nextInt(9), giving indexes 0 to 8, so
     * both can be the same.
     */
    private void random_color() {


        try {

            myzakr();


            final ScrollView  scr_attend_add = (ScrollView) findViewById(R.id.scr_attend_add);
            final LinearLayout lin_attend_add = (LinearLayout) findViewById(R.id.lin_attend_add);




            // The title is wrapped in spaces and a font tag and passed through Html.fromHtml
            // before it is set on the action bar.
            String mytitle = "    "+getResources().getString(R.string.attend_add).toString()+"     ";
            final ActionBar bar = getSupportActionBar();
            bar.setTitle(Html.fromHtml("<font size='35 px'>" + mytitle + "</font>"));
            bar.setIcon(R.drawable.add2);
            bar.setDisplayShowHomeEnabled(true);
            String[] color_janbo = { "#bdb76b", "#49c4af", "#9a7863", "#008080", "#ffa500", "#6897bb", "#088da5", "#827d6d","#947c44"};

            final String mycolor = color_janbo[new Random().nextInt(color_janbo.length)];
            final String mycolor2 = color_janbo[new Random().nextInt(color_janbo.length)];



            // The colours are applied only after 10000 ms. Any exception inside the delayed task
            // is swallowed, so a failure there is silent.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    try {
                        bar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(mycolor2)));
                        scr_attend_add.setBackgroundColor(Color.parseColor(mycolor));
                        lin_attend_add.setBackgroundColor(Color.parseColor(mycolor));
                    } catch (Exception e) {
                    }
                }
            }, 10000);



        } catch (Exception e) {

            Toast.makeText(getApplicationContext(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Shows a small dialog with one of eight fixed phrases picked at random, animates its text,
     * and dismisses it after 1200 ms. Back does not close it, but a touch outside does.
     */
    private void myzakr() {
        try {


            AlertDialog.Builder build = new AlertDialog.Builder(Attend_stud.this);
            View myview = getLayoutInflater().inflate(R.layout.zaker, null);


            build.setView(myview);
            build.setCancelable(false);
            final AlertDialog alert = build.create();

            alert.setCanceledOnTouchOutside(true);
            alert.show();


            String[] repeated_text = {" سبحان الله", " الحمد لله", " لا اله الا الله", "الله أكبر ", " سبحان الله وبحمده", " سبحان الله العظيم", " استغفر الله العظيم", " صلى الله على محمد"};
            String random_repeated_text = repeated_text[new Random().nextInt(repeated_text.length)];


            // Both animators are started on the same view immediately after the dialog is shown.
            AnimatedTextView animatedTextView = (AnimatedTextView) myview.findViewById(R.id.strokeTextView);
            animatedTextView.setText(random_repeated_text.toString());
            animatedTextView.createStrokeAnimator(0.05f).start();
            animatedTextView.createItalicAnimator(0.4f).setDuration(1000).start();


            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    alert.dismiss();
                }
            }, 1200);


        } catch (Exception e) {

            Toast.makeText(getApplicationContext(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }
    }




    /**
     * Back always opens Main_Attendance and finishes this activity instead of returning to
     * whatever screen opened it.
     */
    @Override
    public void onBackPressed() {
        Intent myintent = new Intent(this, Main_Attendance.class);
        startActivity(myintent);
        finish();

    }

    /**
     * Uses the shared group_part menu, so the item ids below come from that menu resource.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {


        super.onCreateOptionsMenu(menu);
        MenuInflater allmenu = getMenuInflater();
        allmenu.inflate(R.menu.group_part, menu);
        return true;

    }


    /**
     * Each menu item except myHome2 first tries the interstitial and then opens another screen
     * without finishing this one. The ids do not follow the targets' names; for example go_group1
     * opens Add_stud. The method always returns true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);


        if (item.getItemId() == R.id.go_group1) {

            myInterstitialAd();


            Intent myintent = new Intent(getApplicationContext(), Add_stud.class);
            startActivity(myintent);
        } else if (item.getItemId() == R.id.go_lec1) {

            myInterstitialAd();


            Intent myintent = new Intent(getApplicationContext(), Create_Group.class);
            startActivity(myintent);
        } else if (item.getItemId() == R.id.go_mark1) {

            myInterstitialAd();


            Intent myintent = new Intent(getApplicationContext(), Update_Group.class);
            startActivity(myintent);
        } else if (item.getItemId() == R.id.go_lec2) {

            myInterstitialAd();


            Intent myintent = new Intent(getApplicationContext(), Main_Attendance.class);
            startActivity(myintent);
        } else if (item.getItemId() == R.id.go_mark2) {

            myInterstitialAd();


            Intent myintent = new Intent(getApplicationContext(), Main_Marks.class);
            startActivity(myintent);
        } else if (item.getItemId() == R.id.go_del1) {

            myInterstitialAd();


            Intent myintent = new Intent(getApplicationContext(), ALL_Groups.class);
            startActivity(myintent);
        } else if (item.getItemId() == R.id.go_del2) {

            myInterstitialAd();


            Intent myintent = new Intent(getApplicationContext(), ALL_Stud_Groups.class);
            startActivity(myintent);
        } else if (item.getItemId() == R.id.go_main1) {

            myInterstitialAd();


            Intent myintent = new Intent(getApplicationContext(), Open.class);
            startActivity(myintent);
        } else if (item.getItemId() == R.id.myHome2) {

            // myHome2 restarts this activity with its original intent, which discards both form
            // stages and shows no ad.
            Intent myintent = getIntent();

            finish();

            startActivity(myintent);
        }

        return true;
    }


}
