/*
 * Shows the marks recorded for one group in one week, and links to the app's other screens from an
 * options menu. onCreate reads the group name and week from the launching intent and sets the
 * action bar title from them. It then calls show_Members_Now, which queries DB_Helper, turns each
 * cursor row into an Entity_Marks and hands the list to a RecyclerView adapter. After that it sets
 * up a banner ad, loads an interstitial and tries to show it. Menu choices start other activities,
 * and each choice except the home item first tries the interstitial.
 */
package com.dorderel.mobile_developer.my_stud_affairs.marks;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.dorderel.mobile_developer.my_stud_affairs.Attendance.Main_Attendance;
import com.dorderel.mobile_developer.my_stud_affairs.DataBaseSQLite.DB_Helper;
import com.dorderel.mobile_developer.my_stud_affairs.Main_Package.Open;
import com.dorderel.mobile_developer.my_stud_affairs.R;
import com.dorderel.mobile_developer.my_stud_affairs.data_show.all_stud_gr.ALL_Stud_Groups;
import com.dorderel.mobile_developer.my_stud_affairs.groups.ALL_Groups;
import com.dorderel.mobile_developer.my_stud_affairs.groups.Create_Group;
import com.dorderel.mobile_developer.my_stud_affairs.groups.Update_Group;
import com.dorderel.mobile_developer.my_stud_affairs.students.Add_stud;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class Marks_Group extends AppCompatActivity {

    /**
     * gname and gweek come from the "gname" and "gweek" extras and are used both as query keys and
     * in the action bar title.
     */
    DB_Helper mydb ;    String gname,gweek;

    private AdView mAdView1;
    private InterstitialAd mInterstitialAd;

    RecyclerView rec_show_group_marks;
    /**
     * show_Members_Now replaces this list with a new one on each call instead of clearing it.
     */
    ArrayList<Entity_Marks> list_group = new ArrayList<>();
    Entity_Marks entity_group ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.marks__group);
        // The whole setup sits in one try, so a failure such as a missing extra ends setup early
        // and shows a short toast instead of crashing.
        try{
            final Intent extras_intent=getIntent();
            gname = extras_intent.getExtras().getString("gname");
            gweek = extras_intent.getExtras().getString("gweek");

            mydb = new DB_Helper(this);
            mydb = new DB_Helper(this);
            rec_show_group_marks =(RecyclerView)findViewById(R.id.rec_show_group_marks);
            // The title is built as a space, the title20 text, a space, the group name, a space
            // and the week, in that order.
            String x =" "+ getResources().getString(R.string.title20).toString()+" "
                    +gname.toString()+" "
                    +gweek.toString();
            ActionBar mActionBar = getSupportActionBar();
            mActionBar.setTitle(Html.fromHtml("<font size='35 px'>"+x+"</font>"));
            mActionBar.setIcon(R.drawable.show3);
            mActionBar.setDisplayShowHomeEnabled(true);
            // The list is filled before any ad work, so the marks still show even if ad setup
            // throws.
            show_Members_Now();
            myAds();
            myInterstitialAd_beReady();
            // This runs right after loadAd, so it shows the interstitial only if isLoaded()
            // already returns true at that moment.
            myInterstitialAd();
        }catch (Exception ex){
            Toast.makeText(getApplicationContext(),ex.getMessage().toString(),Toast.LENGTH_SHORT).show();
        }//end try cutch
    }

    /**
     * With no connection, the banner and its card become INVISIBLE, which keeps their layout
     * space. Otherwise the SDK is initialized and a banner request is sent.
     */
    private void myAds(){
        //=============ADS==================================
        mAdView1 = (AdView) findViewById(R.id.adView35);
        CardView card_ads_show = (CardView) findViewById(R.id.card_ads35);
        if (!isNetworkAvailable(getApplicationContext())) {
            mAdView1.setVisibility(View.INVISIBLE);
            card_ads_show.setVisibility(View.INVISIBLE);
        } else {
            MobileAds.initialize(this,getResources().getString(R.string.testads1));
            AdRequest adRequest1 = new AdRequest.Builder().build();
            mAdView1.loadAd(adRequest1);
        }
        //=============ADS==================================
    }

    /**
     * Each call builds a new InterstitialAd and starts a new load, using the same resource string
     * both to initialize the SDK and as the ad unit ID.
     */
    public void myInterstitialAd_beReady(){
        MobileAds.initialize(this,getResources().getString(R.string.testads4));
        mInterstitialAd =new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.testads4));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * If the ad is not yet loaded, nothing happens; this neither waits for the load nor retries
     * later.
     */
    private void myInterstitialAd(){
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }//end if
    }

    /**
     * Returns false when there is no active network and true only when the active network reports
     * being connected.
     */
    public boolean isNetworkAvailable(Context con) {
        ConnectivityManager cm =(ConnectivityManager)con.getSystemService(Context.CONNECTIVITY_SERVICE);
        return ((cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected())?true:false);
    }

    private void show_Members_Now(){
        try {
            list_group = new ArrayList<>();
            // The week is passed first and the group name second.
            Cursor res = mydb.getGroupMarks(gweek,gname);
            // Columns are looked up by name, so the query must return NAME and STUDENT_MARK. An
            // empty cursor gives an empty list and an empty RecyclerView.
            while (res.moveToNext()) {
                entity_group = new Entity_Marks();
                entity_group.setName(res.getString(res.getColumnIndex("NAME")));
                entity_group.setStudent_mark(res.getString(res.getColumnIndex("STUDENT_MARK")));
                list_group.add(entity_group);
            }//end while
            // The cursor is closed once all rows are copied, before the adapter is built.
            res.close();
            adapter_group_marks adapter=new adapter_group_marks(getApplicationContext(),list_group);
            rec_show_group_marks.setLayoutManager(new LinearLayoutManager(this));
            rec_show_group_marks.setItemAnimator(new DefaultItemAnimator());
            rec_show_group_marks.setAdapter(adapter);
        }catch (Exception ex){
            Toast.makeText(getApplicationContext(),ex.getMessage().toString(),Toast.LENGTH_SHORT).show();
        }//end try cutch
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.group_part, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This returns true for every item, whether or not one of the branches below matched it.
        super.onOptionsItemSelected(item);

        // Each of these navigation branches starts its target with a new intent that carries no
        // extras.
        if(item.getItemId()==R.id.go_group1){
            myInterstitialAd();;
            Intent intent_go_groups_class = new Intent(getApplicationContext(),Add_stud.class);
            startActivity(intent_go_groups_class);
        }
        else if(item.getItemId()==R.id.go_lec1){
            myInterstitialAd();
            Intent intent_go_super_lec_class = new Intent(getApplicationContext(),Create_Group.class);
            startActivity(intent_go_super_lec_class);
        }
        else if(item.getItemId()==R.id.go_mark1){
            myInterstitialAd();
            Intent intent_go_super_marks_class = new Intent(getApplicationContext(),Update_Group.class);
            startActivity(intent_go_super_marks_class);
        }
        else if(item.getItemId()==R.id.go_lec2){
            myInterstitialAd();
            Intent intent_go_Attendance = new Intent(getApplicationContext(),Main_Attendance.class);
            startActivity(intent_go_Attendance);
        }
        else if(item.getItemId()==R.id.go_mark2){
            myInterstitialAd();
            Intent intent_go_Marks = new Intent(getApplicationContext(),Main_Marks.class);
            startActivity(intent_go_Marks);
        }
        else if(item.getItemId()==R.id.go_del1){
            myInterstitialAd();
            Intent intent_go_del_group_class = new Intent(getApplicationContext(),ALL_Groups.class);
            startActivity(intent_go_del_group_class);
        }
        else if(item.getItemId()==R.id.go_del2){
            myInterstitialAd();
            Intent intent_go_del_gr_lec_class = new Intent(getApplicationContext(),ALL_Stud_Groups.class);
            startActivity(intent_go_del_gr_lec_class);
        }
        else if(item.getItemId()==R.id.go_main1){
            myInterstitialAd();
            Intent intent_go_open = new Intent(getApplicationContext(),Open.class);
            startActivity(intent_go_open);
        }
        else if(item.getItemId()==R.id.myHome2){
            final Intent intent_go_myHome = getIntent();
            finish();
            startActivity(intent_go_myHome);
        }

        return true;
    }//end MenuItem

}//end class
