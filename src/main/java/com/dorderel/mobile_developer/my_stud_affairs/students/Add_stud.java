/*
 * Collects a new student's name, serial, two phone numbers and school year, then saves them as a
 * row in the Students table through DB_Helper unless a student with the same serial or the same
 * name already exists. The button handler click calls addUser, which validates the fields. addUser
 * either asks for confirmation through alert when a phone is blank, or goes straight to
 * checkandinsert, which repeats the lookups and does the insert. On creation the screen also shows
 * a short animated phrase dialog, recolours itself after a delay and loads banner and interstitial
 * ads. The menu opens the app's other sections.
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
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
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

import java.util.Random;

public class Add_stud extends AppCompatActivity {

    /**
     * Database helper created in onCreate and used by checkandinsert for both the duplicate
     * lookups and the insert.
     */
    DB_Helper mydb;
    //creat opjects of filed entering

    EditText ed_add_name,ed_add_serial,ed_add_st_phone,ed_add_par_phone;
    //final string
    String _name,_serial,_st_phone,_par_phone,_auto_com;
    /**
     * Result of the serial lookup in checkandinsert().
     */
    String ser_st; //in select
    /**
     * Result of the name lookup in checkandinsert().
     */
    String ser_st2; //in select
    //school year
    String[] myyears_school;
    //string of adapter
    ArrayAdapter adapter2;
    /**
     * School-year spinner whose entries come from the years string array; its selected item is
     * read as the school_year value.
     */
    Spinner auto_com;
    //aleret builder
    AlertDialog.Builder alertDialogBuilder2;
    /**
     * Root and inner layouts that the delayed task in random_color recolours, so they must be
     * found before random_color runs.
     */
    RelativeLayout scr_add;
    LinearLayout lin_add;
    //ads
    private AdView mAdView1;
    /**
     * Interstitial ad loaded once in onCreate by myInterstitialAd_beReady and shown by
     * myInterstitialAd before saving or navigating.
     */
    private InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_stud);
        try {
            //instaling mydatabase object
            mydb = new DB_Helper(this);

            //box of text
            ed_add_name = (EditText)findViewById(R.id.ed_add_name);
            // Each EditText is read and trimmed again at save time, so these references must be
            // bound before any click can reach addUser.
            ed_add_serial = (EditText)findViewById(R.id.ed_add_serial);
            ed_add_st_phone = (EditText)findViewById(R.id.ed_add_st_phone);
            ed_add_par_phone = (EditText)findViewById(R.id.ed_add_par_phone);
            //spinner of school year
            auto_com = (Spinner)findViewById(R.id.auto_com);
            //layout from xml file....restart the color
            scr_add = (RelativeLayout)findViewById(R.id.scr_add);
            lin_add = (LinearLayout)findViewById(R.id.lin_add);
            //instaling opjects adapter to myyears_school string array
            myyears_school = getResources().getStringArray(R.array.years);
       // instaling opjects adapter2 to myyears_school
            adapter2 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, myyears_school);
         // to do setpromt to auto spinner
            auto_com.setPrompt(getResources().getString(R.string.add_stud_year).toString());
            //setDropPown to spinner
            adapter2.setDropDownViewResource(R.layout.spinner_textview);
            //setAdapter to auto_spinner
            auto_com.setAdapter(adapter2);

            // Runs after all views are bound, because random_color schedules a task that uses
            // scr_add and lin_add ten seconds later.
            random_color();
            myAds();
            myInterstitialAd_beReady();

            //dialog builder
            alertDialogBuilder2 = new AlertDialog.Builder(this);
        }catch (Exception e)
        {
            // Any failure while setting up views, the adapter or ads is only reported as a short
            // toast, and the activity stays open.
            Toast.makeText(getApplicationContext(),e.getMessage().toString(),Toast.LENGTH_SHORT).show();
        }


    }

    private void myAds() {
        // The banner and its card are both hidden when offline, so no empty ad space is shown;
        // otherwise the SDK is initialised and a banner request is sent.
        mAdView1 = (AdView)findViewById(R.id.adView22);
        CardView card_ads = (CardView)findViewById(R.id.card_ads22);
        if(!isNetworkAvailable(getApplicationContext()))
        {
            mAdView1.setVisibility(View.INVISIBLE);
            card_ads.setVisibility(View.INVISIBLE);
        }else
        {
            MobileAds.initialize(this, getResources().getString(R.string.testads1));
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView1.loadAd(adRequest);
        }
    }
    public void myInterstitialAd_beReady() {
        // Loads the interstitial without checking the network, unlike myAds; if loading fails,
        // myInterstitialAd simply finds it not loaded.
        MobileAds.initialize(this, getResources().getString(R.string.testads5));
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.testads5));
        AdRequest adIRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adIRequest);
    }
    private void myInterstitialAd()
    {
        // Shows the ad only if it has finished loading; otherwise the caller carries on with no
        // ad.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager conn = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Counts as available only when there is an active network and it reports connected; no
        // active network gives false.
        return (conn.getActiveNetworkInfo() != null && conn.getActiveNetworkInfo().isConnected());
    }
    //for make random color
    private void random_color() {
        try {
        // Shows the animated phrase dialog first, then styles the action bar with a padded,
        // HTML-sized title and an icon.
        myzakr();
            String title="    "+getResources().getString(R.string.title1).toString()+"     ";
            ActionBar bar = getSupportActionBar();
            bar.setTitle(Html.fromHtml("<font size='35 px'>"+title+"</font>"));
          //to implement icon to action bar
            bar.setIcon(R.drawable.add);
            bar.setDisplayShowHomeEnabled(true);
            //make array of color
            String[] colors2={"#bdb76b","#49c4af","#9a7863","#008080","#ffa500","#6897bb","#088da5","#827d6d","#947c44"};
            //instaling new opject from RandomInt to here
            final String mycolor = colors2[new Random().nextInt(colors2.length)];
            // The two colours are drawn independently from the same nine entries, so the action
            // bar and the layouts may get the same colour; with nine entries, one draw in nine
            // matches.
            final String mycolor2 = colors2[new Random().nextInt(colors2.length)];
            // The colour change is delayed by 10000 ms, and any exception inside the task is
            // swallowed, so a late failure never reaches the user.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        //change colors
                        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(mycolor2)));

                        scr_add.setBackgroundColor(Color.parseColor(mycolor));
                        lin_add.setBackgroundColor(Color.parseColor(mycolor));
                    }catch (Exception e){}

                }
            },10000);

        }catch (Exception e)
        {
            Toast.makeText(getApplicationContext(),e.getMessage().toString(),Toast.LENGTH_SHORT).show();
        }

    }
    //dialog closes after 1.2 seconds
    private void myzakr() {
        try {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(Add_stud.this);
        View mView = getLayoutInflater().inflate(R.layout.zaker, null);
        mBuilder.setView(mView);
        // Back cannot cancel the dialog, but a touch outside it can, and the delayed dismiss below
        // closes it in any case.
        mBuilder.setCancelable(false);
        final AlertDialog dialog = mBuilder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        //عناوين أذكار
        String[] myzakr = {" سبحان الله"," الحمد لله"," لا اله الا الله","الله أكبر "," سبحان الله وبحمده"," سبحان الله العظيم"," استغفر الله العظيم"," صلى الله على محمد"};

        //instaling new opject from RandomInt to here
        final String zakr = myzakr[new Random().nextInt(myzakr.length)];
        // The text view is looked up in the inflated dialog view, not the activity layout, because
        // the dialog owns it.
        AnimatedTextView textView = (AnimatedTextView) mView.findViewById(R.id.strokeTextView);
        textView.setText(zakr.toString());
        textView.createStrokeAnimator(0.05f).start();
        textView.createItalicAnimator(0.4f).setDuration(1000).start();
        // Dismisses the dialog 1200 ms after it is shown, while the italic animation runs for 1000
        // ms of that time.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        },1200);
        }catch (Exception e)
        {
            Toast.makeText(getApplicationContext(),e.getMessage().toString(),Toast.LENGTH_SHORT).show();
        }
    }
    //function in xml for action button
    public void click(View view) {
        addUser();
    }

    /**
     * Blank name, serial or year shows a toast and saves nothing. With those filled but a blank
     * phone, for example name "Ali", serial "12", student phone "" and parent phone "555", the
     * confirmation dialog opens instead. Only when all five fields are filled does the save go
     * straight to checkandinsert.
     */
    public void addUser() {
        try {
            //inser ads
            myInterstitialAd();
            //pass xml fild to string
            _name = ed_add_name.getText().toString().trim();
            _serial = ed_add_serial.getText().toString().trim();
            _st_phone = ed_add_st_phone.getText().toString().trim();
            _par_phone = ed_add_par_phone.getText().toString().trim();
            _auto_com = auto_com.getSelectedItem().toString().trim();
            //if name and serial empty OR school year
            if (_name.isEmpty() || _serial.isEmpty() || _auto_com.isEmpty()) {
                //Toast it if the user forget to enter any thing....but allow student to let th phone is empty
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.exist8).toString(), Toast.LENGTH_SHORT).show();
            } else if(!_name.isEmpty() &&!_serial.isEmpty() && !_auto_com.isEmpty() &&(_st_phone.isEmpty() || _par_phone.isEmpty()))
                alert();
            else if(!_name.isEmpty() && !_serial.isEmpty() && !_auto_com.isEmpty() && !_st_phone.isEmpty() && !_par_phone.isEmpty() )
                checkandinsert();
            else
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.exist9).toString(), Toast.LENGTH_SHORT).show();
        }catch (Exception e)
        {
            // Any exception while reading fields, for example a spinner with no selected item,
            // ends in a generic toast and no save.
            Toast.makeText(getApplicationContext(),getResources().getString(R.string.nul1),Toast.LENGTH_SHORT).show();
        }
    }
    //if phone is empty
    public void alert()
    {
        try {
            // The dialog cannot be cancelled with back, so the user must choose: the positive
            // button saves the student with the blank phone, and the negative button only shows a
            // toast.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            LayoutInflater inflater = getLayoutInflater();
            View view=inflater.inflate(R.layout.custom_bulider,null);
            builder.setView(view);
            builder.setTitle(getResources().getString(R.string.exist7).toString());
            builder.setIcon(R.mipmap.info128);
            builder.setCancelable(false);
            builder.setPositiveButton(getResources().getString(R.string.exist5).toString(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    checkandinsert();
                }
            });
            builder.setNegativeButton(getResources().getString(R.string.exist6).toString(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Toast.makeText(getApplicationContext(),getResources().getString(R.string.exist4).toString(),Toast.LENGTH_SHORT).show();
                }
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }catch (Exception e)
        {
            Toast.makeText(getApplicationContext(),e.getMessage().toString(),Toast.LENGTH_SHORT).show();
        }
    }
    //to check if this student is already exist
    public void checkandinsert()
    {
        // The fields are read again here because this method also runs from the alert's positive
        // button, so the current text is used at the moment of saving.
        try
        {
            //to pass textField to string
            _name = ed_add_name.getText().toString().trim();
            _serial = ed_add_serial.getText().toString().trim();
            _st_phone = ed_add_st_phone.getText().toString().trim();
            _par_phone = ed_add_par_phone.getText().toString().trim();
            _auto_com = auto_com.getSelectedItem().toString().trim();
            //here to implemention select query
            ser_st="".toString().trim();
            // Each loop keeps column 0 of the last matching row, so any match replaces the empty
            // value; the cursor is closed before the next query.
            Cursor check_st = mydb.selectAll("Students","serial",_serial);
            if (check_st.moveToFirst()) {
                do {
                    ser_st=check_st.getString(0);
                } while (check_st.moveToNext());
            }
            check_st.close();
            ser_st2="".toString().trim();
            // A second lookup by name means a new student is refused even when only the name
            // repeats and the serial is new.
            Cursor check_st2 = mydb.selectAll("Students","name",_name);
            if (check_st2.moveToFirst()) {
                do {
                    ser_st2=check_st2.getString(0);
                } while (check_st2.moveToNext());
            }
            check_st2.close();

            //if not exist....insert name,serial,phones,school year
            if (ser_st == "".toString().trim() && ser_st2=="".toString().trim())
            {
                //insert query
                long answer = mydb.insert("Students",
                        new String[]{"name","serial","student_phone","parent_phone","school_year"},
                        new String[]{_name, _serial,_st_phone,_par_phone,_auto_com});

                //chech
                if (answer != -1) {
                    //make action reults
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.toast_saved).toString(), Toast.LENGTH_SHORT).show();
                    //after insert action, cler the text
                    ed_add_name.setText("");
                    ed_add_serial.setText("");
                    ed_add_st_phone.setText("");
                    ed_add_par_phone.setText("");
                } else
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.exist2).toString(), Toast.LENGTH_SHORT).show();
            }
            //if  exist
            else
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.exist1).toString(), Toast.LENGTH_SHORT).show();
        }
        catch (Exception e)
        {
            // Any failure during lookup or insert, including a database error, is reported with
            // one generic toast.
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.exist3).toString(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Back opens the students main screen and finishes this one, so returning later starts a
        // fresh form instead of resuming this one.
        Intent intent=new Intent(this,Main_Students.class);
        startActivity(intent);
        finish();
    }

    //making menu,job for show option
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //to call the pavrentclas
        super.onCreateOptionsMenu(menu);
        //inflate menu and add it to the action bar
        MenuInflater myMenu = getMenuInflater();
        // The students menu gives the navigation targets handled in onOptionsItemSelected.
        myMenu.inflate(R.menu.studends_part,menu);

        return true;
    }
    //making action option,job for action options
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        //for go_group button
        if(item.getItemId() == R.id.go_group)

        {
            // Each section item first tries to show the interstitial and then starts its screen,
            // leaving this activity on the back stack.
            myInterstitialAd();
            Intent intent=new Intent(getApplicationContext(),Main_Groups.class);
            startActivity(intent);
        }else if (item.getItemId() == R.id.go_lec){
            myInterstitialAd();
            Intent   intent = new Intent(getApplicationContext(), Main_Attendance.class);
            startActivity(intent);
        }else if (item.getItemId() == R.id.go_mark){
            myInterstitialAd();
            Intent   intent = new Intent(getApplicationContext(), Main_Marks.class);
            startActivity(intent);
        }else if (item.getItemId() == R.id.go_del){
            myInterstitialAd();
            Intent   intent = new Intent(getApplicationContext(), Delete_Stud.class);
            startActivity(intent);
        }else  if (item.getItemId() == R.id.go_main){
            myInterstitialAd();
            Intent   intent = new Intent(getApplicationContext(), Open.class);
            startActivity(intent);
        }else if(item.getItemId() == R.id.myHome4){
            // Restarts this screen by finishing and relaunching its own intent, which clears the
            // form and runs onCreate again, with a new phrase dialog and new random colours.
            Intent   intent = getIntent();
            finish();
            startActivity(intent);
        }

        // Returns true for every item, including ones not matched above, so the selection always
        // counts as handled here.
        return true;
    }
}
