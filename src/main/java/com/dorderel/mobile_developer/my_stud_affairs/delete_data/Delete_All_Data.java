/*
 * Lets the user delete marks, lecture attendance, groups, or all student data from the local
 * database, each behind a confirmation dialog that can also copy the affected table into a
 * matching _backup table. onClick sends each button to one of the delete_* dialog builders. A
 * dialog's positive button calls deleteAll on its table or tables, and its neutral button calls
 * the from_* copy methods instead. Each from_* method checks the source, empties the backup table,
 * then walks a cursor and inserts row by row, reusing the same String fields as scratch storage.
 * At startup the screen briefly shows an animated text dialog and loads a banner ad only when a
 * network connection is active.
 */
package com.dorderel.mobile_developer.my_stud_affairs.delete_data;

import android.content.Context;
import android.content.DialogInterface;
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

/**
 * Registers itself as the click listener for all five buttons, so one onClick dispatches on view
 * id rather than each button having its own listener.
 */
public class Delete_All_Data extends AppCompatActivity implements  View.OnClickListener {

    /**
     * Four buttons open a confirmation dialog; the fifth opens the student and group listing
     * screen.
     */
    Button btn_show_delete_students,btn_show_delete_groups,btn_show_delete_attend,btn_show_delete_marks,btn_show_after_del;

    /**
     * Set by every from_* method before it branches; it holds only the result for the table
     * checked most recently.
     */
    boolean is_empty;

    /**
     * Shared scratch fields that each copy loop overwrites per row, so after a copy they keep the
     * last row's values; their names do not match the columns they hold in every table, e.g.
     * mymonth holds NUMBER for lectures and student_phone for students.
     */
    String myserial,mymark,_myname,mymonth,mygroup,myyear,myeval,mydate;

