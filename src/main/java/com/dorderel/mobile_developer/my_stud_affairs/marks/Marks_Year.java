/*
 * Lists the marks stored for one year and month, received as the "gyear" and "gmonth" intent
 * extras, with a banner ad, an interstitial ad and a navigation menu. onCreate reads the extras
 * and builds the title from them. show_Members_Now then queries DB_Helper and passes Entity_Marks
 * rows to Adapter_Year_Marks. myInterstitialAd_beReady must run before myInterstitialAd, which
 * uses mInterstitialAd. Any exception during setup is caught and its message shown as a toast, and
 * whatever was set up before the failure stays in place.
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
import android.view.MenuInflater;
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

public class Marks_Year extends AppCompatActivity
{
    private AdView mAdView1;
    private InterstitialAd mInterstitialAd;


    /**
     * gyear holds the "gyear" extra and gmonth holds the "gmonth" extra. Both feed the title and
     * the marks query.
     */
    String gyear,gmonth;

    DB_Helper mydb;




    RecyclerView rec_show_year_marks;
    Entity_Marks entity_group;
    /**
     * Rows read by show_Members_Now; each call replaces this with a new list rather than clearing
     * it, so an adapter built earlier keeps its old rows.
     */
    ArrayList<Entity_Marks> list_group = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.marks__year);

        try
        {


            Intent intent=getIntent();
            // getExtras() is null when the launching intent has no extras, and a missing key gives
            // null; either way a later step throws and the catch below ends setup early.
            gyear=intent.getExtras().getString("gyear");
            gmonth=intent.getExtras().getString("gmonth");

            mydb = new DB_Helper(this);

            mydb = new DB_Helper(this);


            rec_show_year_marks = (RecyclerView) findViewById(R.id.rec_show_year_marks);

            // Produces four leading spaces, the title20 label, a space, gyear, a space, then
            // gmonth; the Html.fromHtml call below parses the font tag instead of showing it as
            // text.
            String title = "    " + getResources().getString(R.string.title20).toString()+" " + gyear.toString()+" "+gmonth.toString();
            ActionBar actionBar = getSupportActionBar();
            actionBar.setTitle(Html.fromHtml("<font size='35 px'>" + title + "</font>"));
            actionBar.setIcon(R.drawable.show3);
            actionBar.setDisplayShowHomeEnabled(true);


            show_Members_Now();

            myAds();

            myInterstitialAd_beReady();
            // Called straight after loading starts, so the ad appears here only if isLoaded
            // already reports true; otherwise nothing is shown and the menu handlers check again
            // later.
            myInterstitialAd();

        }
        catch (Exception e)
        {
            Toast.makeText(getApplicationContext(),e.getMessage().toString(),Toast.LENGTH_SHORT).show();
        }

    }





    /**
     * When offline, the banner and its card are hidden and no ad is requested; INVISIBLE keeps
     * their space in the layout, unlike GONE.
     */
    private void myAds() {
        mAdView1 = (AdView) findViewById(R.id.adView36);
        CardView mcard = findViewById(R.id.card_ads36);
        if (isNetworkAvailable(getApplicationContext()) == false) {
            mAdView1.setVisibility(View.INVISIBLE);
            mcard.setVisibility(View.INVISIBLE);
        } else {
            MobileAds.initialize(Marks_Year.this, getResources().getString(R.string.testads2));
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView1.loadAd(adRequest);

        }

    }


    /**
     * The testads5 string is used both to initialise the ads SDK and as the interstitial unit ID;
     * this starts a single load.
     */
    public void myInterstitialAd_beReady() {
        MobileAds.initialize(Marks_Year.this, getResources().getString(R.string.testads5));
        mInterstitialAd = new InterstitialAd(Marks_Year.this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.testads5));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

    }

    private void myInterstitialAd() {


        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }


    }


    /**
     * Returns true only when there is an active network that reports connected; with no active
     * network getActiveNetworkInfo returns null and the result is false.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivity.getActiveNetworkInfo() != null &&
                connectivity.getActiveNetworkInfo().isConnected();
    }

    private void show_Members_Now()
    {
        try
        {
            list_group = new ArrayList<>();
            // The arguments go month first (gmonth), then year (gyear).
            Cursor res = mydb.getYearMarks(gmonth,gyear);

            // moveToNext starts before the first row, so an empty result skips the loop and binds
            // an empty adapter.
            while (res.moveToNext()) {
                entity_group = new Entity_Marks();
                // getColumnIndex returns -1 for a column missing from the result, and getString
                // then throws, so the query must return NAME and STUDENT_MARK columns.
                entity_group.setName(res.getString(res.getColumnIndex("NAME")));
                entity_group.setStudent_mark(res.getString(res.getColumnIndex("STUDENT_MARK")));

                list_group.add(entity_group);

            }
            res.close();

            Adapter_Year_Marks adp = new Adapter_Year_Marks(getApplicationContext(), list_group);

            rec_show_year_marks.setLayoutManager(new LinearLayoutManager(this));
            rec_show_year_marks.setItemAnimator(new DefaultItemAnimator());
            rec_show_year_marks.setAdapter(adp);

        }
        catch (Exception e)
        {
            Toast.makeText(getApplicationContext(),e.getMessage().toString(),Toast.LENGTH_SHORT).show();
        }

    }





    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater=getMenuInflater();
        inflater.inflate(R.menu.group_part,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item )
    {
        // The superclass result is ignored; this method always returns true, so every item counts
        // as handled, including unknown ones.
        super.onOptionsItemSelected(item);

        // Each navigation branch first tries to show the interstitial, then opens the target
        // screen on top of this one without finishing it.
        if(item.getItemId()==R.id.go_group1)
        {
            myInterstitialAd();

            Intent i=new Intent(getApplicationContext(),Add_stud.class);
            startActivity(i);
        }
        else if(item.getItemId()==R.id.go_lec1)
        {
            myInterstitialAd();

            Intent i=new Intent(getApplicationContext(),Create_Group.class);
            startActivity(i);
        }
        else if(item.getItemId()==R.id.go_mark1)
        {
            myInterstitialAd();

            Intent i=new Intent(getApplicationContext(),Update_Group.class);
            startActivity(i);
        }
        else if(item.getItemId()==R.id.go_lec2)
        {
            myInterstitialAd();
            Intent i = new Intent(getApplicationContext(), Main_Attendance.class);
            startActivity(i);
        }
        else if(item.getItemId()==R.id.go_mark2)
        {
            myInterstitialAd();
            Intent i= new Intent(getApplicationContext(), Main_Marks.class);
            startActivity(i);
        }

        else if(item.getItemId()==R.id.go_del1)
        {
            myInterstitialAd();

            Intent i=new Intent(getApplicationContext(),ALL_Groups.class);
            startActivity(i);
        }
        else if(item.getItemId()==R.id.go_del2)
        {
            myInterstitialAd();

            Intent i=new Intent(getApplicationContext(),ALL_Stud_Groups.class);
            startActivity(i);
        }

        else if(item.getItemId()==R.id.go_main1)
        {
            myInterstitialAd();

            Intent i=new Intent(getApplicationContext(),Open.class);
            startActivity(i);
        }
        else if(item.getItemId()==R.id.myHome2)
        {
            // Reloads the screen. Restarting with the same intent keeps the gyear and gmonth
            // extras, so the same marks are queried again. This is the only branch that does not
            // try the interstitial.
            Intent intent = getIntent();
            finish();
            startActivity(intent);
        }


        return true;

    }

}
