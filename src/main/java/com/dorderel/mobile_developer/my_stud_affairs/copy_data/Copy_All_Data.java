/*
 * Lets the user copy each main table (students, groups, lectures, marks) into a matching backup
 * table, or open the screen listing all student groups. onCreate wires the five buttons to
 * onClick, shows a short phrase dialog and loads a banner ad when a network is up. onClick sends
 * each button to one or more from_* methods; each method checks that its source table has rows,
 * empties its backup table, then copies the rows one by one. The from_* methods share the string
 * fields as scratch space for the current row.
 */
package com.dorderel.mobile_developer.my_stud_affairs.copy_data;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.dorderel.mobile_developer.my_stud_affairs.DataBaseSQLite.DB_Helper;
import com.dorderel.mobile_developer.my_stud_affairs.Main_Package.Data_Operations;
import com.dorderel.mobile_developer.my_stud_affairs.R;
import com.dorderel.mobile_developer.my_stud_affairs.data_show.all_stud_gr.ALL_Stud_Groups;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.omega.animatedtext.AnimatedTextView;

import java.util.Random;

/**
 * Activity that handles its own button clicks, so every button registered in onCreate is routed
 * through onClick.
 */
public class Copy_All_Data extends AppCompatActivity implements View.OnClickListener {
    /**
     * Database helper created in onCreate; every from_* method depends on it, so they must not run
     * before onCreate.
     */
    DB_Helper mydb;
    /**
     * Scratch values for one cursor row, overwritten on every row; each from_* method stores
     * different columns in them, so they hold no meaning between calls.
     */
    String myserial,_myname,mymark;
    String myyear;
    String mymonth;
    String mygroup;
    String myeval;
    String mydate;
    private AdView mAdView1;
    /**
     * Result of the last isMasterEmpty check, kept as a field but only read right after it is set.
     */
    boolean is_empty;
    Button btn_show_copy_students,btn_show_copy_groups,btn_show_copy_attend,btn_show_copy_marks,btn_show_copy_all;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.copy__all__data);

        // Any exception during setup shows its message in a toast instead of closing the activity.
        try
        {
            mydb=new DB_Helper(this);
            btn_show_copy_students=(Button)findViewById(R.id.btn_show_copy_students);
            btn_show_copy_groups=(Button)findViewById(R.id.btn_show_copy_groups);
            btn_show_copy_attend=(Button)findViewById(R.id.btn_show_copy_attend);
            btn_show_copy_marks=(Button)findViewById(R.id.btn_show_copy_marks);
            btn_show_copy_all=(Button)findViewById(R.id.btn_show_copy_all);

            btn_show_copy_students.setOnClickListener(this);
            btn_show_copy_groups.setOnClickListener(this);
            btn_show_copy_attend.setOnClickListener(this);
            btn_show_copy_marks.setOnClickListener(this);
            btn_show_copy_all.setOnClickListener(this);

            // The phrase dialog is shown first and the ad request follows, so ad loading does not
            // wait for the dialog to close.
            myzakr();
            myAds();


        }catch (Exception ex){
            Toast.makeText(getApplicationContext(),ex.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }
    }//end on create

    //--------------------------show ads----------------------------
    private void myAds() {
        // The banner and its card are hidden when there is no connection, so an empty ad area is
        // not left on screen.
        mAdView1=findViewById(R.id.adView670);
        CardView mycardad=findViewById(R.id.card_ads670);
        if (!isNetworkAvailable(getApplicationContext())){
            mAdView1.setVisibility(View.INVISIBLE);
            mycardad.setVisibility(View.INVISIBLE);
        } else {
            // The SDK is initialized with the app id string before the first request is built.
            MobileAds.initialize(this,getResources().getString(R.string.testads1));
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            mAdView1.loadAd(adRequest);
        }


    }//end of fun



    //function chech if there is internet connection or not
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // True only when an active network exists and reports connected; with no active network
        // the null check short-circuits and the result is false.
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }


    //function to show zaker when in first of this activity
    private void myzakr() {
        try{
            AlertDialog.Builder myDialogBox=new AlertDialog.Builder(this);
            LayoutInflater inflater=getLayoutInflater();
            View myView1=inflater.inflate(R.layout.zaker, null);
            myDialogBox.setView(myView1);
            // The back key cannot close the dialog, but setCanceledOnTouchOutside below still lets
            // a tap outside close it early.
            myDialogBox.setCancelable(false);
            final AlertDialog dialog1=myDialogBox.create();
            dialog1.setCanceledOnTouchOutside(true);
            dialog1.show();

            String [] azkar={" سبحان الله"," الحمد لله"," لا اله الا الله","الله أكبر "," سبحان الله وبحمده"
                    , " سبحان الله العظيم"," استغفر الله العظيم"," صلى الله على محمد"};
            Random random = new Random();
            // nextInt(8) gives an index from 0 to 7, so each of the eight phrases can be picked
            // and the index is never out of range.
            String phrase = azkar[random.nextInt(azkar.length)];

            //---------------Animated---------------
            AnimatedTextView animatedTextView = (AnimatedTextView)myView1.
                    findViewById(R.id.strokeTextView);

            animatedTextView.setText(phrase.toString());
            animatedTextView.createStrokeAnimator(0.05f).start();
            // The italic animation runs for 1000 ms, so it finishes before the 1200 ms dismissal
            // below.
            animatedTextView.createItalicAnimator(0.4f).setDuration(1000).start();

            // The Handler is created on the main thread, so the delayed dismiss runs on the UI
            // thread.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    //dismiss dialog
                    dialog1.dismiss();
                }
            }, 1200);

        }catch(Exception ex){
            Toast.makeText(getApplicationContext(),ex.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }
    }//end of zakr

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_show_copy_groups)
        {
            from_group();
        }else if (view.getId() == R.id.btn_show_copy_marks)
        {
            from_marks();
        }else if(view.getId() == R.id.btn_show_copy_attend)
        {
            from_lecture();
        }else if(view.getId() == R.id.btn_show_copy_students)
        {
            /*copy_all_from_students*/
            from_students();
            from_group();
            from_marks();
            from_lecture();
        }else if(view.getId() == R.id.btn_show_copy_all)
        {
            // The all button copies nothing; it only opens the groups list screen.
            startActivity(new Intent(Copy_All_Data.this, ALL_Stud_Groups.class));
        }
    }

    /**
     * Replaces the contents of marks_backup with a copy of every row in marks, column for column
     * under the same names.
     */
    public void from_marks(){
        is_empty=mydb.isMasterEmpty("marks");
        if (is_empty){
            Toast.makeText(getApplicationContext(),
                    getResources().getString(R.string.no_data).toString(), Toast.LENGTH_SHORT).show();
        }else {
            Cursor cur=mydb.selectAllfortable("marks");
            // The backup is cleared only after the source is known to have rows, so an empty marks
            // table leaves the old backup untouched.
            mydb.deleteAll("marks_backup");
            while (cur.moveToNext()){
                myserial=cur.getString(cur.getColumnIndexOrThrow("SERIAL"));
                _myname=cur.getString(cur.getColumnIndexOrThrow("NAME"));
                mymark=cur.getString(cur.getColumnIndexOrThrow("STUDENT_MARK"));
                myyear=cur.getString(cur.getColumnIndexOrThrow("school_year"));
                mymonth=cur.getString(cur.getColumnIndexOrThrow("month_number"));
                mygroup=cur.getString(cur.getColumnIndexOrThrow("MyGROUP"));
                myeval=cur.getString(cur.getColumnIndexOrThrow("EVAL"));

                //insert data in backup table
                mydb.insert("marks_backup",
                        new String[]{"SERIAL","NAME","STUDENT_MARK","school_year","month_number","MyGROUP","EVAL"},
                        new String[]{myserial,_myname,mymark,myyear,mymonth,mygroup,myeval});

                // A toast is raised for each copied row, so copying 30 rows queues 30 toasts.
                Toast.makeText(getBaseContext(), getResources().getString(R.string.copied2).toString(),
                        Toast.LENGTH_LONG).show();

            }
            // Closing the cursor after the loop releases the query's resources.
            cur.close();
        }
    }


    /**
     * Copies every lectures row into lectures_backup; column names stay the same, but the scratch
     * fields hold other columns than their names suggest.
     */
    public void from_lecture(){
        is_empty=mydb.isMasterEmpty("lectures");
        if (is_empty){
            Toast.makeText(getApplicationContext(),
                    getResources().getString(R.string.no_data).toString(), Toast.LENGTH_SHORT).show();
        }else {
            Cursor cur=mydb.selectAllfortable("lectures");
            mydb.deleteAll("lectures_backup");
            while (cur.moveToNext()){
                myserial=cur.getString(cur.getColumnIndexOrThrow("serial"));
                _myname=cur.getString(cur.getColumnIndexOrThrow("NAME"));
                mymark=cur.getString(cur.getColumnIndexOrThrow("ABS"));
                myyear=cur.getString(cur.getColumnIndexOrThrow("school_year"));
                mymonth=cur.getString(cur.getColumnIndexOrThrow("NUMBER"));
                mygroup=cur.getString(cur.getColumnIndexOrThrow("mygroup"));
                myeval=cur.getString(cur.getColumnIndexOrThrow("attend"));
                mydate=cur.getString(cur.getColumnIndexOrThrow("LEC_NUMBER"));

                //insert data in backup table
                mydb.insert("lectures_backup",
                        new String[]{"serial","NAME","ABS","school_year","NUMBER",
                                "mygroup","attend","LEC_NUMBER","mymonth"},
                        new String[]{myserial,_myname,mymark,myyear,mymonth,
                                mygroup,myeval,mydate,cur.getString(cur.getColumnIndexOrThrow("mymonth"))});

                Toast.makeText(getBaseContext(), getResources().getString(R.string.copied4).toString(),
                        Toast.LENGTH_LONG).show();
            }
            cur.close();
        }
    }

    /**
     * Copies every groups row into groups_backup after clearing it; the eight columns keep the
     * same names in both tables.
     */
    public void from_group(){
        is_empty=mydb.isMasterEmpty("groups");
        if (is_empty){
            Toast.makeText(getApplicationContext(),
                    getResources().getString(R.string.no_data).toString(), Toast.LENGTH_SHORT).show();
        }else {
            Cursor cur=mydb.selectAllfortable("groups");
            mydb.deleteAll("groups_backup");
            while (cur.moveToNext()){
                myserial=cur.getString(cur.getColumnIndexOrThrow("SERIAL"));
                _myname=cur.getString(cur.getColumnIndexOrThrow("NAME"));
                mymark=cur.getString(cur.getColumnIndexOrThrow("students"));
                myyear=cur.getString(cur.getColumnIndexOrThrow("school_year"));
                mymonth=cur.getString(cur.getColumnIndexOrThrow("group_count"));
                mygroup=cur.getString(cur.getColumnIndexOrThrow("group_place"));
                myeval=cur.getString(cur.getColumnIndexOrThrow("group_time"));
                mydate=cur.getString(cur.getColumnIndexOrThrow("group_time2"));

                //insert data in backup table
                mydb.insert("groups_backup",
                        new String[]{"SERIAL","NAME","students","school_year","group_count",
                                "group_place","group_time","group_time2"},
                        new String[]{myserial,_myname,mymark,myyear,
                                mymonth,mygroup,myeval,mydate});

                Toast.makeText(getBaseContext(), getResources().getString(R.string.copied3).toString(),
                        Toast.LENGTH_LONG).show();
            }
            cur.close();
        }
    }


    /**
     * Copies the five student columns into Students_backup; mymonth and mygroup carry the two
     * phone numbers here.
     */
    public void from_students(){
        is_empty=mydb.isMasterEmpty("Students");
        if (is_empty){
            Toast.makeText(getApplicationContext(),
                    getResources().getString(R.string.no_data).toString(), Toast.LENGTH_SHORT).show();
        }else {
            Cursor cur=mydb.selectAllfortable("Students");
            mydb.deleteAll("Students_backup");
            while (cur.moveToNext()){
                myserial=cur.getString(cur.getColumnIndexOrThrow("serial"));
                _myname=cur.getString(cur.getColumnIndexOrThrow("name"));
                myyear=cur.getString(cur.getColumnIndexOrThrow("school_year"));
                mymonth=cur.getString(cur.getColumnIndexOrThrow("student_phone"));
                mygroup=cur.getString(cur.getColumnIndexOrThrow("parent_phone"));

                //insert data in backup table
                mydb.insert("Students_backup",
                        new String[]{"serial","name","school_year","student_phone","parent_phone"},
                        new String[]{myserial,_myname,myyear,mymonth,mygroup});

                Toast.makeText(getBaseContext(), getResources().getString(R.string.copied5).toString(),
                        Toast.LENGTH_LONG).show();
            }
            cur.close();
        }
    }


    //on back pressed
    @Override
    public void onBackPressed() {
        // Back starts the Data_Operations screen instead of returning through the activity stack.
        startActivity(new Intent(getApplicationContext(), Data_Operations.class));
    }


}