    /**
     * Created once in onCreate and used by every delete and copy; anything that runs before that
     * assignment would see null.
     */
    DB_Helper mydb;
    private AdView mAdView1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.delete__all__data);

        try{
            mydb=new DB_Helper(this);

            btn_show_delete_students=(Button)findViewById(R.id.btn_show_delete_students);
            btn_show_delete_groups=(Button)findViewById(R.id.btn_show_delete_groups);
            btn_show_delete_attend=(Button)findViewById(R.id.btn_show_delete_attend);
            btn_show_delete_marks=(Button)findViewById(R.id.btn_show_delete_marks);
            btn_show_after_del=(Button)findViewById(R.id.btn_show_after_del);

            btn_show_delete_students.setOnClickListener(this);
            btn_show_delete_groups.setOnClickListener(this);
            btn_show_delete_attend.setOnClickListener(this);
            btn_show_delete_marks.setOnClickListener(this);
            btn_show_after_del.setOnClickListener(this);

            // Runs before ad setup; myzakr catches its own exceptions, so a failure there does not
            // stop myAds from running.
            myzakr();

            myAds();

        }catch(Exception e) {
            // Any exception thrown during view lookup or listener wiring skips the rest of setup,
            // including myAds, and is only shown as a short toast.
            Toast.makeText(getApplicationContext(),e.getMessage().toString(),Toast.LENGTH_SHORT).show();
        }
    }

    private void myAds() {

        mAdView1 = (AdView) findViewById(R.id.adView675);
        final CardView card = (CardView)findViewById(R.id.card_ads675);

        // Offline, both the ad view and its card are made INVISIBLE, not GONE, so they still take
        // up layout space; no ad request is made.
        if (!isNetworkAvailable(getApplicationContext())) {
            mAdView1.setVisibility(View.INVISIBLE);
            card.setVisibility(View.INVISIBLE);
        } else {

            // Initialization happens here, just before the load, and only on the online path.
            MobileAds.initialize(Delete_All_Data.this, getResources().getString(R.string.testads1));


            AdRequest adRequest = new AdRequest.Builder()
                    .build();

            mAdView1.loadAd(adRequest);

        }
    }

    /**
     * Returns false when there is no active network, because the null check short-circuits before
     * isConnected is called.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    /**
     * Builds a non-cancelable three-button dialog for the lectures table: OK deletes, cancel does
     * nothing, and the neutral button only copies to lectures_backup without deleting.
     */
    public void delete_lectures()
    {
        AlertDialog.Builder builder_lec=new AlertDialog.Builder(this);
        getLayoutInflater();
        builder_lec.setTitle(getResources().getString(R.string.alerm_lec_title));
        builder_lec.setIcon(R.mipmap.delete128);
        builder_lec.setMessage(getResources().getString(R.string.alerm_lec_msg));
        // With cancelable false, back and outside taps do not close the dialog, so the user has to
        // pick one of the three buttons.
        builder_lec.setCancelable(false);

        builder_lec.setPositiveButton(getResources().getString(R.string.alerm_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Removes lectures rows only; no backup is taken on this path unless the user
                // chose the neutral button earlier.
                mydb.deleteAll("lectures");
                Toast.makeText(getBaseContext(),getResources().getString(R.string.alerm_lec_after),Toast.LENGTH_SHORT).show();
            }
        });

        builder_lec.setNegativeButton(getResources().getString(R.string.cacaca), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // nothing
            }
        });

        builder_lec.setNeutralButton(getResources().getString(R.string.store).toString(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try{

                    // A failure inside the copy is reported as a long toast instead of crashing
                    // the dialog callback; rows inserted before the failure stay in the backup.
                    from_lecture();
                }catch(Exception e) {
                    Toast.makeText(getApplicationContext(),e.getMessage().toString(),Toast.LENGTH_LONG).show();
                }

            }
        });

        AlertDialog dt_lec=builder_lec.create();
        dt_lec.show();

    }

    /**
     * Same three-button pattern as delete_lectures, applied to the marks table and marks_backup.
     */
    public void delete_marks()
    {
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        getLayoutInflater();
        builder.setTitle(getResources().getString(R.string.alerm_mark_title));
        builder.setIcon(R.mipmap.delete128);
        builder.setMessage(getResources().getString(R.string.alerm_mark_msg));
        builder.setCancelable(false);

        builder.setPositiveButton(getResources().getString(R.string.alerm_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Clears marks only; other tables are left alone.
                mydb.deleteAll("marks");
                Toast.makeText(getBaseContext(),getResources().getString(R.string.alerm_mark_after),Toast.LENGTH_SHORT).show();
            }
        });

        builder.setNegativeButton(getResources().getString(R.string.cacaca), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // nothing
            }
        });


        builder.setNeutralButton(getResources().getString(R.string.store).toString(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                try{

                    from_marks();
                }catch(Exception e) {
                    Toast.makeText(getApplicationContext(),e.getMessage().toString(),Toast.LENGTH_LONG).show();
                }

            }
        });

        AlertDialog dt=builder.create();
        dt.show();

    }

    /**
     * Same pattern for the groups table; OK deletes groups rows without touching Students, marks
     * or lectures.
     */
    public void delete_groups()
    {

        AlertDialog.Builder builder_groups=new AlertDialog.Builder(this);
        getLayoutInflater();
        builder_groups.setTitle(getResources().getString(R.string.alerm_groups_title));
        builder_groups.setIcon(R.mipmap.delete128);
        builder_groups.setMessage(getResources().getString(R.string.alerm_groups_msg));
        builder_groups.setCancelable(false);

        builder_groups.setPositiveButton(getResources().getString(R.string.alerm_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mydb.deleteAll("groups");
                Toast.makeText(getBaseContext(),getResources().getString(R.string.alerm_groups_after),Toast.LENGTH_SHORT).show();
            }
        });

        builder_groups.setNegativeButton(getResources().getString(R.string.cacaca), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // nothing
            }
        });


        builder_groups.setNeutralButton(getResources().getString(R.string.store).toString(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                try{

                    from_group();
                }catch(Exception e) {
                    Toast.makeText(getApplicationContext(),e.getMessage().toString(),Toast.LENGTH_LONG).show();
                }

            }
        });


        AlertDialog dt_gr=builder_groups.create();
        dt_gr.show();
    }

    /**
     * The widest action: OK clears four tables, and the neutral button backs up all four.
     */
    public void delete_all_stud()
    {
        AlertDialog.Builder builder_all_students=new AlertDialog.Builder(this);
        getLayoutInflater();
        builder_all_students.setTitle(getResources().getString(R.string.alerm_all_stud_title));
        builder_all_students.setIcon(R.mipmap.delete128);
        builder_all_students.setMessage(getResources().getString(R.string.alerm_all_stud_msg));
        builder_all_students.setCancelable(false);

        builder_all_students.setPositiveButton(getResources().getString(R.string.alerm_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Dependent tables are cleared first (marks, lectures, groups), with Students
                // last, so child rows are gone before the rows they describe.
                mydb.deleteAll("marks");
                mydb.deleteAll("lectures");
                mydb.deleteAll("groups");
                mydb.deleteAll("Students");
                Toast.makeText(getBaseContext(),getResources().getString(R.string.alerm_all_stud_after),Toast.LENGTH_SHORT).show();

            }
        });

        builder_all_students.setNegativeButton(getResources().getString(R.string.cacaca), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // nothing
            }
        });



        // The four copies share one try block, so an exception in an earlier copy skips the later
        // ones; e.g. if from_group throws, marks and lectures are not backed up.
        builder_all_students.setNeutralButton(getResources().getString(R.string.store).toString(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                try{

                    // Students is copied first here, while the delete order above removes it last.
                    from_students();
                    from_group();
                    from_marks();
                    from_lecture();
                }catch(Exception e) {
                    Toast.makeText(getApplicationContext(),e.getMessage().toString(),Toast.LENGTH_LONG).show();
                }

            }
        });

        AlertDialog dt_all_stud=builder_all_students.create();
        dt_all_stud.show();

    }

    /**
     * super is not called, so Back does not finish this activity the usual way; it starts
     * Data_Operations on top of it instead.
     */
    @Override
    public void onBackPressed()
    {
        Intent intent= new Intent(getApplicationContext(), Data_Operations.class);
        startActivity(intent);
    }

    /**
     * Ids that match none of the five buttons fall through and do nothing.
     */
    @Override
    public void onClick(View v) {

        if(v.getId()==R.id.btn_show_delete_groups)
        {

            delete_groups();
        }
        else if(v.getId()==R.id.btn_show_delete_marks)
        {
            delete_marks();
        }
        else if(v.getId()==R.id.btn_show_delete_attend)
        {
            delete_lectures();
        }
        else if(v.getId()==R.id.btn_show_delete_students)
        {
            delete_all_stud();
        }
        else if(v.getId()==R.id.btn_show_after_del)
        {

            // Starts the listing screen without finishing this one, so Back from there returns
            // here.
            Intent intent= new Intent(getApplicationContext(), ALL_Stud_Groups.class);

            startActivity(intent);

        }

    }

    /**
     * Copies every marks row into marks_backup; the seven columns map one to one by name, e.g. a
     * row with SERIAL 7 and STUDENT_MARK 15 becomes a backup row with those same values.
     */
    public void from_marks()
    {
        // When the source table is empty, the existing backup is left as it is and only a toast is
        // shown.
        is_empty=mydb.isMasterEmpty("marks");
        if(is_empty) {

            Toast.makeText(getBaseContext(), getResources().getString(R.string.Dummy).toString(), Toast.LENGTH_SHORT).show();
        }
        else
        {
            // clear the backup once so that every row gets copied
            mydb.deleteAll("marks_backup");

            // The cursor starts before the first row, so the while loop with moveToNext visits
            // each row exactly once.
            Cursor cursor2 = mydb.selectAllfortable("marks");
            while (cursor2.moveToNext()) {
                // getColumnIndexOrThrow raises IllegalArgumentException if a column is missing;
                // the neutral-button callers catch it and show it as a toast.
                myserial = cursor2.getString(cursor2.getColumnIndexOrThrow("SERIAL"));
                _myname = cursor2.getString(cursor2.getColumnIndexOrThrow("NAME"));
                mymark = cursor2.getString(cursor2.getColumnIndexOrThrow("STUDENT_MARK"));
                myyear = cursor2.getString(cursor2.getColumnIndexOrThrow("school_year"));
                mymonth = cursor2.getString(cursor2.getColumnIndexOrThrow("month_number"));
                mygroup = cursor2.getString(cursor2.getColumnIndexOrThrow("MyGROUP"));
                myeval = cursor2.getString(cursor2.getColumnIndexOrThrow("EVAL"));

                // Column names and values are matched by position in the two arrays, so both
                // arrays must keep the same order and length.
                mydb.insert("marks_backup", new String[]{"SERIAL", "NAME", "STUDENT_MARK", "school_year", "month_number", "MyGROUP", "EVAL"}, new String[]{myserial, _myname, mymark, myyear, mymonth, mygroup, myeval});
                // Shown inside the loop, so one toast is queued for each copied row.
                Toast.makeText(getBaseContext(), getResources().getString(R.string.copied2).toString(), Toast.LENGTH_LONG).show();

            }
            // Closed only after the loop ends normally; an exception thrown inside the loop leaves
            // this cursor open.
            cursor2.close();
        }
    }
    /**
     * Copies lectures into lectures_backup with nine columns; eight go through the shared fields,
     * and mymonth is read inline while the insert is built.
     */
    public void from_lecture()
    {
        is_empty=mydb.isMasterEmpty("lectures");
        if(is_empty) {

            Toast.makeText(getBaseContext(), getResources().getString(R.string.Dummy).toString(), Toast.LENGTH_SHORT).show();
        }
        else
        {
            // clear the backup once so that every row gets copied
            mydb.deleteAll("lectures_backup");

            Cursor cursor2 = mydb.selectAllfortable("lectures");
            while (cursor2.moveToNext()) {

                // Column names here are mixed case (serial, mygroup) and differ from the marks
                // table, so they must match the lectures schema exactly.
                myserial = cursor2.getString(cursor2.getColumnIndexOrThrow("serial"));
                _myname = cursor2.getString(cursor2.getColumnIndexOrThrow("NAME"));
                mymark = cursor2.getString(cursor2.getColumnIndexOrThrow("ABS"));
                myyear = cursor2.getString(cursor2.getColumnIndexOrThrow("school_year"));
                mymonth = cursor2.getString(cursor2.getColumnIndexOrThrow("NUMBER"));
                mygroup = cursor2.getString(cursor2.getColumnIndexOrThrow("mygroup"));
                myeval = cursor2.getString(cursor2.getColumnIndexOrThrow("attend"));
                mydate = cursor2.getString(cursor2.getColumnIndexOrThrow("LEC_NUMBER"));

                // Nine names against nine values: the last name, mymonth, pairs with the inline
                // cursor read, while the field called mymonth carries NUMBER.
                mydb.insert("lectures_backup", new String[]{"serial", "NAME", "ABS", "school_year", "NUMBER", "mygroup", "attend","LEC_NUMBER","mymonth"}, new String[]{myserial, _myname, mymark, myyear, mymonth, mygroup, myeval,mydate,cursor2.getString(cursor2.getColumnIndexOrThrow("mymonth"))});
                Toast.makeText(getBaseContext(), getResources().getString(R.string.copied4).toString(), Toast.LENGTH_LONG).show();
            }
            cursor2.close();
        }
    }
    /**
     * Copies groups into groups_backup; the scratch fields hold students, group_count, group_place
     * and the two time columns.
     */
    public void from_group()
    {
        is_empty=mydb.isMasterEmpty("groups");
        if(is_empty) {

            Toast.makeText(getBaseContext(), getResources().getString(R.string.Dummy).toString(), Toast.LENGTH_SHORT).show();


        }
        else
        {
            // clear the backup once so that every row gets copied
            mydb.deleteAll("groups_backup");

            Cursor cursor2 = mydb.selectAllfortable("groups");
            while (cursor2.moveToNext()) {
                myserial = cursor2.getString(cursor2.getColumnIndexOrThrow("SERIAL"));
                _myname = cursor2.getString(cursor2.getColumnIndexOrThrow("NAME"));
                mymark = cursor2.getString(cursor2.getColumnIndexOrThrow("students"));
                myyear = cursor2.getString(cursor2.getColumnIndexOrThrow("school_year"));
                mymonth = cursor2.getString(cursor2.getColumnIndexOrThrow("group_count"));
                mygroup = cursor2.getString(cursor2.getColumnIndexOrThrow("group_place"));
                myeval = cursor2.getString(cursor2.getColumnIndexOrThrow("group_time"));
                mydate = cursor2.getString(cursor2.getColumnIndexOrThrow("group_time2"));

                // Eight columns, kept in the same order on both sides.
                mydb.insert("groups_backup", new String[]{"SERIAL", "NAME", "students", "school_year", "group_count", "group_place", "group_time", "group_time2"}, new String[]{myserial, _myname, mymark, myyear, mymonth, mygroup, myeval,mydate});

                Toast.makeText(getBaseContext(), getResources().getString(R.string.copied3).toString(), Toast.LENGTH_LONG).show();

            }
            cursor2.close();
        }
    }
    /**
     * Copies Students into Students_backup using five columns; mymark, myeval and mydate are not
     * touched in this method.
     */
    public void from_students()
    {
        is_empty=mydb.isMasterEmpty("Students");
        if(is_empty) {

            Toast.makeText(getBaseContext(), getResources().getString(R.string.Dummy).toString(), Toast.LENGTH_SHORT).show();


        }
        else
        {
            // clear the backup once so that every row gets copied
            mydb.deleteAll("Students_backup");

            Cursor cursor2 = mydb.selectAllfortable("Students");
            while (cursor2.moveToNext()) {
                myserial = cursor2.getString(cursor2.getColumnIndexOrThrow("serial"));
                _myname = cursor2.getString(cursor2.getColumnIndexOrThrow("name"));
                myyear = cursor2.getString(cursor2.getColumnIndexOrThrow("school_year"));
                mymonth = cursor2.getString(cursor2.getColumnIndexOrThrow("student_phone"));
                mygroup = cursor2.getString(cursor2.getColumnIndexOrThrow("parent_phone"));

                // The phone columns travel through the fields named mymonth and mygroup, in that
                // order.
                mydb.insert("Students_backup", new String[]{"serial", "name", "school_year", "student_phone", "parent_phone"}, new String[]{myserial, _myname, myyear, mymonth, mygroup});
                    Toast.makeText(getBaseContext(), getResources().getString(R.string.copied5).toString(), Toast.LENGTH_LONG).show();
            }
            cursor2.close();
        }
    }
    /**
     * Shows a brief non-interactive dialog holding an animated line of text, then closes it on a
     * timer.
     */
    private void myzakr() {

        try {

            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Inflated with a null parent because the dialog supplies the container once setView
            // attaches it.
            View dialogView = this.getLayoutInflater().inflate(R.layout.zaker, null);

            builder.setView(dialogView);
            builder.setCancelable(false);

            android.support.v7.app.AlertDialog alertDialog = builder.create();
            // A tap outside the dialog closes it before the timer fires.
            alertDialog.setCanceledOnTouchOutside(true);
            alertDialog.show();

            String[] blessings = {" سبحان الله"
                    , " الحمد لله", " لا اله الا الله",
                    "الله أكبر ", " سبحان الله وبحمده",
                    " سبحان الله العظيم"," استغفر الله العظيم"
                    ,   " صلى الله على محمد" };

            Random _random = new Random();

            // nextInt(length) gives an index from 0 to length minus 1, so with eight entries any
            // of them can be shown.
            String ZekrText = blessings[_random.nextInt(blessings.length)];
            AnimatedTextView animatedTextView = (AnimatedTextView) dialogView.findViewById(R.id.strokeTextView);
            animatedTextView.setText(ZekrText.toString());
            // Both animators start at once on the same view; the italic one runs for 1000 ms,
            // which ends before the 1200 ms dismissal below.
            animatedTextView.createStrokeAnimator(0.05f).start();
            animatedTextView.createItalicAnimator(0.4f).setDuration(1000).start();

            // The Handler is bound to the main thread's looper, so dismiss runs on the UI thread
            // 1200 ms after the dialog is shown.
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


}
