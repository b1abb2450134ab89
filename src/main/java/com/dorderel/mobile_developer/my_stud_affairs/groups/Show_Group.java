/*
 * Shows one group's details from the local SQLite database, keyed by the serial that the launching
 * Intent carries under "myserial". onCreate finds the views and writes that serial into the serial
 * view. tosure then reads the group row back into the text views, writes the row back through
 * update and shows the member count, and show_Members_Now lists each matching row's students
 * value. The querying methods first copy the views' trimmed text into the shared _up* fields, so
 * the serial view is the key every lookup uses. Tapping the count opens a dialog with the same
 * member list, the options menu opens other screens, and banner and interstitial ads are loaded
 * during setup.
 */
package com.dorderel.mobile_developer.my_stud_affairs.groups;

import android.content.Context;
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
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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
 * Acts as the click listener for the member-count view and as the item listener for
 * AdapterShowMembers. The view fields below are null until init has run.
 */
public class Show_Group extends AppCompatActivity implements View.OnClickListener , AdapterShowMembers.OnItemClickListener {
    TextView tv_sh_basic_serial , tv_sh_basic_name , tv_sh_basic_place,tv_sh_basic_time,tv_sh_basic_time2
            ,tv_sh_basic_count,auto_com_sh_basic_year;

    Button btn_Gupdate_sure, btn_Gupdate_add , btn_Gupdate_delete;
    RecyclerView rec_show_basic, rec_member;
    LinearLayout lin_show_gro;
    ScrollView scr_show_gro;
    /**
     * Trimmed snapshots of the views' text, refreshed at the start of each querying method;
     * _updelete is the students value that checkfordelete looks up and deletes by.
     */
    String _upserial, _upname, _upyear, _upplace, _uptime, _uptime2, _upcount, _updelete;
    DB_Helper mydb;
    /**
     * myserial comes from the Intent extra; str_count and str_count2 hold the count column from
     * the last row of the most recent count query.
     */
    String myserial ,  str_count , str_count2 ;
    /**
     * The g* fields hold the last group row that tosure read; srt_gserial and srt_gnamedel are
     * existence probes that stay the empty literal when no row matched.
     */
    String gname2 , gyear2 , gplace2 , gtime2 , gtime22 , gserial , srt_gserial, srt_gnamedel ;
    /**
     * The second time that tosure writes back: the view's text if it is non-empty, otherwise the
     * stored value.
     */
    String mtime2 ;

