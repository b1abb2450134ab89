/*
 * Screen for changing one existing attendance record. The user picks a student from a spinner
 * filled from the Students table and types a lecture number. checkandall asks DB_Helper whether
 * that lecture exists and, if it does, locks the lookup controls and unlocks the edit controls.
 * The confirm button reads the attendance and payment radio groups, asks for confirmation when
 * unpaid is chosen, then writes through updateLecture and returns the form to its locked starting
 * state. The underscore-prefixed fields are shared scratch values that each handler reads again
 * from the views before use.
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

import java.util.ArrayList;
import java.util.Random;

/**
 * The widgets switch between two phases. In the lookup phase the spinner, the old lecture number
 * and the show button are enabled. In the edit phase the radio buttons, the new lecture number and
 * the confirm button are enabled. A found lecture in checkandall moves to the edit phase, and a
 * successful update_attend_add moves back.
 */
public class Attendance_Update extends AppCompatActivity {

    /**
     * Created in init(), and every query and the update go through it, so init must run before
     * add_by_name or any click handler.
     */
    DB_Helper mydb;
    /**
     * Holds the raw student name strings shown by the spinner; it is built once in onCreate and is
     * not refreshed after an update.
     */
    ArrayAdapter adapter1;
    ///****************** variables for update_attend***********************
    String _groupName, _lec_number, _new_lec_num, _studName, _spStudSearch,
            _rbupdate_attend, _rbAbs, _rbPaid, _rbNoPaid;
    /**
     * Assigned in myInterstitialAd_beReady during onCreate, before the listeners that call
     * myInterstitialAd are attached, so the click handlers always find it set.
     */
    private InterstitialAd mInterstitialAd;
    ///****************** components for update_attend ***********************
    EditText ed_update_attend_lec_number, ed_attend__update_new_lec_number;
    /**
     * Text views that show the student name and group found by checkandall; update_attend_add
     * reads them back as the student key and the group value to write.
     */
    TextView tv_update_attend_group_show, tv_update_attend_name_stud;
    /**
     * Its selected item is the student name used for every lookup in checkandall.
     */
    Spinner sp_add_update_attends_search_byname;
    /**
     * rbg_update_attend_check holds the attended/absent choice and rbg_update_attend_pay holds the
     * paid/unpaid choice; update_attend_add reads the checked button of each.
     */
    RadioGroup rbg_update_attend_pay, rbg_update_attend_check;
    RadioButton rb_update_attend_update_attend, rb_update_attend_abs,
            rb_update_attend_paid, rb_update_attend_no_paid;
    /**
     * The show button starts the lookup phase and the confirm button starts the save; each one is
     * disabled while the other phase is active.
     */
    Button btn_update_attend_name_show, btn_update_attend_sure;
    ///**********************************************************************************
    ///*************** variables and components for ads *******************
    private AdView mAdView1;
    /**
     * Group name found for the selected student in checkandall; it is reset to an empty string
     * before each lookup.
     */
    String sgroup;
    /**
     * Name read back from Students in checkandall; it is not reset between lookups, so if no row
     * matches it keeps whatever value it held before.
     */
    String stname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.attendance__update);
        // One try wraps all setup, so if any step throws, the later steps, including the listener
        // wiring, are skipped and only a toast appears.
        try {
            // Must come first, because every later step uses the views and the helper that it
            // assigns.
            init();
            //add by name
            add_by_name();

            //*********** random to color ********
            random_color();

            // Runs before the interstitial setup, so the banner request does not wait on it.
            myAds();
            myInterstitialAd_beReady();
            // Shows the interstitial only if it has already finished loading by this point; loadAd
            // works asynchronously, so this call often does nothing.
            myInterstitialAd();


            // Each press tries to show the interstitial and then runs the existence check and
            // field fill for the typed lecture.
            btn_update_attend_name_show.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myInterstitialAd();
                    getStudInfo();
                }
            });

            // Each press tries to show the interstitial and then validates and saves through
            // insert_update_attends.
            btn_update_attend_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myInterstitialAd();
                    insert_update_attends();
                }
            });
        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), ex.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }

    }

    ///////////////////////////////////////myAds
    private void myAds() {
        // With no connected network, both the banner and its card are hidden and no ad is
        // requested; INVISIBLE keeps their space in the layout. Otherwise the SDK is initialised
        // with the resource id and one banner request is loaded.
        mAdView1 = (AdView) findViewById(R.id.adView41);
        CardView cardView = (CardView) findViewById(R.id.card_ads41);
        if (!isNetworkAvailable(getApplicationContext())) {
            mAdView1.setVisibility(View.INVISIBLE);
            cardView.setVisibility(View.INVISIBLE);
        } else {
            MobileAds.initialize(this, getResources().getString(R.string.testads2));
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            mAdView1.loadAd(adRequest);
        }

    }

    /////////////////////////Full Addes//////////////////
    public void myInterstitialAd_beReady() {
        // Initialises the SDK, creates the interstitial with the ad unit id resource and starts
        // loading it; every later myInterstitialAd call reuses this one ad object.
        MobileAds.initialize(this, getResources().getString(R.string.testads6));
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.testads6));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

    }

    private void myInterstitialAd() {
        // Shows the ad only when it is loaded; otherwise the call returns at once, so callers
        // never wait for an ad.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }

    }

    public boolean isNetworkAvailable(Context context) {
        // True only when an active network exists and reports connected; when getActiveNetworkInfo
        // returns null, the first test short-circuits to false.
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivity.getActiveNetworkInfo() != null && connectivity.getActiveNetworkInfo().isConnected();
    }

    //***********************************init*******************************************
    private void init() {

        // The helper is given this activity as its context.
        mydb = new DB_Helper(this);
        ///********************* for update attends*****************
        ed_update_attend_lec_number = (EditText) findViewById(R.id.ed_update_attend_lec_number);
        ed_attend__update_new_lec_number = (EditText) findViewById(R.id.ed_attend__update_new_lec_number);
        sp_add_update_attends_search_byname = (Spinner) findViewById(R.id.sp_add_update_attends_search_byname);
        tv_update_attend_name_stud = (TextView) findViewById(R.id.tv_update_attend_name_stud);
        tv_update_attend_group_show = (TextView) findViewById(R.id.tv_update_attend_group_show);
        rbg_update_attend_check = (RadioGroup) findViewById(R.id.rbg_update_attend_check);
        rb_update_attend_update_attend = (RadioButton) findViewById(R.id.rb_update_attend_update_attend);
        rb_update_attend_abs = (RadioButton) findViewById(R.id.rb_update_attend_abs);
        rbg_update_attend_pay = (RadioGroup) findViewById(R.id.rbg_update_attend_pay);
        rb_update_attend_paid = (RadioButton) findViewById(R.id.rb_update_attend_paid);
        rb_update_attend_no_paid = (RadioButton) findViewById(R.id.rb_update_attend_no_paid);
        btn_update_attend_name_show = (Button) findViewById(R.id.btn_update_attend_name_show);
        btn_update_attend_sure = (Button) findViewById(R.id.btn_update_attend_sure);
    }

    //******************start add_update_attends
    //********* show_add att by name*****************
    public void add_by_name() {
        // Collects the name column of every Students row in cursor order. Duplicate names appear
        // once per row, and an empty table leaves the spinner empty.
        ArrayList list1 = new ArrayList();
        Cursor cursor1 = mydb.selectAllfortable("Students");
        while (cursor1.moveToNext()) {
            String n = cursor1.getString(
                    cursor1.getColumnIndexOrThrow("name"));
            list1.add(n);
        }
        cursor1.close();
        // Uses the platform's simple spinner layouts for both the closed view and the drop-down
        // rows.
        adapter1 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, list1);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The prompt shows as the title of the dialog-mode picker.
        sp_add_update_attends_search_byname.setPrompt(getResources().getString(R.string.enter_stud_name).toString());
        sp_add_update_attends_search_byname.setAdapter(adapter1);
    }

    /**
     * Thin wrapper so that the show button's handler stays a single call.
     */
    private void getStudInfo() {
        checkandall();
    }

    private void checkandall() {
        try {
            // Reads every input again from the views; only _lec_number and _spStudSearch drive the
            // lookups in this method.
            _lec_number = ed_update_attend_lec_number.getText().toString().trim();
            _new_lec_num = ed_attend__update_new_lec_number.getText().toString().trim();
            _groupName = tv_update_attend_group_show.getText().toString().trim();
            _studName = tv_update_attend_name_stud.getText().toString().trim();

            // When the spinner has no items, getSelectedItem returns null, so toString throws here
            // and the outer catch shows the nul1 toast.
            _spStudSearch = sp_add_update_attends_search_byname.getSelectedItem().toString().trim();
            sp_add_update_attends_search_byname.setSelected(true);
            if (sp_add_update_attends_search_byname.getSelectedItem() == null) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.nul1), Toast.LENGTH_SHORT).show();
            }

            // Checks the typed old lecture number against the selected name. On false, only a
            // toast appears and every control stays in the lookup phase.
            Boolean lectureExists = mydb.check_Lecture_Exist(_lec_number, _spStudSearch);
            if (lectureExists == false) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.attended_no_exist).toString(), Toast.LENGTH_SHORT).show();
            } else {
                try {

                    // Locking the student choice and the old lecture number keeps the record
                    // checked here the same one that update_attend_add() later writes, since the
                    // update is keyed on that number and the name shown below.
                    sp_add_update_attends_search_byname.setEnabled(false);
                    sp_add_update_attends_search_byname.setBackgroundColor(getResources().getColor(R.color.pink_pressed));
                    tv_update_attend_name_stud.setEnabled(false);
                    tv_update_attend_name_stud.setBackgroundColor(getResources().getColor(R.color.pink_pressed));
                    tv_update_attend_group_show.setEnabled(false);
                    tv_update_attend_group_show.setBackgroundColor(getResources().getColor(R.color.pink_pressed));
                    btn_update_attend_name_show.setEnabled(false);
                    btn_update_attend_name_show.setBackgroundColor(getResources().getColor(R.color.pink_pressed));


                    // Unlocks all four radio buttons so an attendance and a payment choice can be
                    // made for the found record.
                    rb_update_attend_update_attend.setEnabled(true);
                    rb_update_attend_abs.setEnabled(true);
                    rb_update_attend_paid.setEnabled(true);
                    rb_update_attend_no_paid.setEnabled(true);

                    // Freezes the old lecture number and opens the new-number field with the
                    // normal input background.
                    ed_update_attend_lec_number.setEnabled(false);
                    ed_update_attend_lec_number.setBackgroundColor(getResources().getColor(R.color.pink_pressed));
                    ed_attend__update_new_lec_number.setEnabled(true);
                    ed_attend__update_new_lec_number.setBackgroundResource(R.drawable.inputs);

                    // The confirm button becomes usable only after a lecture has been found here.
                    btn_update_attend_sure.setEnabled(true);
                    btn_update_attend_sure.setBackgroundResource(R.drawable.buttons);

                    // Reads the name back from Students for the selected name, and the last
                    // matching row wins. The text placed in the view is what update_attend_add
                    // later uses as the student key.
                    Cursor cursor = mydb.selectAll("Students", "name", _spStudSearch);
                    while (cursor.moveToNext()) {
                        stname = cursor.getString(
                                cursor.getColumnIndexOrThrow("name"));
                    }
                    cursor.close();
                    tv_update_attend_name_stud.setText(stname);

                    // The group is found by matching the groups "students" column against the
                    // student name. When several groups match, the last one wins; with none it
                    // stays empty.
                    sgroup = "";
                    Cursor cursor1 = mydb.selectAll("groups", "students", _spStudSearch);
                    while (cursor1.moveToNext()) {
                        sgroup = cursor1.getString(
                                cursor1.getColumnIndexOrThrow("NAME"));
                    }
                    cursor1.close();
                    tv_update_attend_group_show.setText(sgroup);
                } catch (Exception e) {
                    // Any failure while filling the fields shows the generic nul1 toast, but the
                    // controls locked above stay locked.
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.nul1), Toast.LENGTH_SHORT).show();
                }

            }

        } catch (Exception e) {
            // Catches failures from reading the inputs or from the existence check, including an
            // empty spinner.
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.nul1), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Validates the form and then chooses between a direct save and a confirmation dialog. The
     * values it reads are read again by update_attend_add, so nothing here is passed on.
     */
    public void insert_update_attends() {
        try {
            _lec_number = ed_update_attend_lec_number.getText().toString().trim();
            _new_lec_num = ed_attend__update_new_lec_number.getText().toString().trim();
            _groupName = tv_update_attend_group_show.getText().toString().trim();
            _studName = tv_update_attend_name_stud.getText().toString().trim();

            _spStudSearch = sp_add_update_attends_search_byname.getSelectedItem().toString().trim();

            // The radio labels are read as shown on screen, so they depend on the active language
            // resources.
            _rbupdate_attend = rb_update_attend_update_attend.getText().toString().trim();
            _rbAbs = rb_update_attend_abs.getText().toString().trim();

            _rbPaid = rb_update_attend_paid.getText().toString().trim();
            _rbNoPaid = rb_update_attend_no_paid.getText().toString().trim();

            // getCheckedRadioButtonId gives -1 when nothing in the group is checked.
            // findViewById(-1) then returns null and getText throws, which the catch turns into a
            // toast.
            int selectedId1 = rbg_update_attend_check.getCheckedRadioButtonId();
            RadioButton radioButton1 = (RadioButton) findViewById(selectedId1);
            String _RadioValue1 = radioButton1.getText().toString().trim();

            int selectedId2 = rbg_update_attend_pay.getCheckedRadioButtonId();
            RadioButton radioButton2 = (RadioButton) findViewById(selectedId2);
            String _RadioValue2 = radioButton2.getText().toString().trim();


            // Blocks the save when the old number is empty or absent is the checked choice. A
            // successful save checks absent again, so attended has to be picked before every save.
            if (_lec_number.isEmpty() || rb_update_attend_abs.isChecked()) {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.must1).toString(), Toast.LENGTH_SHORT).show();

            } else {
                //in case no paid ask for confirmation first
                if (rb_update_attend_no_paid.isChecked() && (!_lec_number.isEmpty() || !rb_update_attend_abs.isChecked())) {
                    alert_pay();
                } else {
                    update_attend_add();
                }
            }

        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Confirmation for saving a record as unpaid: yes runs update_attend_add, and no closes the
     * dialog, leaving the form in the edit phase for another try.
     */
    public void alert_pay() {

        _studName = tv_update_attend_name_stud.getText().toString().trim();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.stud_add_title).toString());
        builder.setIcon(R.mipmap.info128);
        builder.setMessage(getResources().getString(R.string.stud_add_msg).toString());
        // Back and outside touches cannot dismiss it, so one of the two buttons must be chosen.
        builder.setCancelable(false);
        builder.setPositiveButton(getResources().getString(R.string.stud_add_yes).toString(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                update_attend_add();
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.stud_add_no).toString(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {


            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    ///***************************** update the attendance record in database
    public void update_attend_add() {
        // Reads every view again so the save uses what is on screen when it runs, whether it was
        // reached directly or through the dialog's yes button.
        try {
            _lec_number = ed_update_attend_lec_number.getText().toString().trim();
            _new_lec_num = ed_attend__update_new_lec_number.getText().toString().trim();
            _groupName = tv_update_attend_group_show.getText().toString().trim();
            _studName = tv_update_attend_name_stud.getText().toString().trim();

            _spStudSearch = sp_add_update_attends_search_byname.getSelectedItem().toString().trim();

            _rbupdate_attend = rb_update_attend_update_attend.getText().toString().trim();
            _rbAbs = rb_update_attend_abs.getText().toString().trim();

            _rbPaid = rb_update_attend_paid.getText().toString().trim();
            _rbNoPaid = rb_update_attend_no_paid.getText().toString().trim();

            // The text of the checked attendance button becomes the attend column value, so the
            // stored word is the label shown on screen.
            int selectedId1 = rbg_update_attend_check.getCheckedRadioButtonId();
            RadioButton radioButton1 = (RadioButton) findViewById(selectedId1);
            String _RadioValue1 = radioButton1.getText().toString().trim();

            int selectedId2 = rbg_update_attend_pay.getCheckedRadioButtonId();
            RadioButton radioButton2 = (RadioButton) findViewById(selectedId2);
            String _RadioValue2 = radioButton2.getText().toString().trim();

            int payId = rbg_update_attend_pay.getCheckedRadioButtonId();
            String _RadioValueNew;
            _RadioValueNew = "";

            // ABS stores a check mark for paid and a heavy cross for unpaid. With neither button
            // checked it stays an empty string.
            if (rb_update_attend_paid.isChecked()) {
                _RadioValueNew = "\u2713";
            } else if (rb_update_attend_no_paid.isChecked()) {
                _RadioValueNew = "\u2716";
            }

            // keep the old lecture number when no new one is given
            if (_new_lec_num.isEmpty()) {
                // Example: with old number 3 and the new field left blank, NUMBER is written as 3,
                // so the row keeps its lecture number while the other columns change.
                _new_lec_num = _lec_number;
            }
            // The column and value arrays pair up by position, so attend, ABS, NUMBER and mygroup
            // must stay in the same order and length in both. The old number and the shown name
            // are passed as the match values, and a result of -1 is treated as failure.
            long checkinsert = mydb.updateLecture("lectures", new String[]{"attend", "ABS", "NUMBER", "mygroup"}, new String[]{_RadioValue1, _RadioValueNew, _new_lec_num, _groupName}, _lec_number, _studName);

            ///save attends for student
            if (checkinsert != -1) {
                // On success every input is cleared so the next lookup starts empty.
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.stud_upadte_save).toString(), Toast.LENGTH_SHORT).show();
                tv_update_attend_name_stud.setText("");
                tv_update_attend_group_show.setText("");
                ed_attend__update_new_lec_number.setText("");
                ed_update_attend_lec_number.setText("");

                // Restores the lookup phase: the old number, spinner, name, group and show button
                // become enabled again with their normal backgrounds.
                ed_update_attend_lec_number.setEnabled(true);
                ed_update_attend_lec_number.setBackgroundColor(Color.parseColor("#91cecc"));
                // Both groups go back to absent and unpaid as the defaults for the next record.
                rb_update_attend_abs.setChecked(true);
                rb_update_attend_no_paid.setChecked(true);

                sp_add_update_attends_search_byname.setEnabled(true);
                sp_add_update_attends_search_byname.setBackgroundResource(R.drawable.inputs);
                tv_update_attend_name_stud.setEnabled(true);
                tv_update_attend_name_stud.setBackgroundColor(Color.parseColor("#91cecc"));
                tv_update_attend_group_show.setEnabled(true);
                tv_update_attend_group_show.setBackgroundColor(Color.parseColor("#91cecc"));
                btn_update_attend_name_show.setEnabled(true);
                btn_update_attend_name_show.setBackgroundResource(R.drawable.buttons);

                // Locks the edit phase again until the next successful lookup in checkandall.
                rb_update_attend_update_attend.setEnabled(false);
                rb_update_attend_abs.setEnabled(false);
                rb_update_attend_paid.setEnabled(false);
                rb_update_attend_no_paid.setEnabled(false);
                ed_attend__update_new_lec_number.setEnabled(false);
                ed_attend__update_new_lec_number.setText("");
                ed_attend__update_new_lec_number.setBackgroundColor(getResources().getColor(R.color.pink_pressed));

                btn_update_attend_sure.setEnabled(false);
                btn_update_attend_sure.setBackgroundColor(getResources().getColor(R.color.pink_pressed));


            } else {
                // On failure nothing is reset, so the user can adjust the values and press confirm
                // again.
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.stud_add_fal).toString(), Toast.LENGTH_SHORT).show();

            }

        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), ex.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }
    }

    //******************end add_update_attends
    //////////////////////////////random to color background *******************
    private void random_color() {

        try {
            // The phrase dialog is shown first, so it appears over the screen as it opens.
            myzakr();
            final ScrollView scr_attend_update = (ScrollView) findViewById(R.id.scr_attend_update);
            final LinearLayout lin_attend_update = (LinearLayout) findViewById(R.id.lin_attend_update);
            ActionBar actionBar;
            actionBar = getSupportActionBar();
            // The title is padded with spaces and wrapped in a font tag that Html.fromHtml parses.
            String title = "    " + getResources().getString(R.string.attend_update).toString() + "     ";
            // getSupportActionBar returns null when the theme has no action bar; the resulting
            // exception lands in the outer catch as a toast.
            actionBar.setTitle(Html.fromHtml("<font size='35 px'>" + title + "</font>"));
            actionBar.setIcon(R.drawable.mod2);
            actionBar.setDisplayShowHomeEnabled(true);

            // Nine hex colours, one of which is chosen for each target.
            String[] colors = {"#bdb76b", "#49c4af", "#9a7863", "#008080", "#ffa500", "#6897bb", "#088da5", "#827d6d", "#947c44"};

            Random ran = new Random();
            // The two picks are independent, so the body and the action bar can end up with the
            // same colour.
            String mycolor = (colors[ran.nextInt(colors.length)]);
            String mycolor2 = (colors[ran.nextInt(colors.length)]);
            // The colours are applied 10000 ms later through a Handler on the main thread; any
            // exception inside the runnable is swallowed there.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        scr_attend_update.setBackgroundColor(Color.parseColor(mycolor));
                        lin_attend_update.setBackgroundColor(Color.parseColor(mycolor));
                        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(mycolor2)));
                    } catch (Exception e) {
                    }
                }
            }, 10000);

        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), ex.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }


    }

    ///**************************myzakr
    private void myzakr() {
        try {
            // Eight phrases, one of which is picked at random for each showing.
            String[] dekr = {" سبحان الله"
                    , " الحمد لله",
                    " لا اله الا الله",
                    "الله أكبر ",
                    " سبحان الله وبحمده",
                    " سبحان الله العظيم",
                    " استغفر الله العظيم",
                    " صلى الله على محمد"};

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Inflated with no parent, because the dialog becomes the owner of this view.
            View layout = getLayoutInflater().inflate(R.layout.zaker, null);
            builder.setView(layout);
            // The back key cannot close the dialog, but setCanceledOnTouchOutside(true) below
            // still lets a touch outside it close the dialog.
            builder.setCancelable(false);
            final AlertDialog alertDialog = builder.create();
            alertDialog.setCanceledOnTouchOutside(true);
            alertDialog.show();
            Random ran = new Random();
            String phrase = (dekr[ran.nextInt(dekr.length)]);
            AnimatedTextView strokeTextView = (AnimatedTextView) layout.findViewById(R.id.strokeTextView);
            strokeTextView.setText(phrase.toString());
            // The stroke and italic animations run together on the same text view; the italic one
            // lasts 1000 ms.
            strokeTextView.createStrokeAnimator(0.05f).start();
            strokeTextView.createItalicAnimator(0.4f).setDuration(1000).start();

            // Closes the dialog after 1200 ms, shortly after the italic animation ends, so the
            // phrase shows only briefly.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    alertDialog.dismiss();
                }
            }, 1200);


        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), ex.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }


    }

    @Override
    public void onBackPressed() {
        // Back always opens Main_Attendance, and finish removes this screen so that returning does
        // not reach it again.
        Intent back = new Intent(Attendance_Update.this, Main_Attendance.class);
        startActivity(back);
        finish();
    }

    ///**********************************//
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Each item in the menu's group_part layout is handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.group_part, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The super result is ignored, and this method returns true for every item, including ids
        // it does not handle.
        super.onOptionsItemSelected(item);

        // Every branch except myHome2 tries to show the interstitial and then starts another
        // screen without finishing this one, so back returns here.
        if ((item.getItemId() == R.id.go_group1)) {
            myInterstitialAd();

            Intent add1 = new Intent(getApplicationContext(), Add_stud.class);
            startActivity(add1);
        } else
        if ((item.getItemId() == R.id.go_lec1)) {
            myInterstitialAd();

            Intent add = new Intent(getApplicationContext(), Create_Group.class);
            startActivity(add);
        } else if ((item.getItemId() == R.id.go_mark1)) {
            myInterstitialAd();

            Intent show = new Intent(getApplicationContext(), Update_Group.class);
            startActivity(show);
        } else if ((item.getItemId() == R.id.go_lec2)) {
            myInterstitialAd();

            Intent delete = new Intent(getApplicationContext(), Main_Attendance.class);
            startActivity(delete);
        } else if ((item.getItemId() == R.id.go_mark2)) {
            myInterstitialAd();

            Intent up = new Intent(getApplicationContext(), Main_Marks.class);
            startActivity(up);
        } else if ((item.getItemId() == R.id.go_del1)) {
            myInterstitialAd();

            Intent del1 = new Intent(getApplicationContext(), ALL_Groups.class);
            startActivity(del1);
        } else if ((item.getItemId() == R.id.go_del2)) {
            myInterstitialAd();

            Intent del2 = new Intent(getApplicationContext(), ALL_Stud_Groups.class);
            startActivity(del2);
        } else if ((item.getItemId() == R.id.go_main1)) {
            myInterstitialAd();

            Intent main = new Intent(getApplicationContext(), Open.class);
            startActivity(main);
        } else if ((item.getItemId() == R.id.myHome2)) {
            // Restarts this screen with its own intent, which discards any form state and the
            // locked or unlocked phase.
            Intent intent = getIntent();
            finish();
            startActivity(intent);
        }
        return true;
    }
}
