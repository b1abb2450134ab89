/*
 * Runs a two-step screen for building a student group and adding its members. The confirm button
 * checks that the typed serial and name are not already used in the groups table and that the
 * required fields are filled. It then locks those fields and opens the student spinner. Each press
 * of the add button checks the chosen student's year and existing membership, then inserts one
 * groups row that holds the group details plus that one student. A group therefore exists only as
 * rows sharing one SERIAL, which is why the member count and member list are both read back by
 * serial, and why leaving by back or the menu warns when no row with the group name was stored
 * yet.
 */
package com.dorderel.mobile_developer.my_stud_affairs.groups;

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
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.dorderel.mobile_developer.my_stud_affairs.Attendance.Main_Attendance;
import com.dorderel.mobile_developer.my_stud_affairs.DataBaseSQLite.DB_Helper;
import com.dorderel.mobile_developer.my_stud_affairs.Main_Package.Open;
import com.dorderel.mobile_developer.my_stud_affairs.R;
import com.dorderel.mobile_developer.my_stud_affairs.data_show.all_stud_gr.ALL_Stud_Groups;
import com.dorderel.mobile_developer.my_stud_affairs.marks.Main_Marks;
import com.dorderel.mobile_developer.my_stud_affairs.students.Add_stud;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.omega.animatedtext.AnimatedTextView;

import java.util.ArrayList;
import java.util.Random;

/**
 * A single onClick serves three views, told apart by id: the confirm button, the add button and
 * the member-count text.
 */
public class Create_Group extends AppCompatActivity implements View.OnClickListener {
    /**
     * Group form inputs; confirming requires name, serial, place, first time and year, while
     * ed_create_time2 may stay blank and is stored as typed.
     */
    EditText ed_create_name, ed_create_serial, ed_create_place, ed_create_time, ed_create_time2;
    /**
     * Shows the member count read back after each insert, and opens the member list dialog when
     * tapped.
     */
    TextView tv_create_count;
    /**
     * auto_com_create_year holds the group's school year; auto_create_search_byname lists every
     * student name for the add step.
     */
    Spinner auto_com_create_year, auto_create_search_byname;
    /**
     * The _g fields carry the current form values between the click handlers; the srt_ fields and
     * name_exist hold the first column of the last row each lookup found, or the empty string when
     * it found none.
     */
    String _gname, _gtime, _gtime2, _gcount, _gyear, _gserial, str_gtime2, _gplace, _gadd_byname, str_count, srt_gname, srt_gserial, srt_gserial2, srt_gname_2, srt_year, name_exist;
    Button btn_create_sure, btn_create_add;
    RelativeLayout scr2_gr_create;
    LinearLayout scr_gr_create, lin_gr_create;
    /**
     * Filled from R.array.years and used directly as the year spinner's items.
     */
    String[] myyears_school;
    DB_Helper mydb;
    RecyclerView rec_member;
    /**
     * Adapter for the student spinner, built in autocom_getname.
     */
    ArrayAdapter adapter2;
    /**
     * Prepared in onCreate and offered before most actions and screen changes.
     */
    private InterstitialAd mInterstitialAd;

    private AdView mAdView1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // init must run before every later step, because the listeners, spinners, ads and color
        // runnable all use the views and mydb it sets; a failure anywhere in this block silently
        // skips the steps after it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create__group);

