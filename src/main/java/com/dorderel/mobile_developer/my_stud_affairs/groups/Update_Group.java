package com.dorderel.mobile_developer.my_stud_affairs.groups;

import android.content.Context;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * Acts as its own click listener, so the four wired views all arrive in onClick and are told apart
 * by view id.
 */
public class Update_Group extends AppCompatActivity implements View.OnClickListener{
    /**
     * Created in init; every query, insert, update and delete on this screen goes through this one
     * helper.
     */
    DB_Helper mydb;
    private AdView mAdView1;
    private InterstitialAd mInterstitialAd;
    /**
     * A spinner, not a text field, listing group names; its selected text is the NAME key that
     * tosure looks up and later updates by.
     */
    Spinner ed_Gupdate_serial;
    EditText ed_Gupdate_name,ed_Gupdate_place,ed_Gupdate_time,ed_Gupdate_time2;
    /**
     * Shows the group's student count and doubles as the button that opens the member list dialog.
     */
    TextView tv_Gupdate_count;
    Spinner auto_Gupdate_add_byname,auto_Gupdate_delete_byname,auto_com_Gupdate_year;
    Button btn_Gupdate_sure,btn_Gupdate_add,btn_Gupdate_delete;

    /**
     * Ends as column 0 of the last row from getGroupStudent, or stays as the empty literal when no
     * row matched.
     */
    String   srt_gnamedel;