    private InterstitialAd mInterstitialAd;
    private AdView mAdView1;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show__group);
         try
         {
             Intent i = getIntent();
             mydb = new DB_Helper(this);
             // If the extra is missing, this line throws, and the catch below skips every later
             // setup step and shows the message as a toast.
             myserial = i.getExtras().getString("myserial");

             init();

             // tosure and the list methods read the serial from this view, not from myserial, so
             // it has to be filled before they run.
             tv_sh_basic_serial.setText(myserial.toString());

             // Order matters: tosure fills the name view, show_Members_Now copies it into _upname,
             // and random_color then uses _upname in the action bar title.
             tosure();

             show_Members_Now();

             // Only the count view is wired to onClick, so tapping it is the one way to open the
             // member dialog.
             tv_sh_basic_count.setOnClickListener(this);

             //change background color after 10s
             random_color();

             //test admob for test
             myAds();

             //InterstitialAd
             myInterstitialAd_beReady();
             // Runs right after loadAd has been requested and shows the ad only if it has already
             // finished loading; nothing retries later.
             myInterstitialAd();

         }catch(Exception ex){Toast.makeText(getApplicationContext(),ex.getMessage().toString(),Toast.LENGTH_SHORT).show();}
    }



    
    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.tv_sh_basic_count) {
            showMembers();
        }
    }

    /**
     * Copies all seven views into the _up* fields without querying anything.
     */
    public void getalltext() {
        try {
            _upserial = tv_sh_basic_serial.getText().toString().trim();
            _upname = tv_sh_basic_name.getText().toString().trim();
            _uptime = tv_sh_basic_time.getText().toString().trim();
            _upplace = tv_sh_basic_place.getText().toString().trim();
            _uptime2 = tv_sh_basic_time2.getText().toString().trim();
            _upcount = tv_sh_basic_count.getText().toString().trim();
            _upyear = auto_com_sh_basic_year.getText().toString().trim();
        }catch(Exception ex){Toast.makeText(getApplicationContext(),ex.getMessage().toString(),Toast.LENGTH_SHORT).show();}
    }
    /**
     * Looks up the count for the serial in the view and keeps column 0 of the last returned row.
     * If no row comes back, str_count keeps whatever it held before.
     */
    public void studentcount() {
        _upserial = tv_sh_basic_serial.getText().toString().trim();
        Cursor c = mydb.getGroupCountBySerial(_upserial);
        if (c.moveToFirst()) {
            do {
                str_count = c.getString(0);
            } while (c.moveToNext());
        }
        tv_sh_basic_count.setText("" + str_count);
    }
    /**
     * Removes the student whose students value equals _updelete. The method first probes for a
     * matching row, then deletes only when the probe found one, and refreshes the count after a
     * successful delete.
     */
    private void checkfordelete() {
        _upserial = tv_sh_basic_serial.getText().toString().trim();
        _upname = tv_sh_basic_name.getText().toString().trim();
        _uptime = tv_sh_basic_time.getText().toString().trim();
        _upplace = tv_sh_basic_place.getText().toString().trim();
        _uptime2 = tv_sh_basic_time2.getText().toString().trim();
        _upcount = tv_sh_basic_count.getText().toString().trim();
        _upyear = auto_com_sh_basic_year.getText().toString().trim();
        // The empty literal acts as the no-match marker that the check below compares against.
        srt_gnamedel = "".toString().trim();
        Cursor cd = mydb.selectAll("groups", "students", _updelete);
        if (cd.moveToFirst()) {
            do {
                srt_gnamedel = cd.getString(0);
            } while (cd.moveToNext());
        }

        if (srt_gnamedel == "") {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.toast_nodstudent2).toString(), Toast.LENGTH_SHORT).show();
        } else if (mydb.delete_BY_SERIAL("groups", "students", _updelete) > 0) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.student_delteted).toString(), Toast.LENGTH_SHORT).show();
            studentcount();
        }
    }
    /**
     * Loads the group row for the serial in the view and writes it back. The method first checks
     * that a row with that serial exists and shows the must_serial_2 message if not. If the row
     * exists, it copies the row's columns into the views and updates the row keyed by the same
     * serial. It then shows the member count. Example: if the time2 view is empty and the stored
     * time2 is "10:00", the row is rewritten unchanged; if the view holds "12:00", the stored
     * value becomes "12:00".
     */
    public void tosure() {
        _upserial = tv_sh_basic_serial.getText().toString().trim();
        _upname = tv_sh_basic_name.getText().toString().trim();
        _uptime = tv_sh_basic_time.getText().toString().trim();
        _upplace = tv_sh_basic_place.getText().toString().trim();
        _uptime2 = tv_sh_basic_time2.getText().toString().trim();
        _upcount = tv_sh_basic_count.getText().toString().trim();
        _upyear = auto_com_sh_basic_year.getText().toString().trim();
        srt_gserial = "".toString().trim();
        Cursor cs = mydb.selectAll("groups", "SERIAL", _upserial);
        if (cs.moveToFirst()) {
            do {
                srt_gserial = cs.getString(0);
            } while (cs.moveToNext());
        }
        if (srt_gserial == "".toString().trim()) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.must_serial_2).toString(), Toast.LENGTH_SHORT).show();
        }
        // This is the mirror of the check above, so exactly one of the two branches runs.
        if (srt_gserial !=  "".toString().trim()) {

            try {
                    _upserial = tv_sh_basic_serial.getText().toString().trim();
                Cursor c = mydb.selectAll("groups", "SERIAL", _upserial);
                // Starting from before the first row, moveToNext visits every matching row, so the
                // g* fields end up with the last row's values.
                while (c.moveToNext()) {
                    gname2 = c.getString(c.getColumnIndexOrThrow("NAME"));
                    gyear2 = c.getString(c.getColumnIndexOrThrow("school_year"));
                    gplace2 = c.getString(c.getColumnIndexOrThrow("group_place"));
                    gtime2 = c.getString(c.getColumnIndexOrThrow("group_time"));
                    gtime22 = c.getString(c.getColumnIndexOrThrow("group_time2"));
                    gserial = c.getString(c.getColumnIndexOrThrow("SERIAL"));
                    // _uptime2 was taken from the view before the views are overwritten below, so
                    // a value the user typed wins over the stored value.
                    if (_uptime2.isEmpty()) {
                        mtime2 = gtime22;
                    } else {
                        mtime2 = _uptime2;
                    }
                }

                tv_sh_basic_name.setText(gname2);
                auto_com_sh_basic_year.setText(gyear2);
                tv_sh_basic_place.setText(gplace2);
                tv_sh_basic_time.setText(gtime2);
                tv_sh_basic_time2.setText(mtime2);
                tv_sh_basic_serial.setText(gserial);
                
                // SQLite matches column names without regard to case, so the key "serial" refers
                // to the same column as "SERIAL".
                long upd = mydb.update("groups", new String[]{"SERIAL", "NAME", "school_year", "group_place", "group_time", "group_time2"}, new String[]{gserial, gname2, gyear2, gplace2, gtime2, mtime2}, "serial", _upserial);
                // The helper's -1 is treated as failure; any other value, including zero, counts
                // as success and triggers the recount.
                if (upd != -1) {
                    Cursor c2 = mydb.getGroupCountBySerial(_upserial);
                    if (c2.moveToFirst()) {
                        do {
                            str_count2 = c2.getString(0);
                        } while (c2.moveToNext());
                    }
                    tv_sh_basic_count.setText("" + str_count2);

                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.toast_error).toString(), Toast.LENGTH_SHORT).show();
                }
            }catch(Exception ex){Toast.makeText(getApplicationContext(),ex.getMessage().toString(),Toast.LENGTH_SHORT).show();}

            }
    }
    /**
     * Finds the activity's own views only. rec_member belongs to the dialog layout and is looked
     * up in showMembers.
     */
    private void init() {
      try  {
          mydb = new DB_Helper(this);
        tv_sh_basic_serial = findViewById(R.id.tv_sh_basic_serial);
        tv_sh_basic_name = findViewById(R.id.tv_sh_basic_name);
        tv_sh_basic_place = findViewById(R.id.tv_sh_basic_place);
        tv_sh_basic_time = findViewById(R.id.tv_sh_basic_time);
        tv_sh_basic_time2 = findViewById(R.id.tv_sh_basic_time2);
        tv_sh_basic_count = findViewById(R.id.tv_sh_basic_count);
        auto_com_sh_basic_year = findViewById(R.id.auto_com_sh_basic_year);

        btn_Gupdate_sure = findViewById(R.id.btn_Gupdate_sure);
        btn_Gupdate_add = findViewById(R.id.btn_Gupdate_add);
        btn_Gupdate_delete = findViewById(R.id.btn_Gupdate_delete);

        rec_show_basic = findViewById(R.id.rec_show_basic);

        lin_show_gro = findViewById(R.id.lin_show_gro);
        scr_show_gro = findViewById(R.id.scr_show_gro);
    }catch(Exception ex){Toast.makeText(getApplicationContext(),ex.getMessage().toString(),Toast.LENGTH_SHORT).show();}
    }

    /**
     * Builds one Entity_Group for each groups row with this serial, carrying only its students
     * column, so each row is shown as one member in the inline list.
     */
    private void show_Members_Now() {
       try {
           _upserial = tv_sh_basic_serial.getText().toString().trim();
           _upname = tv_sh_basic_name.getText().toString().trim();
           _uptime = tv_sh_basic_time.getText().toString().trim();
           _upplace = tv_sh_basic_place.getText().toString().trim();
           _uptime2 = tv_sh_basic_time2.getText().toString().trim();
           _upcount = tv_sh_basic_count.getText().toString().trim();
           _upyear = auto_com_sh_basic_year.getText().toString().trim();

           ArrayList<Entity_Group> data = new ArrayList<Entity_Group>();
           Cursor c = mydb.selectAll("groups", "SERIAL", _upserial);
           while (c.moveToNext()) {
               Entity_Group _entity = new Entity_Group();
               _entity.setGstudents(c.getString(c.getColumnIndex("students")));
               data.add(_entity);

           }
           AdapterShowMembers adb = new AdapterShowMembers(getApplicationContext(), data);
           rec_show_basic.setLayoutManager(new LinearLayoutManager(this));
           rec_show_basic.setItemAnimator(new DefaultItemAnimator());
           rec_show_basic.setAdapter(adb);
       }catch(Exception ex){Toast.makeText(getApplicationContext(),ex.getMessage().toString(),Toast.LENGTH_SHORT).show();}
    }

    /**
     * Shows the member list in a dialog built from recyclerview_for_members, using the same query
     * as show_Members_Now. The dialog is shown first so that its inflated view holds the
     * RecyclerView that the adapter is attached to.
     */
    private void showMembers() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.recyclerview_for_members, null);
        builder.setView(view);
        builder.setTitle(getResources().getString(R.string.name_list));
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        // Touching outside the dialog closes it.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        // This lookup must come after the layout is inflated, because rec_member lives inside the
        // dialog's view.
        rec_member = view.findViewById(R.id.rec_member);

        _upserial = tv_sh_basic_serial.getText().toString().trim();
        _upname = tv_sh_basic_name.getText().toString().trim();
        _uptime = tv_sh_basic_time.getText().toString().trim();
        _upplace = tv_sh_basic_place.getText().toString().trim();
        _uptime2 = tv_sh_basic_time2.getText().toString().trim();
        _upcount = tv_sh_basic_count.getText().toString().trim();
        _upyear = auto_com_sh_basic_year.getText().toString().trim();

        ArrayList<Entity_Group> data = new ArrayList<Entity_Group>();
        try{
            Cursor c = mydb.selectAll("groups","SERIAL",_upserial);
            while (c.moveToNext()){
                Entity_Group _entity = new Entity_Group();
                _entity.setGstudents(c.getString(c.getColumnIndex("students")));
                data.add(_entity);
            }
            // The cursor is closed once its rows have been copied into data, before the adapter
            // receives the list.
            c.close();
            AdapterShowMembers adb = new AdapterShowMembers(getApplicationContext(),data);
            rec_member.setLayoutManager(new LinearLayoutManager(this));
            rec_member.setItemAnimator(new DefaultItemAnimator());
            rec_member.setAdapter(adb);
        }catch (Exception ex){Toast.makeText(getApplicationContext(),ex.getMessage().toString(),Toast.LENGTH_SHORT).show();}
    }