        try {

            init();
            random_color();
            btn_create_sure.setOnClickListener(this);
            btn_create_add.setOnClickListener(this);
            tv_create_count.setOnClickListener(this);
            autocom_getname();
            autocom_getyear();
            myAds();
            myInterstitialAd_beReady();
            myInterstitialAd();
        } catch (Exception e) {

        }


    }

    /**
     * Creates the database helper and binds every view field; a failed lookup or cast is
     * swallowed, leaving the remaining fields null for later calls.
     */
    private void init() {
        try {
            mydb = new DB_Helper(this);
            ed_create_name = (EditText) findViewById(R.id.ed_create_name);
            ed_create_serial = (EditText) findViewById(R.id.ed_create_serial);
            ed_create_place = (EditText) findViewById(R.id.ed_create_place);
            ed_create_time = (EditText) findViewById(R.id.ed_create_time);
            ed_create_time2 = (EditText) findViewById(R.id.ed_create_time2);
            tv_create_count = (TextView) findViewById(R.id.tv_create_count);

            scr2_gr_create = (RelativeLayout) findViewById(R.id.scr2_gr_create);
            auto_com_create_year = (Spinner) findViewById(R.id.auto_com_create_year);
            auto_create_search_byname = (Spinner) findViewById(R.id.auto_create_search_byname);
            btn_create_sure = (Button) findViewById(R.id.btn_create_sure);
            btn_create_add = (Button) findViewById(R.id.btn_create_add);
            scr_gr_create = (LinearLayout) findViewById(R.id.scr_gr_create);
            lin_gr_create = (LinearLayout) findViewById(R.id.lin_gr_create);

        } catch (Exception e) {
        }
    }

    /**
     * Copies the trimmed form values into the _g fields, overwriting values set earlier; if a
     * spinner has no selection, getSelectedItem returns null, toString throws, and the catch stops
     * the copy with that field and the ones after it unchanged.
     */
    public void getalltext() {

        try {

            _gname = ed_create_name.getText().toString().trim();
            _gserial = ed_create_serial.getText().toString().trim();
            _gplace = ed_create_place.getText().toString().trim();
            _gtime = ed_create_time.getText().toString().trim();
            _gtime2 = ed_create_time2.getText().toString().trim();
            _gcount = tv_create_count.getText().toString().trim();
            _gyear = auto_com_create_year.getSelectedItem().toString().trim();
            _gadd_byname = auto_create_search_byname.getSelectedItem().toString().trim();
        } catch (Exception e) {

        }

    }

    /**
     * Fills the student spinner with the "name" column of every Students row, in cursor order and
     * with duplicates kept. An empty table gives an empty spinner, which checkandinsert then meets
     * as a null selection.
     */
    public void autocom_getname() {

        try {
            ArrayList<String> names = new ArrayList<String>();
            Cursor res = mydb.selectAllfortable("Students");
            while (res.moveToNext()) {
                // getColumnIndexOrThrow throws when there is no "name" column, which the catch
                // below turns into the nul1 toast with the spinner left without an adapter.
                names.add(res.getString(res.getColumnIndexOrThrow("name")));
            }
            adapter2 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, names);
            auto_create_search_byname.setPrompt(getResources().getString(R.string.choose_stud).toString());
            //change layout
            adapter2.setDropDownViewResource(R.layout.spinner_textview);

            auto_create_search_byname.setAdapter(adapter2);
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.nul1), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Fills the year spinner from the string array and gives its drop-down rows alternating
     * background colors.
     */
    public void autocom_getyear() {
        try {
            myyears_school = getResources().getStringArray(R.array.years);
            ArrayAdapter<String> adapt = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, myyears_school) {
                //to color  in list
                @Override
                public View getDropDownView(int position, View convertView, ViewGroup parent) {

                    View v = super.getDropDownView(position, convertView, parent);
                    TextView mytv = (TextView) v;
                    //for color

                    // position start from 0
                    if (position % 2 == 1) {

                        mytv.setBackgroundColor(Color.parseColor("#FFF9A600"));

                    } else {

                        mytv.setBackgroundColor(Color.parseColor("#FFE49200"));
                    }
                    return v;
                }
            };
            auto_com_create_year.setPrompt(getResources().getString(R.string.add_stud_year).toString());
            //change layout
            adapt.setDropDownViewResource(R.layout.spinner_item22);

            auto_com_create_year.setAdapter(adapt);
        } catch (Exception e) {


        }


    }

    /**
     * Shows the phrase dialog and pads the action bar title with spaces. It then picks two colors
     * independently, so they can be the same, and applies them only after 10 seconds. mycolor2 goes
     * to the action bar and mycolor to all three layouts.
     */
    private void random_color() {
        try {
            myzakr();
            String str_title = getResources().getString(R.string.title2).toString();
            final String spaces = "    ";
            // The title ends up with four spaces before it and five after it, then is wrapped in a
            // font tag and rendered through Html.fromHtml.
            str_title = spaces + str_title + "     ";
            ActionBar myaction = getSupportActionBar();

            //optimise actionbar
            myaction.setTitle(Html.fromHtml("<font size='35 px'>" + str_title + "</font>"));
            myaction.setIcon(R.drawable.add2);
            myaction.setDisplayShowHomeEnabled(true);

            String[] colors = {"#bdb76b", "#49c4af", "#9a7863", "#008080", "#ffa500", "#6897bb", "#088da5", "#827d6d", "#947c44"};
            Random rand = new Random();
            final String mycolor = colors[rand.nextInt(colors.length)];
            final String mycolor2 = colors[rand.nextInt(colors.length)];
            final Handler handler = new Handler();
            // The runnable has its own catch because it runs 10 seconds later, after this method
            // and its catch have returned.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(mycolor2)));
                        scr_gr_create.setBackgroundColor(Color.parseColor(mycolor));
                        lin_gr_create.setBackgroundColor(Color.parseColor(mycolor));
                        scr2_gr_create.setBackgroundColor(Color.parseColor(mycolor));
                    } catch (Exception e) {

                    }
                }
            }, 10000); //delay 10000 = 10 sec , delay 1000 = 1 sec , delay 200 = 0.2 sec

        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Shows a short dialog with one of eight fixed phrases chosen at random, animated with stroke
     * and italic effects, and closes it on its own after 1200 ms.
     */
    private void myzakr() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            //inflate layout for dialog
            LayoutInflater inflater = getLayoutInflater();
            View v2 = inflater.inflate(R.layout.zaker, null);
            builder.setView(v2);
            //this line for not cancel dialog when press outside , it cancels when wish from user
            builder.setCancelable(false);
            final AlertDialog alertdialog3 = builder.create();
            // Set after create, this lets a touch outside close the dialog, while the builder's
            // setCancelable(false) still keeps the back key from closing it.
            alertdialog3.setCanceledOnTouchOutside(true);
            alertdialog3.show();            //to show dialog


            String[] zakr = {" سبحان الله", " الحمد لله", " لا اله الا الله", "الله أكبر ", " سبحان الله وبحمده", " سبحان الله العظيم", " استغفر الله العظيم", " صلى الله على محمد"};
            Random rand = new Random();
            final String myzakr = zakr[rand.nextInt(zakr.length)];

            AnimatedTextView animatedTextView = (AnimatedTextView) v2.findViewById(R.id.strokeTextView);

            animatedTextView.setText(myzakr.toString());

            animatedTextView.createStrokeAnimator(0.05f).start();
            // The italic animation lasts 1000 ms, so it completes before the 1200 ms dismiss
            // below.
            animatedTextView.createItalicAnimator(0.4f).setDuration(1000).start();

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Closes the dialog without user action; if it was already closed by an
                    // outside touch, this runs on the closed dialog.
                    alertdialog3.dismiss();
                }
            }, 1200);
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Hides the banner and its card when there is no connection, otherwise initializes the ads SDK
     * and loads the banner; this method has no catch of its own, so a failure reaches onCreate's
     * catch and skips the interstitial setup after it.
     */
    private void myAds() {
        mAdView1 = (AdView) findViewById(R.id.adView25);
        CardView cardView = (CardView) findViewById(R.id.card_ads25);
        boolean isNetwork = isNetworkAvailable(getApplicationContext());
        if (!isNetwork) {
            //to hide frame
            mAdView1.setVisibility(View.INVISIBLE);
            cardView.setVisibility(View.INVISIBLE);
        } else {
            MobileAds.initialize(this, getResources().getString(R.string.testads2));
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView1.loadAd(adRequest);
        }

    }


    //interstitialad
    public void myInterstitialAd_beReady() {
        // The same string resource is used both to initialize the SDK here and as the
        // interstitial's ad unit id below.
        MobileAds.initialize(this, getResources().getString(R.string.testads4));
        mInterstitialAd = new InterstitialAd(this);


        mInterstitialAd.setAdUnitId(getResources().getString(R.string.testads4));
        // Starts loading; myInterstitialAd shows the ad only once this load has finished.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

    }

    private void myInterstitialAd() {
        // Calls made before the load completes, including the one at the end of onCreate, do
        // nothing.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means no connection; otherwise the result is that network's
        // connected state.
        return (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected());
    }


    @Override
    public void onClick(View v) {

        try {
            if (v.getId() == R.id.btn_create_sure) {
                try {
                    // Step one: capture the group fields, then check uniqueness and blanks before
                    // unlocking the member step.
                    myInterstitialAd();

                    //get all text
                    _gname = ed_create_name.getText().toString().trim();
                    _gserial = ed_create_serial.getText().toString().trim();
                    _gplace = ed_create_place.getText().toString().trim();
                    _gtime = ed_create_time.getText().toString().trim();
                    _gtime2 = ed_create_time2.getText().toString().trim();
                    _gcount = tv_create_count.getText().toString().trim();
                    _gyear = auto_com_create_year.getSelectedItem().toString().trim();

                    //make sernum unique
                    srt_gserial = "".toString().trim();
                    Cursor res3 = mydb.selectAll("groups", "SERIAL", _gserial);
                    if (res3.moveToFirst()) {
                        do {
                            srt_gserial = res3.getString(0);
                        } while (res3.moveToNext()); //select last data
                    }
                    //make group name unique
                    srt_gserial2 = "".toString().trim();
                    // Same check for the group name, so a group is refused when either its serial
                    // or its name is already in use.
                    Cursor res4 = mydb.selectAll("groups", "NAME", _gname);
                    if (res4.moveToFirst()) {
                        do {
                            srt_gserial2 = res4.getString(0);
                        } while (res4.moveToNext()); //select last data
                    }

                    // Both flags still at their initial empty value means no groups row has this
                    // serial and none has this name.
                    if ((srt_gserial == "".toString().trim()) && (srt_gserial2 == "".toString().trim())) {
                        //for handle blanks
                        if (_gname.isEmpty() || (_gtime.isEmpty()) || (_gserial.isEmpty()) || (_gplace.isEmpty()) || (_gyear.isEmpty())) {
                            Toast.makeText(getBaseContext(), getResources().getString(R.string.toast_required_note).toString(), Toast.LENGTH_SHORT).show();

                        } else {
                            // Switches the form into the member step: the add button and student
                            // spinner become usable and visible, and the confirm button is hidden
                            // and disabled.
                            btn_create_add.setEnabled(true);
                            btn_create_add.setBackgroundResource(R.drawable.buttons);


                            //auto_create_search_byname
                            auto_create_search_byname.setEnabled(true);
                            auto_create_search_byname.setVisibility(View.VISIBLE);
                            btn_create_add.setVisibility(View.VISIBLE);
                            btn_create_sure.setVisibility(View.INVISIBLE);
                            // Freezing the group fields keeps every row inserted later on the same
                            // serial, name, place and times; only the year can be unlocked again
                            // by checkandinsert while the count is zero.
                            ed_create_name.setEnabled(false);
                            ed_create_serial.setEnabled(false);
                            auto_com_create_year.setEnabled(false);
                            ed_create_time.setEnabled(false);
                            ed_create_time2.setEnabled(false);
                            ed_create_place.setEnabled(false);
                            tv_create_count.setEnabled(true);
                            btn_create_sure.setEnabled(false);
                            btn_create_sure.setBackgroundColor(getResources().getColor(R.color.pink_pressed));
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.toast_you_can).toString(), Toast.LENGTH_SHORT).show();

                            //create_add_byname
                            auto_create_search_byname.requestFocus();
                            auto_create_search_byname.setBackgroundResource(R.drawable.inputs);

                        }

                    } else {
                        // The serial or name is taken; only those two fields are enabled again so
                        // the user can change them.
                        Toast.makeText(getBaseContext(), getResources().getString(R.string.toast_alerady_exist).toString(), Toast.LENGTH_SHORT).show();
                        ed_create_serial.setEnabled(true);
                        ed_create_name.setEnabled(true);
                    }
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.nul1), Toast.LENGTH_SHORT).show();

                }


            } else if (v.getId() == R.id.btn_create_add) {
                // Step two: each press tries to add the student currently selected in the spinner.
                myInterstitialAd();
                checkandinsert();

            } else if (v.getId() == R.id.tv_create_count) {
                myInterstitialAd();
                // Opens the list of students already stored under this group's serial.
                showMembers();
            }
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.nul1), Toast.LENGTH_SHORT).show();

        }

    }

    public void checkandinsert() {
        try {

            // Refreshes every _g field, including _gcount, which the year check below relies on.
            getalltext();
            // With no selection, getSelectedItem returns null and this toString throws, so the
            // outer catch shows the nul1 toast and nothing is inserted.
            _gadd_byname = auto_create_search_byname.getSelectedItem().toString().trim();
            auto_create_search_byname.setSelected(true);
            //to handle student name spinner
            if (auto_create_search_byname.getSelectedItem() == null) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.nul1), Toast.LENGTH_SHORT).show();

            }

            //get stud name not the all data so use (students) return one column to get data from it...
            srt_gname = "".toString().trim();
            // Looks the selected name up in Students; srt_gname stays empty when no student has
            // that name.
            Cursor res = mydb.selectAll("Students", "name", _gadd_byname);
            if (res.moveToFirst()) {
                do {
                    srt_gname = res.getString(0);
                } while (res.moveToNext());
            }
            //عند عدم اختيار اسم صحيح يظهر تنبيه ان هذا الاسم غير صحيح غالبا يكون عند أختيار (اختر اسم الطالب)
            if (srt_gname == "".toString().trim()) {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.toast_nodstudent).toString(), Toast.LENGTH_SHORT).show();

            }

            //to make year of group to add only student this year , when trin to add different year , different name u can not add
            srt_year = "".toString().trim();
            // getYear is given the student name; its last row's first column is taken as the
            // student's year.
            Cursor resorder = mydb.getYear(_gadd_byname);
            if (resorder.moveToFirst()) {
                do {
                    srt_year = resorder.getString(0);

                } while (resorder.moveToNext()); //select last data
            }
            // The student's year, taken from the last row getYear returns, must match the group
            // year chosen in step one. On a mismatch the year spinner is unlocked while the group
            // has no student yet, so the group year can be changed before trying again.
            if (!(_gyear.equals(srt_year)))
            {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.group_nofound_year).toString(), Toast.LENGTH_SHORT).show();
                auto_com_create_year.setEnabled(_gcount.equals("0"));
            } else {
                // An empty selected name is refused before any membership lookup or insert.
                if (_gadd_byname.isEmpty()) {
                    Toast.makeText(getBaseContext(), getResources().getString(R.string.toast_no_name).toString(), Toast.LENGTH_SHORT).show();

                } else {
                    //this if to stop add existed students
                    _gadd_byname = auto_create_search_byname.getSelectedItem().toString().trim();
                    srt_gname_2 = "".toString().trim();
                    // Searches the students column across all groups, not just this one, so a
                    // student can be in only one group.
                    Cursor res2 = mydb.selectAll("groups", "students", _gadd_byname);
                    if (res2.moveToFirst()) {
                        do {
                            srt_gname_2 = res2.getString(0);
                        } while (res2.moveToNext());
                    }
                    if (srt_gname_2 != "".toString().trim()) {
                        // Finds the group name that already holds this student to show in the
                        // toast; if no row is found, name_exist keeps whatever value it had
                        // before.
                        Cursor res2_2 = mydb.getGroupNamebyStud(_gadd_byname);
                        if (res2_2.moveToFirst()) {
                            do {
                                name_exist = res2_2.getString(0);
                            } while (res2_2.moveToNext());
                        }
                        Toast.makeText(getApplicationContext(), (getResources().getString(R.string.toast_group_repeat).toString()) + " " + name_exist, Toast.LENGTH_SHORT).show();

                    }
                    else {
                        //add to database
                        long isInsert = mydb.insert("groups", new String[]{"SERIAL", "school_year", "students", "NAME", "group_place", "group_time", "group_time2"}, new String[]{_gserial, _gyear, _gadd_byname, _gname, _gplace, _gtime, _gtime2});
                        // A result of -1 is treated as a failed insert and only shows the error
                        // toast.
                        if (isInsert != -1L) {
                            // The group now has a student, so its year stays as stored.
                            auto_com_create_year.setEnabled(false);
                            //get number of students in group from database/groups and show it in tv_count
                            Cursor resorder2 = mydb.getGroupCountBySerial(_gserial);
                            if (resorder2.moveToFirst()) {
                                do {
                                    str_count = resorder2.getString(0);

                                } while (resorder2.moveToNext()); //select last data
                            }
                            tv_create_count.setText(str_count + "");
                            Toast.makeText(getApplicationContext(), (getResources().getString(R.string.add_success).toString()) + " " + _gadd_byname.toString() + " " + getResources().getString(R.string.to_group) + " " + _gname.toString(), Toast.LENGTH_SHORT).show();

                        } else {
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.toast_error).toString(), Toast.LENGTH_SHORT).show();
                        }

                    }

                }

            }


        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.nul1), Toast.LENGTH_SHORT).show();

        }

    }


    /**
     * Opens a dialog, then fills its RecyclerView with the students column of every groups row
     * that has the serial typed in the form.
     */
    private void showMembers() {
        AlertDialog.Builder mybuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View v5 = inflater.inflate(R.layout.recyclerview_for_members, null);
        mybuilder.setView(v5);
        mybuilder.setTitle(getResources().getString(R.string.name_list));
        mybuilder.setCancelable(false);
        final AlertDialog alertdialog5 = mybuilder.create();
        alertdialog5.setCanceledOnTouchOutside(true);
        // The dialog is shown before the list is loaded; when the serial has no rows yet, the list
        // stays empty.
        alertdialog5.show();

        rec_member = (RecyclerView) v5.findViewById(R.id.rec_member);
        getalltext();
        //create array list to select fields

        ArrayList<Entity_Group> entity_groups = new ArrayList<>();
        Entity_Group entity_group;
        // Re-reads the serial straight from its field, whatever getalltext managed to copy.
        _gserial = ed_create_serial.getText().toString().trim();
        try {
            Cursor cursor = mydb.selectAll("groups", "SERIAL", _gserial);
            while (cursor.moveToNext()) {
                entity_group = new Entity_Group();
                // Only the student name is copied into each entity; the other group columns are
                // not read.
                entity_group.setGstudents(cursor.getString(cursor.getColumnIndex("students")));
                entity_groups.add(entity_group);
            }

            AdapterShowMembers adapterShowMembers = new AdapterShowMembers(getApplicationContext(), entity_groups);
            rec_member.setLayoutManager(new LinearLayoutManager(this));
            rec_member.setItemAnimator(new DefaultItemAnimator());
            rec_member.setAdapter(adapterShowMembers);
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.nul1), Toast.LENGTH_SHORT).show();

        }

    }


    @Override
    public void onBackPressed() {
        myInterstitialAd();
        _gname = ed_create_name.getText().toString().trim();
        srt_gserial2 = "".toString().trim();
        Cursor res4 = mydb.selectAll("groups", "NAME", _gname);
        if (res4.moveToFirst()) {
            do {
                srt_gserial2 = res4.getString(0);
            } while (res4.moveToNext()); //select last data
        }

        // The name query found no row, so the user is asked before the unsaved group details are
        // dropped.
        if ((srt_gserial2 == "".toString().trim())) {
            AlertDialog.Builder alertDialogue = new AlertDialog.Builder(this);
            alertDialogue.setIcon(R.drawable.ic_exit_to_app_black_24dp);
            alertDialogue.setTitle("");
            alertDialogue.setMessage(getResources().getString(R.string.msg_no_stud).toString()).setCancelable(false)
                    .setPositiveButton(getResources().getString(R.string.ignore).toString(), new DialogInterface.OnClickListener() {
                        // Ignore goes to the group main screen and finishes this one, discarding
                        // the unsaved form.
                        public void onClick(DialogInterface dialog, int id) {
                            Toast.makeText(getBaseContext(), getResources().getString(R.string.toast_error2).toString(), Toast.LENGTH_SHORT).show();
                            //from activity to activity
                            Intent intent = new Intent(Create_Group.this, Main_Groups.class);
                            startActivity(intent);
                            finish();
                        }
                    })
                    .setNegativeButton(getResources().getString(R.string.cancel).toString(),
                            new DialogInterface.OnClickListener() {

                                // Cancel only closes the dialog and leaves the form as it was.
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });

            //create alart dialouge
            AlertDialog alertDialog = alertDialogue.create();
            //show alart dialouge
            alertDialog.show();

        } else {
            //to go to next activity
            Intent intent = new Intent(this, Main_Groups.class);
            startActivity(intent);
            finish();
        }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //Use menuinflator to attach xml menu layout
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.group_part, menu);
        return true; //this for show menu
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);


        // Opens the add-student screen without checking the group state, and keeps this screen on
        // the back stack.
        if (item.getItemId() == R.id.go_group1) {


            Intent intent2 = new Intent(getApplicationContext(), Add_stud.class);
            startActivity(intent2);

        } else if (item.getItemId() == R.id.go_lec1) {
            // Runs the same stored-name check as onBackPressed, but its exits restart this screen
            // instead of leaving it.
            _gname = ed_create_name.getText().toString().trim();
            srt_gserial2 = "".toString().trim();
            Cursor res4 = mydb.selectAll("groups", "NAME", _gname);
            if (res4.moveToFirst()) {
                do {
                    srt_gserial2 = res4.getString(0);
                } while (res4.moveToNext()); //select last data
            }

            if ((srt_gserial2 == "".toString().trim())) {
                AlertDialog.Builder alertDialogue = new AlertDialog.Builder(this);
                alertDialogue.setIcon(R.drawable.ic_exit_to_app_black_24dp);
                alertDialogue.setTitle("");
                alertDialogue.setMessage(getResources().getString(R.string.msg_no_stud).toString()).setCancelable(false)
                        .setPositiveButton(getResources().getString(R.string.ignore).toString(), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Toast.makeText(getBaseContext(), getResources().getString(R.string.toast_error2).toString(), Toast.LENGTH_SHORT).show();
                                // Restarting clears the form, which drops the group details that
                                // were never stored.
                                restartApp();
                            }
                        })
                        .setNegativeButton(getResources().getString(R.string.cancel).toString(),
                                new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog, int id) {
                                    }
                                });

                //create alart dialouge
                AlertDialog alertDialog = alertDialogue.create();
                //show alart dialouge
                alertDialog.show();

            } else {

                restartApp();
            }


        } else if (item.getItemId() == R.id.go_mark1) {
            myInterstitialAd();
            Intent intent3 = new Intent(getApplicationContext(), Update_Group.class);
            startActivity(intent3);


        } else if (item.getItemId() == R.id.go_lec2) {
            myInterstitialAd();
            Intent intent2 = new Intent(getApplicationContext(), Main_Attendance.class);
            startActivity(intent2);

        } else if (item.getItemId() == R.id.go_mark2) {
            myInterstitialAd();
            Intent intent2 = new Intent(getApplicationContext(), Main_Marks.class);
            startActivity(intent2);

        } else if (item.getItemId() == R.id.go_del1) {
            myInterstitialAd();
            Intent intent2 = new Intent(getApplicationContext(), ALL_Groups.class);
            startActivity(intent2);

        } else if (item.getItemId() == R.id.go_del2) {
            myInterstitialAd();
            Intent intent2 = new Intent(getApplicationContext(), ALL_Stud_Groups.class);
            startActivity(intent2);

        } else if (item.getItemId() == R.id.go_main1) {
            myInterstitialAd();
            Intent intent2 = new Intent(getApplicationContext(), Open.class);
            startActivity(intent2);

        } else if (item.getItemId() == R.id.myHome2) {
            // Recreates this activity from its own intent, which resets the form; unlike
            // restartApp, it does not try the interstitial first.
            Intent intent = getIntent();
            finish();
            startActivity(intent);
        }
        return true; //this for show menu
    }

    /**
     * Offers the interstitial, then finishes this activity and starts it again with the same
     * intent, so it opens with an empty form.
     */
    public void restartApp() {
        myInterstitialAd();
        Intent intent = getIntent();
        finish();
        startActivity(intent);
    }

}
