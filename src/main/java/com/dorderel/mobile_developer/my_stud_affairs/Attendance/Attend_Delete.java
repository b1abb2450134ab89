/*
 * Removes one attendance record from the "lectures" table, picked by a student name from a spinner
 * and a lecture number typed into a field. onCreate binds the views, fills the spinner from the
 * "Students" table and attaches two buttons. The lookup button (checkandall) confirms the record
 * exists, fills the read-only fields from the database, locks the form and enables only the
 * confirm button. The confirm button (delete_lecture) reads the locked values, asks for
 * confirmation, deletes the record and then clears and unlocks the form for the next lookup.
 * Around this it shows a banner ad when a network is connected, a short self-closing dialog, and a
 * delayed random background color.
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

public class Attend_Delete extends AppCompatActivity {

    //variables and make Db
    DB_Helper mydb;
    /**
     * Holds the student names in the order the cursor returns them. Duplicate names are kept, so
     * two students with the same name appear twice and both lead to the same lookup string.
     */
    ArrayAdapter adapter1;
    EditText ed_del_del_attend_lec_number;
    TextView tv_del_attend_name_stud, tv_del_attend_group_show, tv_del_attend_year_show, tv_del_attend_history_show;
    Spinner sp_add_del_del_attends_search_byname;
    Button btn_del_del_attend_sure, btn_del_del_attend_name_show;
    /**
     * The underscore-prefixed strings hold form values read at lookup or delete time. stname and
     * syear keep the last row read from the Students query, and sgroup and shistory keep the last
     * row of the lecture query. They are fields, so they keep their values from one lookup to the
     * next.
     */
    String _spStudSearch,_studName,_year,_history,_groupName,_lec_number,syear,stname;
    String shistory,sgroup;
    private AdView mAdView1;
    /**
     * Assigned only in myInterstitialAd_beReady, so that method must run before myInterstitialAd.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.attend__delete);
        // init must run first because every later step uses the views and the database helper it
        // sets up. An exception in any setup step jumps to the single toast below, and the button
        // listeners after that step are then never attached.
        try {
            init();
            add_by_name();
            random_color();
            myAds();
            myInterstitialAd_beReady();
            // Runs right after the load request. The load is asynchronous, so the ad shows here
            // only if isLoaded already reports true.
            myInterstitialAd();
            btn_del_del_attend_name_show.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Lookup step: it must succeed before the confirm button is enabled.
                    checkandall();
                }
            });
            btn_del_del_attend_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the confirmation dialog; the actual delete happens only in its
                    // positive button.
                    delete_lecture();
                }
            });
        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), ex.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * When no network is connected, the banner and its card are hidden. INVISIBLE keeps their
     * layout space, so the screen does not shift. Otherwise the ads library is initialized with an
     * id from resources and a banner is requested.
     */
    private void myAds() {

        mAdView1=(AdView)findViewById(R.id.adView42);
        CardView cardAds =(CardView)findViewById(R.id.card_ads42);

        if (!isNetworkAvailable(getApplicationContext())) {
            mAdView1.setVisibility(View.INVISIBLE);
            cardAds.setVisibility(View.INVISIBLE);
        }
        else {
            MobileAds.initialize(this,getResources().getString(R.string.testads2));

            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            mAdView1.loadAd(adRequest);
        }
    }

    /**
     * Initializes the ads library and creates and starts loading the interstitial. The same
     * resource string is passed as both the initialization id and the ad unit id.
     */
    public void myInterstitialAd_beReady()  {
        MobileAds.initialize(this,getResources().getString(R.string.testads6));

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.testads6));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    private void myInterstitialAd(){
        // Shows the ad only once it has loaded; otherwise it does nothing and does not retry.
        if (mInterstitialAd.isLoaded()){
            mInterstitialAd.show();
        }
    }

    public boolean isNetworkAvailable(Context context) {
        final ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        // Returns false when there is no active network, because the null check short-circuits
        // before isConnected is called. It returns true only when that network reports connected.
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    /**
     * Binds the database helper and every view used elsewhere; all other methods assume these
     * fields are set.
     */
    private void init() {
        mydb = new DB_Helper(Attend_Delete.this);
        ed_del_del_attend_lec_number = (EditText) findViewById(R.id.ed_del_del_attend_lec_number);
        sp_add_del_del_attends_search_byname = (Spinner) findViewById(R.id.sp_add_del_del_attends_search_byname);
        tv_del_attend_name_stud = (TextView) findViewById(R.id.tv_del_attend_name_stud);
        tv_del_attend_group_show = (TextView) findViewById(R.id.tv_del_attend_group_show);
        tv_del_attend_year_show = (TextView) findViewById(R.id.tv_del_attend_year_show);
        tv_del_attend_history_show = (TextView) findViewById(R.id.tv_del_attend_history_show);
        btn_del_del_attend_name_show = (Button) findViewById(R.id.btn_del_del_attend_name_show);
        btn_del_del_attend_sure = (Button) findViewById(R.id.btn_del_del_attend_sure);
    }

    /**
     * Fills the spinner with the "name" column of every Students row. With an empty table the
     * spinner has no selection, so checkandall and delete_lecture fail on getSelectedItem and fall
     * into their catch blocks.
     */
    public void add_by_name() {
        ArrayList arrayNames = new ArrayList();
        Cursor res = mydb.selectAllfortable("Students");
        while (res.moveToNext()) {
            String names = res.getString(res.getColumnIndexOrThrow("name"));
            arrayNames.add(names);
        }
        // Closed only after all names have been copied into the list, so the adapter never reads
        // from the cursor.
        res.close();
        adapter1 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, arrayNames);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_add_del_del_attends_search_byname
                .setPrompt(getResources().getString(R.string.enter_stud_name).toString());
        sp_add_del_del_attends_search_byname.setAdapter(adapter1);
    }

    /**
     * The existence check uses both the lecture number and the selected name. If no matching
     * record is found, a toast appears and the form stays editable. If one is found, the inputs
     * and the lookup button are disabled and tinted, the confirm button is enabled, and the name,
     * year, group and history fields are filled. Any exception shows the nul1 message.
     */
    private void checkandall() {
        try {
            // Of these captured values, only _lec_number and _spStudSearch are used in the queries
            // below; the text-view values are read but not consulted.
            _lec_number=ed_del_del_attend_lec_number.getText().toString().trim();
            _groupName=tv_del_attend_group_show.getText().toString().trim();
            _year=tv_del_attend_year_show.getText().toString().trim();
            _history=tv_del_attend_history_show.getText().toString().trim();
            _studName=tv_del_attend_name_stud.getText().toString().trim();
            _spStudSearch = sp_add_del_del_attends_search_byname.getSelectedItem().toString().trim();
            sp_add_del_del_attends_search_byname.setSelected(true);
            if (sp_add_del_del_attends_search_byname.getSelectedItem() == null) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.nul1), Toast.LENGTH_SHORT).show();
            }
            // For example, lecture "3" for the selected student is found only if a row matches
            // both that number and that name; the same number under another student does not
            // count.
            Boolean lectureExists = mydb.check_Lecture_Exist(_lec_number,_spStudSearch);
            if (!lectureExists) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.attended_no_exist).toString(), Toast.LENGTH_SHORT).show();

            } else {
                // Locking the spinner and the number field keeps the values that delete_lecture
                // reads the same as the ones just looked up.
                sp_add_del_del_attends_search_byname.setEnabled(false);
                sp_add_del_del_attends_search_byname.setBackgroundColor(getResources().getColor(R.color.pink_pressed));
                tv_del_attend_name_stud.setEnabled(false);
                tv_del_attend_name_stud.setBackgroundColor(getResources().getColor(R.color.pink_pressed));
                tv_del_attend_group_show.setEnabled(false);
                tv_del_attend_group_show.setBackgroundColor(getResources().getColor(R.color.pink_pressed));
                tv_del_attend_year_show.setEnabled(false);
                tv_del_attend_year_show.setBackgroundColor(getResources().getColor(R.color.pink_pressed));
                tv_del_attend_history_show.setEnabled(false);
                tv_del_attend_history_show.setBackgroundColor(getResources().getColor(R.color.pink_pressed));
                btn_del_del_attend_name_show.setEnabled(false);
                btn_del_del_attend_name_show.setBackgroundColor(getResources().getColor(R.color.pink_pressed));
                ed_del_del_attend_lec_number.setEnabled(false);
                ed_del_del_attend_lec_number.setBackgroundColor(getResources().getColor(R.color.pink_pressed));
                btn_del_del_attend_sure.setEnabled(true);
                btn_del_del_attend_sure.setBackgroundResource(R.drawable.buttons);
                // Queries Students by name; if several rows share the name, the loop leaves the
                // last row's name and school year in stname and syear.
                Cursor getname_of_student = mydb.selectAll("Students","name", _spStudSearch);
                while (getname_of_student.moveToNext()) {
                    stname = getname_of_student.getString(getname_of_student.getColumnIndexOrThrow("name"));
                    syear = getname_of_student.getString(getname_of_student.getColumnIndexOrThrow("school_year"));
                }
                getname_of_student.close();
                tv_del_attend_name_stud.setText(stname);
                tv_del_attend_year_show.setText(syear);
                // Reads the record's "mygroup" and "LEC_NUMBER" columns; the last returned row
                // wins, as with the student query.
                Cursor history = mydb.get_Lecture_history(_lec_number,_spStudSearch);
                while (history.moveToNext()) {
                    sgroup = history.getString(history.getColumnIndexOrThrow("mygroup"));
                    shistory = history.getString(history.getColumnIndexOrThrow("LEC_NUMBER"));
                }
                history.close();
                tv_del_attend_group_show.setText(sgroup);
                tv_del_attend_history_show.setText(shistory);
            }
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.nul1), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the confirmation dialog around a delete of "lectures" rows matching NAME and NUMBER.
     * The form is reset only when deleteMark returns something other than -1. On -1 the dialog
     * closes with no message and the form stays locked, so the user can confirm again.
     */
    public void delete_lecture() {
        try {
            AlertDialog.Builder myalert = new AlertDialog.Builder(this);
            myalert.setTitle(getResources().getString(R.string.stud_add_no1).toString());
            myalert.setMessage(getResources().getString(R.string.stud_add_msg2).toString());
            // With cancelable false, the back key and outside touches do not close the dialog;
            // only its two buttons do.
            myalert.setCancelable(false);
            // Values are read when the delete button is pressed, not when the dialog is confirmed.
            // The lecture number field is locked by the lookup, so the number sent to the delete
            // is the one that was looked up.
            _lec_number=ed_del_del_attend_lec_number.getText().toString().trim();
            _groupName=tv_del_attend_group_show.getText().toString().trim();
            _year=tv_del_attend_year_show.getText().toString().trim();
            _history=tv_del_attend_history_show.getText().toString().trim();
            _studName=tv_del_attend_name_stud.getText().toString().trim();
            _spStudSearch = sp_add_del_del_attends_search_byname.getSelectedItem().toString().trim();
            myalert.setPositiveButton(getResources().getString(R.string.delete_stud_delete).toString(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Uses the name and number captured before the dialog was built, through the
                    // activity fields. A later lookup that overwrote those fields would change
                    // what this click deletes.
                    long delete = mydb.deleteMark("lectures",
                            "NAME",_spStudSearch,"NUMBER",_lec_number);
                    if (delete != -1) {
                        Toast.makeText(getBaseContext(), getResources().getString(R.string.week_mar6).toString(), Toast.LENGTH_SHORT).show();
                        // The reset reverses the lookup's lock: the spinner, lookup button and
                        // number field are enabled again, the text fields are cleared, and the
                        // confirm button is disabled, so another delete needs a new lookup.
                        sp_add_del_del_attends_search_byname.setEnabled(true);
                        sp_add_del_del_attends_search_byname.setBackgroundResource(R.drawable.inputs);
                        tv_del_attend_name_stud.setText("");
                        tv_del_attend_name_stud.setBackgroundColor(Color.parseColor("#91cecc"));
                        tv_del_attend_group_show.setText("");
                        tv_del_attend_group_show.setBackgroundColor(Color.parseColor("#91cecc"));
                        tv_del_attend_year_show.setText("");
                        tv_del_attend_year_show.setBackgroundColor(Color.parseColor("#91cecc"));
                        tv_del_attend_history_show.setText("");
                        tv_del_attend_history_show.setBackgroundColor(Color.parseColor("#91cecc"));
                        btn_del_del_attend_name_show.setEnabled(true);
                        btn_del_del_attend_name_show.setBackgroundResource(R.drawable.buttons);
                        ed_del_del_attend_lec_number.setEnabled(true);
                        ed_del_del_attend_lec_number.setText("");
                        ed_del_del_attend_lec_number.setBackgroundResource(R.drawable.inputs);
                        btn_del_del_attend_sure.setEnabled(false);
                        btn_del_del_attend_sure.setBackgroundColor(getResources().getColor(R.color.pink_pressed));
                    }
                }
            });
            // Cancelling leaves the form exactly as the lookup left it, so the user can confirm
            // again.
            myalert.setNegativeButton(getResources().getString(R.string.cacaca).toString(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                }
            });
            AlertDialog ale = myalert.create();
            ale.show();
        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), ex.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the timed dialog first, then sets the action bar title and icon. It picks two colors
     * independently from the same nine-entry list, so they can be equal. After 10000 ms it applies
     * one color to the action bar and the other to both background layouts.
     */
    private void random_color() {
        try {
            myzakr();
            final ScrollView scr_attend_del = (ScrollView)findViewById(R.id.scr_attend_del);
            final LinearLayout lin_attend_del = (LinearLayout)findViewById(R.id.lin_attend_del);
            // The spaces pad the title on both sides, and the font tag is passed through
            // Html.fromHtml.
            String title ="    "+getResources().getString(R.string.attend_delete).toString()+"     ";
            ActionBar ab = getSupportActionBar();
            ab.setTitle(Html.fromHtml("<font size='35 px'>" + title + "</font>"));
            ab.setIcon(R.drawable.del2);
            // Created on the UI thread during onCreate, so the delayed runnable also runs on the
            // UI thread, where view changes are allowed.
            android.os.Handler handler = new android.os.Handler();

            ab.setDisplayShowHomeEnabled(true);
            String[] colors = {"#bdb76b", "#49c4af", "#9a7863", "#008080", "#ffa500",
                    "#6897bb", "#088da5", "#827d6d", "#947c44"};
            Random random1 = new Random();
            // nextInt(colors.length) returns 0 to 8 for the nine entries, so the index is always
            // in range.
            final String mycolor = colors[random1.nextInt(colors.length)];

            String[] colors2 = {"#bdb76b", "#49c4af", "#9a7863", "#008080", "#ffa500",
                    "#6897bb", "#088da5", "#827d6d", "#947c44"};
            Random random2 = new Random();
            final String mycolor2 = colors2[random2.nextInt(colors2.length)];

            handler.postDelayed(new Runnable() {
                public void run() {
                    // Errors here are swallowed, so a failed recolor leaves the default colors
                    // without a message.
                    try {
                        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(mycolor2)));
                        scr_attend_del.setBackgroundColor(Color.parseColor(mycolor));
                        lin_attend_del.setBackgroundColor(Color.parseColor(mycolor));
                    } catch (Exception e) {
                    }
                }
            }, 10000);
        }catch (Exception ex){
            Toast.makeText(getApplicationContext(), ex.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows a dialog inflated from the zaker layout, with one string picked at random from an
     * eight-entry array in an animated text view. The dialog closes by itself after 1200 ms.
     * Because setCanceledOnTouchOutside(true) is called on the created dialog, an outside touch
     * can also close it earlier, despite the builder's cancelable false.
     */
    private void myzakr() {
        try {
            final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            LayoutInflater inflater = getLayoutInflater();
            final View dialogView = inflater.inflate(R.layout.zaker, null);
            dialogBuilder.setView(dialogView);
            dialogBuilder.setCancelable(false);
            final AlertDialog alertDialog = dialogBuilder.create();
            alertDialog.setCanceledOnTouchOutside(true);
            alertDialog.show();
            String [] azkar ={" سبحان الله"," الحمد لله"," لا اله الا الله","الله أكبر "
                    ," سبحان الله وبحمده"," سبحان الله العظيم", " استغفر الله العظيم" ," صلى الله على محمد"};
            Random generatesp = new Random();
            String randomhadith = azkar [generatesp.nextInt(azkar.length)];
            final AnimatedTextView mText = (AnimatedTextView) dialogView.findViewById(R.id.strokeTextView);
            mText.setText(randomhadith.toString());
            // The stroke and italic animations start together; the italic one lasts 1000 ms, so it
            // ends before the 1200 ms dismissal.
            mText.createStrokeAnimator(0.05f).start();
            mText.createItalicAnimator(0.4f).setDuration(1000).start();
            android.os.Handler handler = new android.os.Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Dismissing an already closed dialog has no effect, so this is harmless after
                    // an outside touch.
                    alertDialog.dismiss();
                }
            }, 1200);
        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), ex.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void onBackPressed (){
        Intent gotoo = new Intent(this, Main_Attendance.class);
        startActivity(gotoo);
        finish();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        // The group_part menu is shared with other screens; returning true makes it visible.
        inflater.inflate(R.menu.group_part, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        if (item.getItemId() == R.id.go_group1) {
                Intent gotoo = new Intent(getApplicationContext(), Add_stud.class);
                startActivity(gotoo);
        } else if (item.getItemId() == R.id.go_lec1) {
                Intent gotoo = new Intent(getApplicationContext(), Create_Group.class);
                startActivity(gotoo);
        } else if (item.getItemId() == R.id.go_mark1) {
                Intent gotoo = new Intent(getApplicationContext(), Update_Group.class);
                startActivity(gotoo);
        } else if (item.getItemId() == R.id.go_lec2) {
                Intent gotoo = new Intent(getApplicationContext(), Main_Attendance.class);
                startActivity(gotoo);
        } else if (item.getItemId() == R.id.go_mark2) {
                Intent gotoo = new Intent(getApplicationContext(), Main_Marks.class);
                startActivity(gotoo);
        } else if (item.getItemId() == R.id.go_del1) {
                Intent gotoo = new Intent(getApplicationContext(), ALL_Groups.class);
                startActivity(gotoo);
        } else if (item.getItemId() == R.id.go_del2) {
                Intent gotoo = new Intent(getApplicationContext(), ALL_Stud_Groups.class);
                startActivity(gotoo);
        } else if (item.getItemId() == R.id.go_main1) {
                Intent gotoo = new Intent(getApplicationContext(), Open.class);
                startActivity(gotoo);
        } else if (item.getItemId() == R.id.myHome2) {
                Intent intent = getIntent();
                finish();
                startActivity(intent);
        }
        return true;
    }
}
