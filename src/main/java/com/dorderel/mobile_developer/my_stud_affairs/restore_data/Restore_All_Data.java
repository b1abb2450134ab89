/*
 * Restores the app's SQLite data by copying rows from backup tables back into the live tables
 * through DB_Helper. Each restore method first checks that its backup table has rows, then opens a
 * cursor over it, clears the live table and reinserts each row column by column, showing a toast
 * for each successful insert. The students button runs four restores in a row, while the all
 * button only opens ALL_Stud_Groups. On start the screen also shows a short auto-closing dialog
 * and loads a banner ad only when a network is connected.
 */
package com.dorderel.mobile_developer.my_stud_affairs.restore_data;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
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

public class Restore_All_Data extends AppCompatActivity implements View.OnClickListener {

    DB_Helper mydb;
    /**
     * Scratch buffers that each restore method overwrites for every cursor row; their names do not
     * match the columns they hold (mymark holds LEC_NUMBER in to_lecture and school_year in
     * to_group), so read them by their position in each insert call.
     */
    String   myserial,_myname,mymark,myyear,mymonth,mygroup,myeval,_one,_two;
    /**
     * Holds only the latest isMasterEmpty result; each restore method sets it before deciding
     * whether to restore.
     */
    boolean  is_empty;
    Button     btn_show_restore_students,btn_show_restore_groups,
            btn_show_restore_attend, btn_show_restore_marks, btn_show_restore_all;

