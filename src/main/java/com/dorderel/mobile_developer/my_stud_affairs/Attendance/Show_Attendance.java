/*
 * Shows the lecture attendance rows of one group, whose name arrives as the "mygroupname" extra.
 * Rows come from DB_Helper's lectures query, are copied into Entity_Lecture objects, and are
 * listed in a RecyclerView through Adapter_Attend2. The toolbar search view feeds that adapter's
 * filter. On open, the screen also flashes a short phrase dialog and sets the title. After ten
 * seconds it recolors the bar and background with random colors. It requests a banner ad and an
 * interstitial ad, and pressing back reopens Main_Attendance.
 */
package com.dorderel.mobile_developer.my_stud_affairs.Attendance;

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
import android.support.v7.widget.SearchView;
import android.text.Html;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.dorderel.mobile_developer.my_stud_affairs.DataBaseSQLite.DB_Helper;
import com.dorderel.mobile_developer.my_stud_affairs.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.omega.animatedtext.AnimatedTextView;

import java.util.ArrayList;
import java.util.Random;

public class Show_Attendance extends AppCompatActivity {
    /**
     * Group name read from the intent. It is used as the value matched against the mygroup column.
     */
    String mygroupname;
    /**
     * Assigned only in show_Members_Now2; the search listener filters through it.
     */
    Adapter_Attend2 itemArrayAdapter;
    RecyclerView rec_attend_group2;
    DB_Helper mydb;
    private AdView mAdView1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show__attendance);
        try {
            // If the activity was started without extras, getExtras() returns null. The exception
            // is then caught below and every later setup step is skipped.
            mygroupname = getIntent().getExtras().getString("mygroupname");
            mydb = new DB_Helper(this);
            rec_attend_group2 = (RecyclerView) findViewById(R.id.rec_attend_group2);
            show_Members_Now2(mygroupname);
            random_color();
            myAds();
            // The interstitial is requested here and myInterstitialAd is called right after.
            // Because it shows the ad only if isLoaded() already reports true at that moment, an
            // ad still loading is not shown.
            myInterstitialAd_beReady();
            myInterstitialAd();
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();

        }
    }

    private void show_Members_Now2(String mygroup2) {
        try {

            getResources().getString(R.string.attend_stud_pay).toString();
            ArrayList<Entity_Lecture> lectures = new ArrayList<Entity_Lecture>();
            Cursor cursor = null;
            // Passes the table name, the column to match and the group name to DB_Helper, then
            // walks every returned row.
            cursor = mydb.selectAllOrderByNumber("lectures", "mygroup",mygroup2);
            while (cursor.moveToNext()) {
                Entity_Lecture item = new Entity_Lecture();
                // NUMBER maps to lec_number, while LEC_NUMBER maps to number_of_lec.
                // getColumnIndex returns -1 for an absent column and getString(-1) then throws,
                // which lands in the catch. id, serial, school_year and mygroup stay null.
                item.setLec_number(cursor.getString(cursor.getColumnIndex("NUMBER")));
                item.setName(cursor.getString(cursor.getColumnIndex("NAME")));
                item.setAttend(cursor.getString(cursor.getColumnIndex("attend")));
                item.setNumber_of_lec(cursor.getString(cursor.getColumnIndex("LEC_NUMBER")));
                item.setAbs(cursor.getString(cursor.getColumnIndex("ABS")));
                lectures.add(item);
            }
            cursor.close();
            // The adapter receives the application context together with the full list; the search
            // filter then works over this list.
            itemArrayAdapter = new Adapter_Attend2(getApplicationContext(), lectures);
            rec_attend_group2.setLayoutManager(new LinearLayoutManager(this));
            rec_attend_group2.setItemAnimator(new DefaultItemAnimator());
            rec_attend_group2.setAdapter(itemArrayAdapter);
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }
    }

    private void myAds() {
        mAdView1 = (AdView) findViewById(R.id.adView43);
        CardView card_ads43 = (CardView) findViewById(R.id.card_ads43);
        // Same behaviour as the menu screen: hidden when offline, otherwise initialized and
        // loaded.
        if (!isNetworkAvailable(getApplicationContext())) {
            mAdView1.setVisibility(View.INVISIBLE);
            card_ads43.setVisibility(View.INVISIBLE);

        } else {
            MobileAds.initialize(this, getResources().getString(R.string.testads2));
            AdRequest adRequest = new AdRequest.Builder()
                    .build();

            mAdView1.loadAd(adRequest);
        }

    }

    private InterstitialAd mInterstitialAd;
    public void myInterstitialAd_beReady() {
        // The same string resource serves both as the initialize argument and as the
        // interstitial's ad unit id.
        MobileAds.initialize(this, getResources().getString(R.string.testads6));
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.testads6));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    private void myInterstitialAd() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    public boolean isNetworkAvailable(Context cntx) {
        ConnectivityManager cm = (ConnectivityManager) cntx
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        return cm.getActiveNetworkInfo() != null
                && cm.getActiveNetworkInfo().isConnected();
    }

    /**
     * Shows the phrase dialog first, then sets the title and icon. The random colors are applied
     * only later, on a delayed callback.
     */
    private void random_color() {
        try {
            myzakr();
            ScrollView scr_attend_show = (ScrollView)findViewById(R.id.scr_attend_show);
            LinearLayout lin_attend_show = (LinearLayout)findViewById(R.id.lin_attend_show);
            // The title is padded with spaces on both sides and wrapped in a font tag, which
            // Html.fromHtml turns into styled text for the action bar.
            String title = "    "+getResources().getString(R.string.attend_show).toString()+"     ";
            ActionBar actionBar = getSupportActionBar();
            actionBar.setTitle(Html.fromHtml("<font size='35 px'>"+title+"</font>"));
            actionBar.setIcon(R.drawable.show3);
            // The two arrays hold the same nine colors in different orders, and each draws its own
            // random index. For example, index 0 from both gives a #088da5 action bar and a
            // #bdb76b background, and the two picks may also coincide.
            String[] colors2 = {"#088da5","#827d6d","#947c44","#bdb76b","#49c4af","#9a7863","#008080","#ffa500","#6897bb"};
            final String mycolor2 = colors2[new Random().nextInt(colors2.length)];

            String[] colors = {"#bdb76b","#49c4af","#9a7863","#008080","#ffa500","#6897bb","#088da5","#827d6d","#947c44"};
            final String mycolor = colors[new Random().nextInt(colors.length)];
            // Runs ten seconds later on the thread that created the Handler, here the main thread
            // from onCreate. Any exception inside the callback is dropped without a message.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(mycolor2)));
                        scr_attend_show.setBackgroundColor(Color.parseColor(mycolor));
                        lin_attend_show.setBackgroundColor(Color.parseColor(mycolor));
                    } catch (Exception e) {
                    }
                }
            }, 10000);
        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), ex.getMessage()
                    .toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows a small dialog with one randomly chosen phrase from a fixed list of eight, animates
     * the text, and closes the dialog on its own after 1200 ms. An outside touch can close it
     * earlier.
     */
    private void myzakr() {
        try {

            AlertDialog.Builder builder = new AlertDialog.Builder(
                    Show_Attendance.this);
            View view = getLayoutInflater().inflate(R.layout.zaker, null);
            builder.setView(view);
            builder.setCancelable(false);
            final AlertDialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            String[] azkar = {" سبحان الله" ," الحمد لله" ," لا اله الا الله"
                    ,"الله أكبر "," سبحان الله وبحمده"," سبحان الله العظيم"
                    ," استغفر الله العظيم"," صلى الله على محمد"};
            final String phrase = azkar[new Random().nextInt(azkar.length)];
            AnimatedTextView animatedTextView = (AnimatedTextView) view.findViewById(R.id.strokeTextView);
            animatedTextView.setText(phrase.toString());
            animatedTextView.createStrokeAnimator(0.05F).start();
            animatedTextView.createItalicAnimator(0.4F).setDuration(1000).start();

            // Closes the phrase dialog 1200 ms after it was shown.
            new android.os.Handler().postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                        }
                    }, 1200);

        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), ex.getMessage()
                    .toString(), Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void onBackPressed() {
        // Starts a new Main_Attendance and finishes this screen, instead of simply returning to
        // the previous screen in the back stack.
        Intent intent =new Intent(Show_Attendance.this,Main_Attendance.class);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.web_menu, menu);
        MenuItem searchmenuItem = menu.findItem(R.id.action_search);
        SearchView searchview = (SearchView) searchmenuItem.getActionView();
        // The keyboard shows a Done action. Filtering happens on each keystroke, so submitting
        // adds nothing: onQueryTextSubmit returns false and leaves submission to the default
        // handling.
        searchview.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every text change re-filters the list. An empty string is passed through to the
                // adapter's filter like any other query.
                itemArrayAdapter.getFilter().filter(newText);
                return false;
            }
        });
        return true;
    }
}