    /**
     * Reassigned by autocom_getname and by each autocom_getname_addORdelete call, so after
     * onCreate it refers to the delete spinner's adapter; each spinner keeps its own adapter
     * regardless.
     */
    ArrayAdapter adapter2;
    /**
     * Loaded from R.array.years; serves both as the year spinner's items and as the lookup table
     * that maps a stored school_year back to a spinner position.
     */
    String[] myyears_school;
    /**
     * Snapshots of the widgets, re-read at the start of each action, so a value here reflects the
     * last action that read it rather than the current screen.
     */
    String _upserial,_upname,_uptime,_upplace,_uptime2,_upcount,_upyear,_upadd,_updelete;
    /**
     * The g* fields hold the stored columns of the chosen group row and the m* fields the values
     * to save; gserial is the stored SERIAL, reused when member rows are inserted.
     */
    String mname,gname2,myear,gyear2,mplace,gplace2,mtime,gtime2,mtime2,gtime22,gserial;
    RecyclerView rec_member;
    LinearLayout lin_gr_update;
    ScrollView scr_gr_update;
    /**
     * Lookup results of tosure, checkandinsert and their helpers; each is reset to the empty
     * literal before its query, so an untouched value means the query found no row.
     */
    String srt_gserial;
    String srt_gname;
    String srt_gname_2;
    /**
     * Count texts taken from getGroupCountByName; str_count is set by studentcount, str_count2 by
     * tosure and checkandinsert.
     */
    String   str_count;
    String   str_count2;
    /**
     * Name of the group that already holds a student, shown in the duplicate-member message.
     */
    String name_exist;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // init must run first because every later step uses the views and mydb it sets up. All
        // steps share one try, so an exception in any of them skips the rest, including the click
        // listeners at the end.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update__group);
        try {
            init();
            random_color();
            autocom_getname();
            autocom_getyear();
            autocom_getname_addORdelete(auto_Gupdate_add_byname);
            autocom_getname_addORdelete(auto_Gupdate_delete_byname);
            myAds();
            // myInterstitialAd runs right after the load request, so the interstitial shows here
            // only if it already reports loaded at that moment.
            myInterstitialAd_beReady();
            myInterstitialAd();
            btn_Gupdate_sure.setOnClickListener(this);
            btn_Gupdate_add.setOnClickListener(this);
            btn_Gupdate_delete.setOnClickListener(this);
            tv_Gupdate_count.setOnClickListener(this);

        }
        catch (Exception e)
        {

        }
    }

    // ads function**************************
    private void myAds() {
        // The banner loads only when a network is connected; otherwise the ad view and its card
        // are made INVISIBLE, which keeps their layout space.
        mAdView1 = (AdView)findViewById(R.id.adView27);
        CardView cardView = (CardView)findViewById(R.id.card_ads27);
        if(!isNetworkAvailable(this.getApplicationContext()))
        {
            mAdView1.setVisibility(View.INVISIBLE);
            cardView.setVisibility(View.INVISIBLE);
        }else {
            MobileAds.initialize(this,getResources().getString(R.string.testads2));
            AdRequest adRequest1 = new AdRequest.Builder().build();
            mAdView1.loadAd(adRequest1);
        }

    }
    /**
     * Starts loading the interstitial whose unit id comes from the testads4 string;
     * myInterstitialAd later shows it only once loading has finished.
     */
    public void myInterstitialAd_beReady()
    {
        //initiallize ad
        MobileAds.initialize(this,getResources().getString(R.string.testads4));
        mInterstitialAd = new InterstitialAd(this);
//            set ad unit
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.testads4));
//            begin loading ad
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }


    private void myInterstitialAd() {
//            show the ad if the ad loaded
        if (mInterstitialAd.isLoaded())
        {
            mInterstitialAd.show();

        }

    }

    // *********************this for check network
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }
    /**
     * Binds every widget field and creates mydb; the other setup methods depend on these
     * references being set.
     */
    private void init() {
        try {
            mydb = new DB_Helper(this);

            ed_Gupdate_serial = (Spinner)findViewById(R.id.ed_Gupdate_serial);
            ed_Gupdate_name = (EditText)findViewById(R.id.ed_Gupdate_name);
            ed_Gupdate_place =(EditText)findViewById(R.id.ed_Gupdate_place);
            ed_Gupdate_time =(EditText)findViewById(R.id.ed_Gupdate_time);
            ed_Gupdate_time2 =(EditText)findViewById(R.id.ed_Gupdate_time2);
            tv_Gupdate_count =(TextView)findViewById(R.id.tv_Gupdate_count);
            auto_com_Gupdate_year = (Spinner)findViewById(R.id.auto_com_Gupdate_year);
            auto_Gupdate_add_byname = (Spinner)findViewById(R.id.auto_Gupdate_add_byname);
            auto_Gupdate_delete_byname = (Spinner)findViewById(R.id.auto_Gupdate_delete_byname);
            btn_Gupdate_sure=(Button)findViewById(R.id.btn_Gupdate_sure);
            btn_Gupdate_add=(Button)findViewById(R.id.btn_Gupdate_add);
            btn_Gupdate_delete=(Button)findViewById(R.id.btn_Gupdate_delete);
            scr_gr_update=(ScrollView)findViewById(R.id.scr_gr_update);
            lin_gr_update=(LinearLayout)findViewById(R.id.lin_gr_update);


        }
        catch (Exception e)
        {

        }
    }
    /**
     * Reads every input into the _up* fields. All reads share one try, so if a spinner has no
     * selection, getSelectedItem returns null, toString throws, and the remaining fields keep
     * their earlier values.
     */
    public void getalltext()
    {
        try {
            _upserial = ed_Gupdate_serial.getSelectedItem().toString().trim();
            _upname = ed_Gupdate_name.getText().toString().trim();
            _uptime = ed_Gupdate_time.getText().toString().trim();
            _upplace = ed_Gupdate_place.getText().toString().trim();
            _uptime2 = ed_Gupdate_time2.getText().toString().trim();
            _upcount = tv_Gupdate_count.getText().toString().trim();
            _upyear = auto_com_Gupdate_year.getSelectedItem().toString().trim();
            _upadd=auto_Gupdate_add_byname.getSelectedItem().toString().trim();
            _updelete=auto_Gupdate_delete_byname.getSelectedItem().toString().trim();
        }
        catch (Exception e)
        {

        }
    }
    /**
     * Starts the animated dialog, sets the action bar title and icon, then schedules the colour
     * change.
     */
    private void random_color() {
        try {
            myzakr();
            // The title is padded with spaces on both sides and wrapped in a font tag that
            // Html.fromHtml turns into styled text.
            String s ="    "+getResources().getString(R.string.title3).toString()+"     ";
            ActionBar actionBar = getSupportActionBar();
            actionBar.setTitle(Html.fromHtml("<font size='35 px'>" + s + "</font>"));
            actionBar.setIcon(R.drawable.mod2);
            actionBar.setDisplayShowHomeEnabled(true);

// list to be random
            String[] list = new String[]{"#bdb76b", "#49c4af", "#9a7863","#008080","#ffa500" ,
                    "#6897bb","#088da5","#827d6d","#947c44"};
// pick the random colors
            final String mycolor = list[new Random().nextInt(list.length)];
            // The two picks are independent, so the bar and the background share a colour in about
            // one case in nine, one for each entry of the list.
            final String mycolor2 = list[new Random().nextInt(list.length)];

// 10 sec to get first color
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // first color
                        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(mycolor2)));
                        lin_gr_update.setBackgroundColor(Color.parseColor(mycolor));
                        scr_gr_update.setBackgroundColor(Color.parseColor(mycolor));
                    }
                    catch (Exception e)
                    {

                    }
                }
            }, 10000);
        }
        catch (Exception e)
        {

        }
    }
    // zaker*********************
    private void myzakr() {
        try {


            final AlertDialog.Builder builder = new AlertDialog.Builder(this);

            LayoutInflater inflater = getLayoutInflater();
            final View view = inflater.inflate(R.layout.zaker, null);
            builder.setView(view);
            builder.setCancelable(false);
            final AlertDialog alertDialog = builder.create();
            // Set after create, this lets a touch outside the dialog close it before the timer
            // does.
            alertDialog.setCanceledOnTouchOutside(true);
            alertDialog.show();

            String[] stringArray = new String[]{" سبحان الله", " الحمد لله", " لا اله الا الله","الله أكبر ", " سبحان الله وبحمده"," سبحان الله العظيم"," استغفر الله العظيم"," صلى الله على محمد"};
            String randomString = stringArray[(new Random()).nextInt(stringArray.length)];
            AnimatedTextView StrokeTextView = (AnimatedTextView) view.findViewById(R.id.strokeTextView);
            StrokeTextView.setText(randomString.toString());


            // Both animators start together; the italic one is given a 1000 ms duration, finishing
            // shortly before the 1200 ms dismissal.
            StrokeTextView.createStrokeAnimator(0.05f).start();
            StrokeTextView.createItalicAnimator(0.4f).setDuration(1000).start();

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    alertDialog.dismiss();
                }
            }, 1200);
        }


        catch (Exception e)
        {
            Toast.makeText(getApplicationContext(),e.getMessage().toString(),Toast.LENGTH_SHORT).show();


        }

    }
    @Override
    public void onClick(View v) {
        try{
            if (v.getId() == R.id.btn_Gupdate_sure) {

                tosure();
            }

            else if (v.getId() == R.id.btn_Gupdate_add) {


                checkandinsert();

            }
            else if (v.getId() == R.id.btn_Gupdate_delete) {
                checkfordelete();

            }
            else if(v.getId() == R.id.tv_Gupdate_count)
            {
                showMembers();
            }
        }

        catch (Exception e)
        {
            Toast.makeText(getApplicationContext(),getResources().getString(R.string.nul1),Toast.LENGTH_SHORT).show();
        }

    }

