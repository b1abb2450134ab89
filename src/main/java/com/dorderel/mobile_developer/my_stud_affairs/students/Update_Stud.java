/*
 * Activity screen where the user picks an existing student by name from a spinner filled from the
 * Students table, picks a school year from a resource array, and rewrites that student's phone
 * numbers and year. On creation it wires the views and fills the name spinner. It shows a short
 * dialog, schedules random background colours, loads a banner ad when a network is up and preloads
 * an interstitial ad. A button click shows the interstitial if it is ready, then
 * update_student_data validates the inputs: it refuses, asks for confirmation through alert when a
 * phone is blank, or goes straight to checkandupdate, which looks the student up by name and
 * writes four columns back through DB_Helper.update.
 */
package com.dorderel.mobile_developer.my_stud_affairs.students;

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
import com.dorderel.mobile_developer.my_stud_affairs.groups.Main_Groups;
import com.dorderel.mobile_developer.my_stud_affairs.marks.Main_Marks;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.omega.animatedtext.AnimatedTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

public class Update_Stud extends AppCompatActivity {

    /**
     * Database helper created at the start of onCreate; add_by_name and checkandupdate both depend
     * on it being set first.
     */
    DB_Helper mydb;
    String [] myyears_school;
    /**
     * Both are Spinner widgets: ed_update_name lists student names read from the database,
     * auto_com_update lists school years from the years string array.
     */
    Spinner ed_update_name,auto_com_update;
    EditText ed_update_st_phone,ed_update_par_phone;
    Button btn_upade_data;
    /**
     * Trimmed copies of the current inputs, read again from the widgets at the start of both
     * update_student_data and checkandupdate, so the confirmation path writes whatever is on
     * screen when the positive button is pressed.
     */
    String _name,_st_phone,_par_phone,_auto_com;
    /**
     * ser_st receives the first column of the matching Students row in checkandupdate and stays
     * the empty string when no row matched.
     */
    String ser_st,_serial;
    RelativeLayout scr_upadate;
    LinearLayout lin_upadate;