@Override
public void onItemClick(int position) {
}



    /**
     * Shows the phrase dialog first, then puts the group name in the action bar title. After 10000
     * ms it paints the action bar and the page backgrounds with colours picked from the nine
     * below.
     */
    private void random_color() {
       try {
           myzakr();
           String name = getResources().getString(R.string.title5).toString()
                   +" " +
                   _upname.toString()+"      ";
           ActionBar mybar = getSupportActionBar();
           String heading = "<font size='35 px'>" + name + "</font>";
           mybar.setTitle(Html.fromHtml(heading));
           mybar.setIcon(R.drawable.add);
           mybar.setDisplayShowHomeEnabled(true);

           String[] arr_color;
           arr_color = new String[]{
                   "#bdb76b", "#49c4af", "#9a7863",
                   "#008080", "#ffa500", "#6897bb",
                   "#088da5", "#827d6d", "#947c44"
           };

           // The two colours are drawn independently, so the action bar and the page match with a
           // chance of 1 in 9.
           final String mycolor = arr_color[new Random().nextInt(arr_color.length)];
           final String mycolor2 = arr_color[new Random().nextInt(arr_color.length)];

           // The delayed task runs on the main thread, and its catch discards any failure while
           // applying the colours.
           android.os.Handler h = new android.os.Handler();
           h.postDelayed(new Runnable() {
               @Override
               public void run() {

                   try {
                       getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(mycolor2)));
                       scr_show_gro.setBackgroundColor(Color.parseColor(mycolor));
                       lin_show_gro.setBackgroundColor(Color.parseColor(mycolor));

                   } catch (Exception ex) {
                   }
               }
           }, 10000);
       }catch(Exception ex){Toast.makeText(getApplicationContext(),ex.getMessage().toString(),Toast.LENGTH_SHORT).show();}
    }

    /**
     * Shows a dialog with one phrase picked at random from the fixed list, plays a stroke
     * animation and a 1000 ms italic animation on it, and closes the dialog after 1200 ms.
     */
    private void myzakr() {

        try {

        AlertDialog.Builder bd = new AlertDialog.Builder(this);
        View dv = getLayoutInflater().inflate(R.layout.zaker, null);
        bd.setView(dv);
        bd.setCancelable(false);
        final AlertDialog alertDialog = bd.create();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();

        String[] arr_zakr;
        arr_zakr = new String[]{
                " سبحان الله"
                , " الحمد لله"
                , " لا اله الا الله",
                "الله أكبر "
                , " سبحان الله وبحمده"
                , " سبحان الله العظيم",
                 " استغفر الله العظيم",  " صلى الله على محمد"
        };
        String myzakr = arr_zakr[new Random().nextInt(arr_zakr.length)];
        // The zaker layout must declare strokeTextView as an AnimatedTextView, or this cast throws
        // and the outer catch shows a toast.
        AnimatedTextView animatedTextView = (AnimatedTextView) dv.findViewById(R.id.strokeTextView);
        animatedTextView.setText(myzakr.toString());
            animatedTextView.createStrokeAnimator(0.05f).start();
            animatedTextView.createItalicAnimator(0.4f)
            .setDuration(1000L)
            .start();

        android.os.Handler handler = new android.os.Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                alertDialog.dismiss();
            }
        }, 1200);
    }catch(Exception ex){Toast.makeText(getApplicationContext(),ex.getMessage().toString(),Toast.LENGTH_SHORT).show();}

    }

    /**
     * Fills the action bar menu from group_part; returning true makes the menu visible.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.group_part, menu);
        return true;
    }

    /**
     * Each known item starts its screen without extras. myHome2 restarts this screen with its
     * original Intent, so the same myserial extra is used again. The method returns true for every
     * item, including ones not matched here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);

        if (item.getItemId() == R.id.go_group1) {
            Intent inte = new Intent(getApplicationContext(), Add_stud.class);
            startActivity(inte);

        } else if (item.getItemId() == R.id.go_lec1) {
            Intent inte = new Intent(getApplicationContext(), Create_Group.class);
            startActivity(inte);

        }else if (item.getItemId() == R.id.go_mark1) {
            Intent inte = new Intent(getApplicationContext(), Update_Group.class);
            startActivity(inte);

        } else if (item.getItemId() == R.id.go_lec2) {
            Intent inte = new Intent(getApplicationContext(), Main_Attendance.class);
            startActivity(inte);

        } else if (item.getItemId() == R.id.go_mark2) {
            Intent inte = new Intent(getApplicationContext(), Main_Marks.class);
            startActivity(inte);

        } else if (item.getItemId() == R.id.go_del1) {
            Intent inte = new Intent(getApplicationContext(), ALL_Groups.class);
            startActivity(inte);

        }
        else if (item.getItemId() == R.id.go_del2) {
            Intent inte = new Intent(getApplicationContext(), ALL_Stud_Groups.class);
            startActivity(inte);

        }
        else if (item.getItemId() == R.id.go_main1) {
            Intent inte = new Intent(getApplicationContext(), Open.class);
            startActivity(inte);
        } else if (item.getItemId() == R.id.myHome2) {
                Intent intent = getIntent();
                finish();
                startActivity(intent);
        }
        return true;
    }
    //for internet
    public boolean isNetworkAvailable(Context context) {
        // Reports true only when there is an active network and it is connected; with no active
        // network the null check short-circuits and returns false.
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null
                && connectivityManager.getActiveNetworkInfo().isConnected();
    }
    //for test ads
    private void myAds() {
        // Without a network, the banner and its card become INVISIBLE, which keeps their space in
        // the layout. With a network, the SDK is initialized and one banner request is sent.
        mAdView1 = findViewById(R.id.adView28);
       CardView cv =findViewById(R.id.card_ads28);
        if (!isNetworkAvailable(getApplicationContext())) {
            mAdView1.setVisibility(View.INVISIBLE);
            cv.setVisibility(View.INVISIBLE);
        }
        else {
            //admob test
            MobileAds.initialize(this, getResources().getString(R.string.testads2));
            AdRequest adRequest1 = new AdRequest.Builder()
                    .build();
            mAdView1.loadAd(adRequest1);
            }
    }

    //inter admob
    public void myInterstitialAd_beReady(){
        // The same string resource is passed as the initialize ID and as the ad unit ID, and the
        // ad load is started here so that myInterstitialAd can check it later.
        MobileAds.initialize(this, getResources().getString(R.string.testads4));
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId( getResources().getString(R.string.testads4));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    private void myInterstitialAd(){
        // Showing is skipped when the ad has not loaded yet.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

}