//spinner for get name groups
    //update group

    public void autocom_getname() {
        try {


            List<String> list = new ArrayList<String>();
            Cursor data = mydb.select_distinct();

            while (data.moveToNext()) {
                list.add(data.getString(data.getColumnIndexOrThrow("NAME")));
            }


            adapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
            ed_Gupdate_serial.setPrompt(getResources().getString(R.string.choose_group).toString());
            adapter2.setDropDownViewResource(R.layout.spinner_textview);


            ed_Gupdate_serial.setAdapter(adapter2);
            // Picking a group sets the year spinner to the group's stored year, so confirming
            // without touching it keeps that year.
            ed_Gupdate_serial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Only the first matching row is used. When the stored year is not in
                    // myyears_school, indexOf returns -1 and that value is passed to setSelection.
                    Cursor c = mydb.selectAll("groups", "NAME", parent.getItemAtPosition(position).toString());
                    if (c.moveToFirst()) {
                        auto_com_Gupdate_year.setSelection(Arrays.asList(myyears_school).indexOf(c.getString(c.getColumnIndexOrThrow("school_year"))));
                    }
                    c.close();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }

        catch (Exception e)
        {
            Toast.makeText(getApplicationContext(),getResources().getString(R.string.nul1),Toast.LENGTH_SHORT).show();
        }
    }

    //spinner for years

    public void autocom_getyear() {

        try {


            myyears_school = getResources().getStringArray(R.array.years);

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                    this, android.R.layout.simple_spinner_item, myyears_school) {
                @Override
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    // Get the drop-down item view
                    View view = super.getDropDownView(position, convertView, parent);
                    TextView tv = (TextView) view;
                    // Alternates two background shades by position parity: positions 0, 2 and 4
                    // get the second colour, positions 1, 3 and 5 the first.
                    if (position % 2 == 1) {
                        // Set the item background color
                        tv.setBackgroundColor(Color.parseColor("#FFF9A600"));

                    } else {
                        // Set the alternate item background color
                        tv.setBackgroundColor(Color.parseColor("#FFE49200"));
                    }
                    return view;
                }
            };

            auto_com_Gupdate_year.setPrompt(getResources().getString(R.string.add_stud_year).toString());
            adapter.setDropDownViewResource(R.layout.spinner_item22);


            auto_com_Gupdate_year.setAdapter(adapter);
        }

        catch (Exception e)
        {

        }
    }

    //show members
    private void showMembers() {
        try {

            final AlertDialog.Builder alert = new AlertDialog.Builder(this);

            LayoutInflater inflater = getLayoutInflater();
            final View view = inflater.inflate(R.layout.recyclerview_for_members, null);
            alert.setView(view);

            alert.setTitle(getResources().getString(R.string.name_list));
            alert.setCancelable(false);


            final AlertDialog dialog = alert.create();

            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            rec_member=(RecyclerView)view.findViewById(R.id.rec_member);

            // Refreshes _upname from the name field before the query. The dialog is already
            // showing, so a failure below leaves it open with an empty list.
            getalltext();
      // The inner catch reports the exception message for query or adapter failures; the outer
      // catch covers building and showing the dialog.
      try {
          ArrayList<Entity_Group> myGroups = new ArrayList<>();

          // Gives one list entry per row of the group named in the name field, which tosure
          // filled, holding only its students value.
          Cursor data = mydb.selectAll("groups", "NAME",_upname);


          while (data.moveToNext()) {
              Entity_Group groups = new Entity_Group();
              groups.setGstudents(data.getString(data.getColumnIndex("students")));

              myGroups.add(groups);


          }
          AdapterShowMembers adapter = new AdapterShowMembers(getApplicationContext(), myGroups);

          // A new layout manager and adapter are attached each time the dialog opens, so the list
          // reflects the database at that moment.
          rec_member.setLayoutManager(new LinearLayoutManager(this));
          rec_member.setItemAnimator(new DefaultItemAnimator());
          rec_member.setAdapter(adapter);
      }
      catch (Exception e)
      {

          Toast.makeText(getApplicationContext(),e.getMessage().toString(),Toast.LENGTH_SHORT).show();
      }
        }
        catch (Exception e)
        {

            Toast.makeText(getApplicationContext(),getResources().getString(R.string.nul1),Toast.LENGTH_SHORT).show();

        }
    }




   // for sure btn

    public void tosure() {
        try {

            getalltext();
            _upserial = ed_Gupdate_serial.getSelectedItem().toString().trim();
            // studentcount runs before the merge below fills the name field, so it counts by
            // whatever name text the user typed, possibly empty.
            studentcount();





            _upname = ed_Gupdate_name.getText().toString().trim();
            _uptime = ed_Gupdate_time.getText().toString().trim();
            _upplace = ed_Gupdate_place.getText().toString().trim();
            _uptime2 = ed_Gupdate_time2.getText().toString().trim();
            _upyear = auto_com_Gupdate_year.getSelectedItem().toString().trim();
            _upadd=auto_Gupdate_add_byname.getSelectedItem().toString().trim();
            _updelete=auto_Gupdate_delete_byname.getSelectedItem().toString().trim();

            //this code for select by srial from database
            ed_Gupdate_serial.setSelected(true);
            if (ed_Gupdate_serial.getSelectedItem()==null) {

                Toast.makeText(getApplicationContext(),getResources().getString(R.string.nul1),Toast.LENGTH_SHORT).show();
            }
            // The message is shown without returning; the lookup below still runs with the empty
            // name.
            if(_upserial.isEmpty())
            {
                Toast.makeText(getApplicationContext(),getResources().getString(R.string.must_serial).toString(),Toast.LENGTH_SHORT).show();
            }
            // "".toString().trim() returns the same interned empty literal, so the == and != tests
            // below check whether the loop replaced srt_gserial, not its text; a value read from
            // the cursor is always a different object, even if empty.
            srt_gserial = "".toString().trim();
            Cursor data = mydb.selectAll("groups","NAME", _upserial);

            if (data.moveToFirst()){
                do {
                    // Column 0 of the last matching row wins; the actual value is not used
                    // afterwards, only whether the loop ran.
                    srt_gserial = data.getString(0);
                }while (data.moveToNext());
            }




            // this condition for check if no serial on database

            if(srt_gserial=="".toString().trim()) {

                Toast.makeText(getApplicationContext(), getResources().getString(R.string.must_serial_2).toString(), Toast.LENGTH_SHORT).show();
                ed_Gupdate_serial.setEnabled(true);
            }

            // else if get name from serial to filling edit text
            if(srt_gserial!="".toString().trim()){
                try {


                    _upserial =ed_Gupdate_serial.getSelectedItem().toString().trim();
                        Cursor data0 = mydb.selectAll("groups","NAME", _upserial);

                        // Every row of the group shares the same NAME, so the loop runs once per
                        // member row; the last row's values are the ones that survive.
                        while (data0.moveToNext()) {
                            gname2 = data0.getString(data0.getColumnIndexOrThrow("NAME"));
                            gyear2 = data0.getString(data0.getColumnIndexOrThrow("school_year"));
                            gplace2 = data0.getString(data0.getColumnIndexOrThrow("group_place"));
                            gtime2 = data0.getString(data0.getColumnIndexOrThrow("group_time"));
                            gtime22 = data0.getString(data0.getColumnIndexOrThrow("group_time2"));
                            gserial = data0.getString(data0.getColumnIndexOrThrow("SERIAL"));
                            // Each field falls back to the stored value when left blank. Example:
                            // name field empty and place field "Hall B" give mname equal to the
                            // stored NAME and mplace "Hall B".
                            if (_upname.isEmpty()) {
                                mname = gname2;
                            } else {
                                mname = _upname;
                            }
                            // The year spinner normally has a selection, and the group listener
                            // preselects the stored year, so myear is usually the spinner's
                            // current year.
                            if (_upyear.isEmpty()) {
                                myear = gyear2;
                            } else {
                                myear = _upyear;
                            }
                            if (_upplace.isEmpty()) {
                                mplace = gplace2;
                            } else {
                                mplace = _upplace;
                            }
                            if (_uptime.isEmpty()) {
                                mtime = gtime2;
                            } else {
                                mtime = _uptime;
                            }
                            if (_uptime2.isEmpty()) {
                                mtime2 = gtime22;
                            } else {
                                mtime2 = _uptime2;
                            }


                        }
                        ed_Gupdate_name.setText(mname);
                        // Only the spinner's prompt changes here; the selected year is left as it
                        // was.
                        auto_com_Gupdate_year.setPrompt(myear.toString());
                        ed_Gupdate_place.setText(mplace);
                        ed_Gupdate_time.setText(mtime);
                        ed_Gupdate_time2.setText(mtime2);

                        //for ui
                        btn_Gupdate_add.setEnabled(true);
                btn_Gupdate_add.setBackgroundResource(R.drawable.buttons);

                        btn_Gupdate_delete.setEnabled(true);
                btn_Gupdate_delete.setBackgroundResource(R.drawable.buttons);

                        auto_Gupdate_add_byname.setEnabled(true);

                        auto_Gupdate_delete_byname.setEnabled(true);
                        ed_Gupdate_serial.setEnabled(false);
                        ed_Gupdate_name.setEnabled(false);
                        ed_Gupdate_time.setEnabled(false);
                        ed_Gupdate_time2.setEnabled(false);
                        ed_Gupdate_place.setEnabled(false);
                        auto_com_Gupdate_year.setEnabled(false);
                        tv_Gupdate_count.setEnabled(true);
                        btn_Gupdate_sure.setEnabled(false);
                btn_Gupdate_sure.setBackgroundColor(getResources().getColor(R.color.pink_pressed));

                        // update the group in database

                        String[]values={mname, myear,mplace,mtime,mtime2};
                        String[] columns = new String[]{"NAME","school_year","group_place","group_time","group_time2"};

                        // Rows are matched on NAME equal to the old name from the spinner, so
                        // every member row of the group is renamed together with the group row.
                        // SERIAL is not part of the update.
                        long updated = mydb.update("groups",columns,values,"NAME",_upserial);
                        // Any result other than -1 counts as success; the count is then read using
                        // the new name, since the rows no longer carry the old one.
                        if (updated!= -1){
                            Cursor data4 = mydb.getGroupCountByName(mname);

                            if (data4.moveToFirst()){
                                do {
                                    str_count2=data4.getString(0);
                                }while (data4.moveToNext());
                            }
                      tv_Gupdate_count.setText(""+str_count2);

                            Toast.makeText(getApplicationContext(),getResources().getString(R.string.update_success).toString(),Toast.LENGTH_SHORT).show();
                        }
                        else {
                            Toast.makeText(getApplicationContext(),getResources().getString(R.string.toast_error).toString(),Toast.LENGTH_SHORT).show();
                        }


                }


                catch (Exception e)
                {
                    Toast.makeText(getApplicationContext(),getResources().getString(R.string.nul1),Toast.LENGTH_SHORT).show();

                }

            }

        }


        catch (Exception e)
        {
            Toast.makeText(getApplicationContext(),getResources().getString(R.string.nul1),Toast.LENGTH_SHORT).show();
        }

    }
    //spinner for get student names
 //Add or delete members

    public void autocom_getname_addORdelete(Spinner s) {
        try {


            List<String> list = new ArrayList<String>();
            Cursor data = mydb.selectAllfortable("Students");

            while (data.moveToNext()) {
                list.add(data.getString(data.getColumnIndexOrThrow("name")));
            }


            adapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
            s.setPrompt(getResources().getString(R.string.choose_stud).toString());
            adapter2.setDropDownViewResource(R.layout.spinner_textview);


            s.setAdapter(adapter2);
        }

        catch (Exception e)
        {
            Toast.makeText(getApplicationContext(),getResources().getString(R.string.nul1),Toast.LENGTH_SHORT).show();
        }
    }



  //for add btn
    public void checkandinsert()
    {
        try {
            _upserial = ed_Gupdate_serial.getSelectedItem().toString().trim();
            _upname = ed_Gupdate_name.getText().toString().trim();
            _uptime = ed_Gupdate_time.getText().toString().trim();
            _upplace = ed_Gupdate_place.getText().toString().trim();
            _uptime2 = ed_Gupdate_time2.getText().toString().trim();

            _upyear = auto_com_Gupdate_year.getSelectedItem().toString().trim();
            _upadd=auto_Gupdate_add_byname.getSelectedItem().toString().trim();
            _updelete=auto_Gupdate_delete_byname.getSelectedItem().toString().trim();


            //set the student count from the group
            Cursor data2 = mydb.getGroupCountByName(_upname);

            if (data2.moveToFirst()){
                do {
                    str_count2=data2.getString(0);
                }while (data2.moveToNext());
            }
            tv_Gupdate_count.setText(""+str_count2);

            auto_Gupdate_add_byname.setSelected(true);
            if (auto_Gupdate_add_byname.getSelectedItem()==null){

                Toast.makeText(getApplicationContext(),getResources().getString(R.string.nul1),Toast.LENGTH_SHORT).show();

            }


            srt_gname = "".toString().trim();

            // Confirms the student exists in Students; srt_gname stays the empty literal, tested
            // by reference as in tosure, when no row matches.
            Cursor data3 = mydb.selectAll("Students","name", _upadd);

            if (data3.moveToFirst()){
                do {
                    srt_gname = data3.getString(0);
                }while (data3.moveToNext());
            }
            if(srt_gname=="".toString().trim())
            {
                Toast.makeText(getApplicationContext(),getResources().getString(R.string.toast_nodstudent).toString(),Toast.LENGTH_SHORT).show();
            }
            else if(_upadd.isEmpty())
            {
                Toast.makeText(getApplicationContext(),getResources().getString(R.string.toast_no_name).toString(),Toast.LENGTH_SHORT).show();
            }

            else {
                _upadd = auto_Gupdate_add_byname.getSelectedItem().toString().trim();
                srt_gname_2 = "".toString().trim();
                // Looks for the student in the students column of any group, not just this one, so
                // a student can sit in at most one group at a time.
                Cursor data0 = mydb.selectAll("groups", "students", _upadd);

                if (data0.moveToFirst()) {
                    do {
                        srt_gname_2 = data0.getString(0);
                    } while (data0.moveToNext());
                }
                if (srt_gname_2 != "".toString().trim()) {
                  // Fetches the group that already holds the student. Column 0 of the last row
                  // wins; if no row comes back, name_exist keeps the value from an earlier call.
                  Cursor data5=  mydb.getGroupNamebyStud(_upadd);
                    if (data5.moveToFirst()) {
                        do {
                         name_exist =data5.getString(0);
                        } while (data5.moveToNext());
                    }
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.toast_group_repeat).toString()+" "+name_exist, Toast.LENGTH_SHORT).show();
                }

                // ready to insert in database if not already in database

               else {
                    // gserial and the fields were set by tosure, so the new row repeats the
                    // group's SERIAL, year, name, place and times next to the student name.
                    // Example: adding student X to group G1 inserts a row with NAME G1 and
                    // students X.
                    String[]values={gserial,_upyear,_upadd,_upname,_upplace,_uptime,_uptime2};
                    String[]columns={"SERIAL","school_year","students","NAME","group_place","group_time","group_time2"};

                    long inserted= mydb.insert("groups",columns,values);
                    if(inserted != -1)
                    {
                        // On success the count label is refreshed; it is counted by the name
                        // field, so it includes the new row.
                        studentcount();
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.add_success).toString()+" "+_upadd.toString()+" "+getResources().getString(R.string.to_group)+" "+_upname.toString(), Toast.LENGTH_SHORT).show();

                    }
                    else {
                        Toast.makeText(getApplicationContext(),getResources().getString(R.string.nul1),Toast.LENGTH_SHORT).show();
                    }
                }

            }


        }









        catch (Exception e)
        {

            Toast.makeText(getApplicationContext(), getResources().getString(R.string.nul1), Toast.LENGTH_SHORT).show();
        }
    }

    //for delete btn
    private void checkfordelete() {
        try {
            _upserial = ed_Gupdate_serial.getSelectedItem().toString().trim();
            _upname = ed_Gupdate_name.getText().toString().trim();
            _uptime = ed_Gupdate_time.getText().toString().trim();
            _upplace = ed_Gupdate_place.getText().toString().trim();
            _uptime2 = ed_Gupdate_time2.getText().toString().trim();
            _upcount = tv_Gupdate_count.getText().toString().trim();
            _upyear = auto_com_Gupdate_year.getSelectedItem().toString().trim();
            _upadd=auto_Gupdate_add_byname.getSelectedItem().toString().trim();
            _updelete=auto_Gupdate_delete_byname.getSelectedItem().toString().trim();
            studentcount();


            auto_Gupdate_delete_byname.setSelected(true);
            if (auto_Gupdate_delete_byname.getSelectedItem()==null){

                Toast.makeText(getApplicationContext(),getResources().getString(R.string.nul1),Toast.LENGTH_SHORT).show();
            }
            srt_gnamedel = "".toString().trim();
            // Checks membership in this group specifically, using both the name field and the
            // chosen student.
            Cursor data = mydb.getGroupStudent(_upname,_updelete);

            if (data.moveToFirst()){
                do {

                    srt_gnamedel = data.getString(0);
                }while (data.moveToNext());
            }
            //step to check if not there data
            if(srt_gnamedel=="")
            {
                Toast.makeText(getApplicationContext(),getResources().getString(R.string.toast_nodstudent2).toString(),Toast.LENGTH_SHORT).show();
            }
           //step to delete by filling value in where condition
            else {
                // The delete is keyed on the students column alone, not on the group name; the
                // membership check above and the one-group rule in checkandinsert limit it to this
                // group's member row.
                long deleted = mydb.delete_BY_SERIAL("groups", "students", _updelete);
                // Only a positive count is reported and followed by a recount; a zero result shows
                // no message.
                if (deleted > 0) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.student_delteted).toString(), Toast.LENGTH_SHORT).show();
                    studentcount();
                }

            }

        }
        catch (Exception e)
        {

            Toast.makeText(getApplicationContext(),getResources().getString(R.string.nul1),Toast.LENGTH_SHORT).show();
        }
    }
    //for count of student
    public void studentcount()
    {
        try {
            _upserial = ed_Gupdate_serial.getSelectedItem().toString().trim();

            // Counted by the name field, which holds the group's current name after a rename.
            // The first column of the last row wins. With no rows, str_count keeps its previous
            // value.
            Cursor data = mydb.getGroupCountByName(ed_Gupdate_name.getText().toString().trim());

            if (data.moveToFirst()) {
                do {
                    str_count = data.getString(0);
                } while (data.moveToNext());
            }
            tv_Gupdate_count.setText("" + str_count);
        }
        catch (Exception e)
        {
            Toast.makeText(getApplicationContext(),getResources().getString(R.string.nul1),Toast.LENGTH_SHORT).show();
        }
    }



    //back to pervious activity


    @Override
    public void onBackPressed() {
        Intent intent = new Intent(Update_Group.this,Main_Groups.class);
        startActivity(intent);
        finish();

    }



    //menu**************************************************************
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        getMenuInflater().inflate(R.menu.group_part, menu);


        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);

        try {
            if (item.getItemId() == R.id.go_group1) {
                myInterstitialAd();
                Intent intent =new Intent(this.getApplicationContext(), Add_stud.class);
                startActivity(intent);
            }

            else if (item.getItemId() == R.id.go_lec1) {
                myInterstitialAd();
                Intent intent =new Intent(this.getApplicationContext(), Create_Group.class);
                startActivity(intent);
            }

            else if (item.getItemId() == R.id.go_mark1) {
                myInterstitialAd();
                Intent intent =new Intent(this.getApplicationContext(), Update_Group.class);
                startActivity(intent);
            }

            else if (item.getItemId() == R.id.go_lec2) {
                myInterstitialAd();
                Intent intent =new Intent(this.getApplicationContext(), Main_Attendance.class);
                startActivity(intent);
            }

            else if (item.getItemId() == R.id.go_mark2) {
                myInterstitialAd();
                Intent intent =new Intent(this.getApplicationContext(), Main_Marks.class);
                startActivity(intent);
            }

            else if (item.getItemId() == R.id.go_del1) {
                myInterstitialAd();
                Intent intent =new Intent(this.getApplicationContext(), ALL_Groups.class);
                startActivity(intent);
            }

            else if (item.getItemId() == R.id.go_del2) {
                myInterstitialAd();
                Intent intent =new Intent(this.getApplicationContext(), ALL_Stud_Groups.class);
                startActivity(intent);
            }

            else if (item.getItemId() == R.id.go_main1) {
                myInterstitialAd();
                Intent intent =new Intent(this.getApplicationContext(), Open.class);
                startActivity(intent);
            }

            else if (item.getItemId() == R.id.myHome2) {
                // Relaunches this screen with the intent that started it, giving a fresh instance
                // with every control unlocked and all fields cleared.
                final Intent intent = getIntent();
                finish();
                startActivity(intent);

            }
        }


        catch (Exception e)
        {

        }
        // True is returned for every item, including ids not handled above and items whose handler
        // threw.
        return true;
    }

    // refersh*****
    public void restartApp() {
        final Intent i = getIntent();
        finish();
        startActivity(i);

    }

}