    /**
     * Interstitial built and loaded once in myInterstitialAd_beReady during onCreate; every
     * navigation and the update button go through myInterstitialAd to show it.
     */
    private InterstitialAd mInterstitialAd;
    private AdView mAdView1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update__stud);

        // One try covers the whole setup, so an exception stops every later step and only its
        // message is shown as a toast.
        try {

            mydb=new DB_Helper(this);
            ed_update_name = (Spinner) findViewById(R.id.ed_update_name);
            ed_update_st_phone = (EditText) findViewById(R.id.ed_update_st_phone);
            ed_update_par_phone = (EditText) findViewById(R.id.ed_update_par_phone);
            auto_com_update = (Spinner) findViewById(R.id.auto_com_update);

            btn_upade_data = (Button) findViewById(R.id.btn_upade_data);

            scr_upadate = (RelativeLayout) findViewById(R.id.scr_upadate);
            lin_upadate = (LinearLayout) findViewById(R.id.lin_upadate);

            // Must follow the view lookups and the DB_Helper creation above, because it reads from
            // mydb and fills ed_update_name.
            add_by_name();
            random_color();


            myAds();
            myInterstitialAd_beReady();

            // The array is copied into an ArrayList so the adapter owns a list of its own.
            myyears_school=getResources().getStringArray(R.array.years);
            ArrayList<String>mylist22=new ArrayList<String>((Arrays.asList(myyears_school)));

            ArrayAdapter<String>arr22=new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,mylist22){

                @Override
                public View getDropDownView(int position, View cov, ViewGroup parent)
                {
                    View mview2=super.getDropDownView(position, cov, parent);
                    TextView mytext22=(TextView)mview2;

                    // Alternating drop-down shades: odd positions such as 1 and 3 get the lighter
                    // orange, even positions such as 0 and 2 the darker one.
                    if(position%2==1){
                        mytext22.setBackgroundColor(Color.parseColor("#FFF9A600"));
                    }else{
                        mytext22.setBackgroundColor(Color.parseColor("#FFE49200"));

                    }

                    return mview2;

                }

            };

            // The prompt is the title shown when the spinner opens its choice dialog.
            auto_com_update.setPrompt(getResources().getString(R.string.add_stud_year).toString());
            arr22.setDropDownViewResource(R.layout.spinner_item22);
            auto_com_update.setAdapter(arr22);

            btn_upade_data.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                   // The ad is tried first; when it has not loaded nothing is shown and the update
                   // still runs straight away.
                   myInterstitialAd();

                    update_student_data();

                }
            });


        }catch (Exception e){
            Toast.makeText(getApplicationContext(),e.getMessage().toString(),Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * When no network is connected the ad view and its card are made INVISIBLE, so they keep their
     * layout space; otherwise MobileAds is initialised and a banner request is loaded.
     */
    private void myAds() {

        mAdView1 = findViewById(R.id.adView23);

        CardView myCard=findViewById(R.id.card_ads23);

        if (!isNetworkAvailable(getApplicationContext())) {

            mAdView1.setVisibility(View.INVISIBLE);
            myCard.setVisibility(View.INVISIBLE);

        } else {

            MobileAds.initialize(this, getResources().getString(R.string.testads1));
            AdRequest adRequest1 = new AdRequest.Builder().build();
            mAdView1.loadAd(adRequest1);

        }



    }

    /**
     * Initialises MobileAds, creates the interstitial with its unit id from resources and starts
     * loading it in the background.
     */
    public  void myInterstitialAd_beReady(){

        MobileAds.initialize(this, getResources().getString(R.string.testads6));
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.testads6));

        mInterstitialAd.loadAd(new AdRequest.Builder().build());


    }

    /**
     * Shows the ad only once loading has finished, so calling this early or after a failed load
     * does nothing.
     */
    private void myInterstitialAd (){

        if(mInterstitialAd.isLoaded()){
            mInterstitialAd.show();
        }

    }

    /**
     * True only when an active network exists and reports itself connected; the null check comes
     * first so isConnected is never called on a missing network.
     */
    public boolean isNetworkAvailable(final Context context) {
        final ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    /**
     * Reads every row of the Students table and puts each name, in cursor order, into the name
     * spinner with the same alternating drop-down colours as the year spinner.
     */
    public void add_by_name(){
        try {

            ArrayList<String> spinListmy = new ArrayList<String>();

            Cursor getdata = mydb.selectAllfortable("Students");

            // The cursor starts before the first row, so moveToNext visits each row once; an empty
            // table leaves the spinner with no items.
            while (getdata.moveToNext()){
                String name = getdata.getString(getdata.getColumnIndexOrThrow("name"));
                spinListmy.add(name);

            }

            ArrayAdapter<String> arrAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, spinListmy){

                @Override
                public View getDropDownView(int position, View cov, ViewGroup parent)
                {
                    View view=super.getDropDownView(position, cov, parent);
                    TextView mytext_spin=(TextView)view;

                    if(position%2==1){
                        mytext_spin.setBackgroundColor(Color.parseColor("#FFF9A600"));
                    }else{
                        mytext_spin.setBackgroundColor(Color.parseColor("#FFE49200"));

                    }

                    return view;

                }

            };

            ed_update_name.setPrompt(getResources().getString(R.string.choose_stud).toString());
            arrAdapter.setDropDownViewResource(R.layout.spinner_item22);
            ed_update_name.setAdapter(arrAdapter);

        }catch (Exception e){
            Toast.makeText(getApplicationContext(),e.getMessage().toString(),Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the short phrase dialog, styles the action bar title and icon, then schedules a colour
     * change for later.
     */
    private void random_color(){
        try {

            myzakr();

            // size in the PX
            String total_pagename = "    "+getResources().getString(R.string.update_stud_title).toString()+"     ";
            ActionBar actionBar = getSupportActionBar();
            // The title is passed as HTML, with the padded text wrapped in a font tag.
            actionBar.setTitle(Html.fromHtml("<font size='"+35+ " px'>" + total_pagename +"</font>"));
            actionBar.setIcon(R.drawable.mod);
            actionBar.setDisplayShowHomeEnabled(true);

            String [] colors={"#bdb76b","#49c4af","#9a7863","#008080","#ffa500","#6897bb","#088da5","#827d6d","#947c44"};
            // Two independent picks from the nine colours, one for the page and one for the action
            // bar; they can turn out the same.
            final String mycolor= colors[new Random().nextInt(colors.length)];
            final String mycolor2= colors[new Random().nextInt(colors.length)];


            // The colours are applied 10000 ms after onCreate; any exception inside run is caught
            // and ignored, so no toast appears.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    try {

                        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(mycolor2)));
                        scr_upadate.setBackgroundColor(Color.parseColor(mycolor));
                        lin_upadate.setBackgroundColor(Color.parseColor(mycolor));


                    }catch (Exception w){

                    }

                }
            },10000);

        }catch (Exception e){
            Toast.makeText(getApplicationContext(),e.getMessage().toString(),Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows a dialog that the back key cannot close (setCancelable false) but a touch outside can,
     * with one phrase chosen at random from the list and animated, and closes it by itself after
     * 1200 ms.
     */
    private void myzakr(){

        try {
            AlertDialog.Builder mybuilder = new AlertDialog.Builder(Update_Stud.this);

            View myview = getLayoutInflater().inflate(R.layout.zaker,null);
            mybuilder.setView(myview);

            mybuilder.setCancelable(false);
            final AlertDialog dialog2 = mybuilder.create();
            dialog2.setCanceledOnTouchOutside(true);

            dialog2.show();


            String [] myzakar={" سبحان الله"," الحمد لله"," لا اله الا الله","الله أكبر "," سبحان الله وبحمده"," سبحان الله العظيم", " استغفر الله العظيم", " صلى الله على محمد" };

            String zakr= myzakar[new Random().nextInt(myzakar.length)];

            AnimatedTextView mText = (AnimatedTextView) myview.findViewById(R.id.strokeTextView);
            mText.setText(zakr.toString());

            // Two animations are started on the same text view, the italic one running for 1000
            // ms, shorter than the 1200 ms before the dialog is dismissed.
            mText.createStrokeAnimator(0.05f)
                    .start();


            mText.createItalicAnimator(0.4f)
                    .setDuration(1000)
                    .start();


            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialog2.dismiss();
                }
            },1200);

        }catch (Exception e){
            Toast.makeText(getApplicationContext(),e.getMessage().toString(),Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Validates the current inputs and chooses one of three paths: an error toast, the
     * confirmation dialog, or a direct update.
     */
    public void update_student_data(){

        try {

            // With no student in the spinner getSelectedItem returns null, so toString throws here
            // and the catch at the end shows the nul1 toast instead of going on.
            _name=ed_update_name.getSelectedItem().toString().trim();
            _st_phone=ed_update_st_phone.getText().toString().trim();
            _par_phone=ed_update_par_phone.getText().toString().trim();
            _auto_com=auto_com_update.getSelectedItem().toString().trim();

            ed_update_name.setSelected(true);
            if(ed_update_name.getSelectedItem() == null){
                Toast.makeText(getApplicationContext(),getResources().getString(R.string.nul1),Toast.LENGTH_SHORT).show();
            }


            // Example: a name and a year are chosen, the student phone is filled and the parent
            // phone is left empty, so the first test fails and the second one opens the
            // confirmation dialog.
            if(_name.isEmpty()==true || _auto_com.isEmpty()==true){

                Toast.makeText(getApplicationContext(),getResources().getString(R.string.exist10).toString(),Toast.LENGTH_SHORT).show();

            }

            else if(_name.isEmpty()==false && _auto_com.isEmpty()==false &&( _st_phone.isEmpty()==true||_par_phone.isEmpty()==true)){
                alert();

            }
            else if(_name.isEmpty()==false && _auto_com.isEmpty()==false && _st_phone.isEmpty()==false && _par_phone.isEmpty()==false ){


                // Both phones are filled, so the update runs with no confirmation.
                checkandupdate();
            }

            else{
                Toast.makeText(getApplicationContext(),getResources().getString(R.string.exist11).toString(),Toast.LENGTH_SHORT).show();
            }



        }catch (Exception e){

            Toast.makeText(getApplicationContext(),getResources().getString(R.string.nul1),Toast.LENGTH_SHORT).show();
        }



    }

    /**
     * Confirmation dialog for an update with a blank phone; the positive button runs
     * checkandupdate, and the negative button closes the dialog without writing anything.
     */
    public void alert(){
        try {


            AlertDialog.Builder myalert=new AlertDialog.Builder(Update_Stud.this);
            View myview=getLayoutInflater().inflate(R.layout.bulider_custom_update,null);
            myalert.setView(myview);

            myalert.setTitle(getResources().getString(R.string.exist13).toString());
            myalert.setCancelable(false);
            myalert.setPositiveButton(getResources().getString(R.string.exist14).toString(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                    checkandupdate();

                }
            });

            myalert.setNegativeButton(getResources().getString(R.string.cacaca).toString(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {


                }
            });


            myalert.create().show();
        }catch (Exception e){
            Toast.makeText(getApplicationContext(),e.getMessage().toString(),Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Reads the inputs again, finds the chosen student's row, and when one is found writes name,
     * both phones and school year back to that row.
     */
    public void checkandupdate(){
        try {
            _name=ed_update_name.getSelectedItem().toString().trim();
            _st_phone=ed_update_st_phone.getText().toString().trim();
            _par_phone=ed_update_par_phone.getText().toString().trim();
            _auto_com=auto_com_update.getSelectedItem().toString().trim();
            ed_update_name.setSelected(true);

            if(ed_update_name.getSelectedItem() == null){
                Toast.makeText(getApplicationContext(),getResources().getString(R.string.nul1),Toast.LENGTH_SHORT).show();
            }

            // Reset before the lookup so a value from an earlier call cannot count as a match.
            ser_st="".toString().trim();

            // The loop keeps overwriting ser_st, so with several rows under one name the first
            // column of the last row is kept.
            Cursor get_serial=mydb.selectAll("Students","name",_name);

            if(get_serial.moveToFirst()){

                do{
                    ser_st=get_serial.getString(0);


                }while(get_serial.moveToNext());

            }


            // No row found, so the exist15 toast is shown and the write below is skipped.
            if(ser_st==("").toString().trim()){
                Toast.makeText(getApplicationContext(),getResources().getString(R.string.exist15).toString(),Toast.LENGTH_SHORT).show();
            }

            if(ser_st!=("").toString().trim()) {
                // The row is selected by the name column and name is rewritten with the same
                // value, so only the phones and the year really change.
                long y = mydb.update("Students", new String[]{"name", "student_phone", "parent_phone", "school_year",}, new String[]{_name, _st_phone, _par_phone, _auto_com}, "name", _name);

                // A result of -1 is taken as failure: no toast, and the fields keep their text.
                if (!(y == -1)) {

                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.exist16).toString(), Toast.LENGTH_SHORT).show();
                    // After a successful write only the phone fields are cleared; both spinners
                    // keep their selection.
                    ed_update_st_phone.setText("");
                    ed_update_par_phone.setText("");

                }
            }
        }catch (Exception e){
            // Any exception during the lookup or the write ends up here as the nul2 toast.
            Toast.makeText(getApplicationContext(),getResources().getString(R.string.nul2),Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Goes to Main_Students and finishes this activity, so the back key does not return to this
     * screen.
     */
    @Override
    public void onBackPressed() {

        myInterstitialAd();
        startActivity(new Intent(Update_Stud.this, Main_Students.class));
        finish();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        super.onCreateOptionsMenu(menu);

        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.studends_part, menu);

        return true;

    }

    /**
     * Each navigation item tries the interstitial, then starts its target screen without finishing
     * this one; myHome4 reloads this screen by finishing it and starting its own intent, which
     * runs the setup again and fills the spinners afresh.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        super.onOptionsItemSelected(item);

        try {


            if (item.getItemId()==R.id.go_group){

                 myInterstitialAd();
                 startActivity(new Intent(getApplicationContext(), Main_Groups.class));


            }else if (item.getItemId()==R.id.go_lec){

                 myInterstitialAd();
                 startActivity(new Intent(getApplicationContext(), Main_Attendance.class));


            }else if (item.getItemId()==R.id.go_mark){

                 myInterstitialAd();
                 startActivity(new Intent(getApplicationContext(), Main_Marks.class));


            }else if (item.getItemId()==R.id.go_del){

                 myInterstitialAd();
                 startActivity(new Intent(getApplicationContext(), Delete_Stud.class));


            }else if (item.getItemId()==R.id.go_main){

                 myInterstitialAd();
                 startActivity(new Intent(getApplicationContext(), Open.class));



            }else if(item.getItemId()==R.id.myHome4){

                Intent i=getIntent();
                finish();
                startActivity(i);

            }


        }catch (Exception e){
            Toast.makeText(getApplicationContext(),e.getMessage().toString(),Toast.LENGTH_SHORT).show();
        }
        // Returns true for every item, so each selection counts as handled, including ids that
        // match no branch.
        return true;

    }
}