    private AdView mAdView1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.restore__all__data);
        // An exception from view lookup, the dialog or ad setup is shown as a toast, and the steps
        // after the failing one are skipped.
        try {
            mydb = new DB_Helper(this);
            btn_show_restore_students = (Button) findViewById(R.id.btn_show_restore_students);
            btn_show_restore_groups = (Button) findViewById(R.id.btn_show_restore_groups);
            btn_show_restore_attend = (Button) findViewById(R.id.btn_show_restore_attend);
            btn_show_restore_marks = (Button) findViewById(R.id.btn_show_restore_marks);
            btn_show_restore_all = (Button) findViewById(R.id.btn_show_restore_all);

            btn_show_restore_students.setOnClickListener(this);
            btn_show_restore_groups.setOnClickListener(this);
            btn_show_restore_attend.setOnClickListener(this);
            btn_show_restore_marks.setOnClickListener(this);
            btn_show_restore_all.setOnClickListener(this);

            myzakr();
            myAds();

        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }
    }


    private void myAds() {
        mAdView1 = (AdView) findViewById(R.id.adView680);
        CardView mycardad = (CardView) findViewById(R.id.card_ads680);

        // When no connected network is found, both the ad and its card are hidden; INVISIBLE keeps
        // their layout space, unlike GONE.
        if (!isNetworkAvailable(getApplicationContext())) {
            mAdView1.setVisibility(View.INVISIBLE);
            mycardad.setVisibility(View.INVISIBLE);
        } else {
            // MobileAds is initialized with the app ID from resources before the first ad request
            // is built and loaded.
            MobileAds.initialize(this, getResources().getString(R.string.testads1));
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView1.loadAd(adRequest);
        }

    }

    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns false when there is no active network, because getActiveNetworkInfo then returns
        // null.
        return connectivity.getActiveNetworkInfo() != null && connectivity.getActiveNetworkInfo().isConnected();
    }

    @Override
    public void onClick(View v) {


        // Buttons are told apart by view ID; any other view falls through with no action.
        if (v.getId() == R.id.btn_show_restore_groups) {
            to_group();
        }else if (v.getId() == R.id.btn_show_restore_marks) {
            to_marks();
        }else if (v.getId() == R.id.btn_show_restore_attend) {
            to_lecture();
        }else if (v.getId() == R.id.btn_show_restore_students) {
            // Restores Students, then lectures, marks and groups, in that order; each method
            // checks its own backup, so an empty backup only shows its own toast and the other
            // restores still run.
            to_students();
            to_lecture();
            to_marks();
            to_group();
        }
       else if (v.getId() == R.id.btn_show_restore_all) {
            // This button restores nothing; it only opens the ALL_Stud_Groups screen.
            Intent intent = new Intent(Restore_All_Data.this, ALL_Stud_Groups.class);
            startActivity(intent);
        }



    }


    public void to_marks(){

        is_empty = mydb.isMasterEmpty("marks_backup");
        if (is_empty == true) {
            Toast.makeText(getBaseContext(), getResources().getString(R.string.Dummy).toString(), Toast.LENGTH_SHORT).show();
        }else
        {
            // The cursor is opened and the live table is cleared only in this branch, so an empty
            // backup leaves the live marks table untouched.
            Cursor cursor = mydb.selectAllfortable("marks_backup");
            mydb.deleteAll("marks");
            // The cursor starts before the first row, so moveToNext visits every row exactly once
            // and returns false at the end.
            while (cursor.moveToNext()) {
                // getColumnIndexOrThrow throws IllegalArgumentException if the backup table lacks
                // the named column.
                myserial = cursor.getString(cursor.getColumnIndexOrThrow("SERIAL"));
                _myname = cursor.getString(cursor.getColumnIndexOrThrow("NAME"));
                mymark = cursor.getString(cursor.getColumnIndexOrThrow("STUDENT_MARK"));
                myyear = cursor.getString(cursor.getColumnIndexOrThrow("school_year"));
                mymonth = cursor.getString(cursor.getColumnIndexOrThrow("month_number"));
                mygroup = cursor.getString(cursor.getColumnIndexOrThrow("MyGROUP"));

                myeval = cursor.getString(cursor.getColumnIndexOrThrow("EVAL"));

                // Column names and values are parallel arrays and must stay in the same order; an
                // insert returns -1 on failure, so a failed row is skipped silently, and every
                // other row shows a toast, e.g. 20 rows give 20 queued toasts.
                long rnew = mydb.insert("marks", new String[]{"SERIAL","NAME","STUDENT_MARK","school_year","month_number","MyGROUP","EVAL"},
                        new String[]{myserial,_myname,mymark,myyear,mymonth,mygroup,myeval});
                if (rnew != -1) {
                    Toast.makeText(getBaseContext(), getResources().getString(R.string.st_restore10).toString(), Toast.LENGTH_SHORT).show();
                }
            }
            cursor.close();
                  }
    }
        public void to_lecture(){

        is_empty = mydb.isMasterEmpty("lectures_backup");
        if (is_empty == true) {
            Toast.makeText(getBaseContext(), getResources().getString(R.string.Dummy).toString(), Toast.LENGTH_SHORT).show();
        }else
        {
        Cursor cursor = mydb.selectAllfortable("lectures_backup");
            mydb.deleteAll("lectures");
            while (cursor.moveToNext()) {
                // Column names differ from the marks backup in case ("serial" here, "SERIAL"
                // there), so each table's names must match its own schema.
                myserial = cursor.getString(cursor.getColumnIndexOrThrow("serial"));
                _myname = cursor.getString(cursor.getColumnIndexOrThrow("NAME"));
                mymark = cursor.getString(cursor.getColumnIndexOrThrow("LEC_NUMBER"));
                myyear = cursor.getString(cursor.getColumnIndexOrThrow("attend"));
                mymonth = cursor.getString(cursor.getColumnIndexOrThrow("ABS"));
                mygroup = cursor.getString(cursor.getColumnIndexOrThrow("school_year"));
                myeval = cursor.getString(cursor.getColumnIndexOrThrow("NUMBER"));
                _one = cursor.getString(cursor.getColumnIndexOrThrow("mygroup"));
                _two = cursor.getString(cursor.getColumnIndexOrThrow("mymonth"));

                // Nine columns, copied in the same order they were read above.
                long rnew = mydb.insert("lectures", new String[]{"serial","NAME","LEC_NUMBER","attend","ABS","school_year","NUMBER","mygroup","mymonth"},
                        new String[]{myserial,_myname,mymark,myyear,mymonth,mygroup,myeval,_one,_two});
                if (rnew != -1) {
                    Toast.makeText(getBaseContext(), getResources().getString(R.string.st_restore20).toString(), Toast.LENGTH_SHORT).show();
                }
            }
            cursor.close();
                  }
    }
    public void to_group(){

        is_empty = mydb.isMasterEmpty("groups_backup");
        if (is_empty == true) {
            Toast.makeText(getBaseContext(), getResources().getString(R.string.Dummy).toString(), Toast.LENGTH_SHORT).show();
        }else
        {
            Cursor cursor = mydb.selectAllfortable("groups_backup");
            // The live groups table is emptied after the backup cursor is opened and before any
            // insert.
            mydb.deleteAll("groups");
            while (cursor.moveToNext()) {
                myserial = cursor.getString(cursor.getColumnIndexOrThrow("SERIAL"));
                _myname = cursor.getString(cursor.getColumnIndexOrThrow("NAME"));
                mymark = cursor.getString(cursor.getColumnIndexOrThrow("school_year"));
                myyear = cursor.getString(cursor.getColumnIndexOrThrow("students"));
                mymonth = cursor.getString(cursor.getColumnIndexOrThrow("group_place"));
                mygroup = cursor.getString(cursor.getColumnIndexOrThrow("group_time"));
                myeval = cursor.getString(cursor.getColumnIndexOrThrow("group_time2"));
                _one = cursor.getString(cursor.getColumnIndexOrThrow("group_count"));

                // Eight columns; _one carries group_count, and _two is not used here.
                long rnew = mydb.insert("groups", new String[]{"SERIAL","NAME","school_year","students","group_place","group_time","group_time2","group_count"},
                        new String[]{myserial,_myname,mymark,myyear,mymonth,mygroup,myeval,_one});
                if (rnew != -1) {
                    Toast.makeText(getBaseContext(), getResources().getString(R.string.st_restore30).toString(), Toast.LENGTH_SHORT).show();
                }
            }
            cursor.close();
        }
    }

    public void to_students(){

        // The backup and live table names here start with a capital S, unlike the other three
        // tables.
        is_empty=mydb.isMasterEmpty("Students_backup");
        if (is_empty == true)
        {
            Toast.makeText(getBaseContext(), getResources().getString(R.string.Dummy).toString(), Toast.LENGTH_SHORT).show();
        } else {
            Cursor cursor = mydb.selectAllfortable("Students_backup");
            mydb.deleteAll("Students");

            while (cursor.moveToNext()) {
                myserial = cursor.getString(cursor.getColumnIndexOrThrow("serial"));
                _myname = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                mymark = cursor.getString(cursor.getColumnIndexOrThrow("student_phone"));
                myyear = cursor.getString(cursor.getColumnIndexOrThrow("parent_phone"));
                mymonth = cursor.getString(cursor.getColumnIndexOrThrow("school_year"));

                // Five columns: serial, name, both phone numbers and school_year.
                long rnew = mydb.insert("Students", new String[]{"serial","name","student_phone","parent_phone","school_year"},
                        new String[]{myserial,_myname,mymark,myyear,mymonth});
                if (rnew != -1) {
                    Toast.makeText(getBaseContext(), getResources().getString(R.string.st_restore40).toString(), Toast.LENGTH_SHORT).show();
                }
            }
            cursor.close();
        }
    }

    /**
     * Shows a dialog with one of eight fixed phrases chosen at random, animates the text and
     * closes the dialog after 1200 ms.
     */
    private void myzakr() {
        try {

            AlertDialog.Builder mBuilder = new AlertDialog.Builder(Restore_All_Data.this);
            final View mView = getLayoutInflater().inflate(R.layout.zaker, null);
            mBuilder.setView(mView);
            // The back key cannot close the dialog, but the dialog setting below still lets a tap
            // outside it close it early.
            mBuilder.setCancelable(false);
            final AlertDialog aldialog = mBuilder.create();
            aldialog.setCanceledOnTouchOutside(true);
            aldialog.show();
            String[] myzak={" سبحان الله"," الحمد لله"," لا اله الا الله","الله أكبر "," سبحان الله وبحمده"," سبحان الله العظيم"," استغفر الله العظيم"," صلى الله على محمد"};
            // nextInt(myzak.length) returns 0 to 7, so every phrase can be picked and the index
            // stays in range.
            String myzak2= myzak[new Random().nextInt(myzak.length)];
            AnimatedTextView MyText = (AnimatedTextView) mView.findViewById(R.id.strokeTextView);
            MyText.setText(myzak2.toString());
            MyText.createStrokeAnimator(0.05f).start();
            // Both animators start at once; the italic one is set to last 1000 ms, ending just
            // before the dialog closes at 1200 ms.
            MyText.createItalicAnimator(0.4f).setDuration(1000).start();
            final Handler handler = new Handler();
            // The Handler is created on the UI thread, so the dismiss runs there after the delay.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    aldialog.dismiss();
                }
            }, 1200);
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), Data_Operations.class);
        startActivity(intent);
    }
}
