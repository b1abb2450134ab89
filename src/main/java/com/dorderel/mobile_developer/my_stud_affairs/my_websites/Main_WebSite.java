/*
 * Shows twelve website entries that can be searched from the action bar and opened with a tap,
 * plus a banner ad. onCreate fills exampleList before building ExampleAdapter because the adapter
 * copies the list when it is constructed. random_color briefly shows a dialog with a random
 * phrase, sets the title, and sets random colours for the action bar and the list container ten
 * seconds later. Search text goes straight to the adapter's filter, and Back opens the Open
 * screen.
 */
package com.dorderel.mobile_developer.my_stud_affairs.my_websites;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dorderel.mobile_developer.my_stud_affairs.Main_Package.Open;
import com.dorderel.mobile_developer.my_stud_affairs.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.omega.animatedtext.AnimatedTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Main_WebSite extends AppCompatActivity {

    /**
     * Filled by fillExampleList and shared with the adapter, whose filter rewrites it in place.
     */
    private List<ExampleItem> exampleList;
    private ExampleAdapter adapter;
    private AdView mAdView1;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main__web_site);


        fillExampleList();
        setUpRecyclerView();
        random_color();
        myAds();


    }

    private void myAds()
    {
        mAdView1 = (AdView) findViewById(R.id.adView510);
        CardView mcard=findViewById(R.id.card_ads510);
        // When offline, the banner and its card are hidden and no ad is requested; INVISIBLE keeps
        // their space in the layout.
        if (isNetworkAvailable(getApplicationContext()) == false) {
            mAdView1.setVisibility(View.INVISIBLE);
            mcard.setVisibility(View.INVISIBLE);
        } else {
            MobileAds.initialize(Main_WebSite.this, getResources().getString(R.string.testads2));
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView1.loadAd(adRequest);

        }

    }
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivity.getActiveNetworkInfo() != null &&
                connectivity.getActiveNetworkInfo().isConnected();
    }

    private void random_color()
    {

        try
        {

            // The phrase dialog is shown first and closes itself after 1200 ms, while the colour
            // change below waits 10 s.
            myzakr();

            final LinearLayout lin_rec=findViewById(R.id.lin_rec);

            String title = "    " + getResources().getString(R.string.open_websites).toString()+"     ";
            ActionBar actionBar = getSupportActionBar();
            actionBar.setTitle(Html.fromHtml("<font size='35 px'>" + title + "</font>"));
            actionBar.setIcon(R.mipmap.ic_launcher);
            actionBar.setDisplayShowHomeEnabled(true);



            final String[] colors = {"#bdb76b", "#49c4af", "#9a7863", "#008080", "#ffa500", "#6897bb", "#088da5", "#827d6d", "#947c44"};
            // The two picks are independent, so the action bar and the list background share a
            // colour in one case out of nine.
            final String mycolor=colors[new Random().nextInt(colors.length)];final String mycolor2=colors[new Random().nextInt(colors.length)];

            // A Handler created here posts to the main thread's looper, so run can change views;
            // the delay is 10*1000 = 10000 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try
                    {
                        // Any exception while the colours are applied is caught and dropped, so
                        // the screen keeps its default colours.
                        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(mycolor2)));
                        lin_rec.setBackgroundColor(Color.parseColor(mycolor));

                    }
                    catch (Exception ex)
                    {

                    }

                }
            }, 10*1000);



        }
        catch (Exception e)
        {
            Toast.makeText(getApplicationContext(),e.getMessage().toString(),Toast.LENGTH_SHORT).show();
        }

    }


    private void myzakr() {
        try
        {

            AlertDialog.Builder builder = new AlertDialog.Builder(Main_WebSite.this);
            View view = this.getLayoutInflater().inflate(R.layout.zaker, null);
            builder.setView(view);
            builder.setCancelable(false);
            final AlertDialog ad = builder.create();
            // Touching outside closes the dialog early; otherwise the timer below dismisses it.
            ad.setCanceledOnTouchOutside(true);
            ad.show();

            String[] myphrase={" سبحان الله"," الحمد لله"," لا اله الا الله","الله أكبر "," سبحان الله وبحمده"," سبحان الله العظيم"," استغفر الله العظيم"," صلى الله على محمد"};
            // Picks one of the eight phrases at random each time this runs.
            String my_phrase=myphrase[new Random().nextInt(myphrase.length)];


            final AnimatedTextView strokeTextView =view.findViewById(R.id.strokeTextView);
            strokeTextView.setText(my_phrase.toString());
            // Both animators start together on the same view; the italic one runs for 1000 ms,
            // within the 1200 ms the dialog stays open.
            strokeTextView.createStrokeAnimator(0.05f).start();
            strokeTextView.createItalicAnimator(0.4f).setDuration(1000).start();


            /// stop zakr ///
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // dismiss does nothing if a touch outside has already closed the dialog.
                    ad.dismiss();
                }
            }, 1200);


        }
        catch (Exception e)
        {
            Toast.makeText(getApplicationContext(),e.getMessage().toString(),Toast.LENGTH_SHORT).show();
        }
    }





    /**
     * Every entry uses the same drawable. websiteN supplies text1, which the search matches, and
     * subwebsiteN supplies text2, which a tap sends as the URL extra.
     */
    private void fillExampleList() {
        exampleList = new ArrayList<>();
        exampleList.add(new ExampleItem(R.drawable.hat_stud, getResources().getString(R.string.website1).toString(), getResources().getString(R.string.subwebsite1).toString()));
        exampleList.add(new ExampleItem(R.drawable.hat_stud, getResources().getString(R.string.website2).toString(), getResources().getString(R.string.subwebsite2).toString()));
        exampleList.add(new ExampleItem(R.drawable.hat_stud, getResources().getString(R.string.website3).toString(), getResources().getString(R.string.subwebsite3).toString()));
        exampleList.add(new ExampleItem(R.drawable.hat_stud, getResources().getString(R.string.website4).toString(), getResources().getString(R.string.subwebsite4).toString()));
        exampleList.add(new ExampleItem(R.drawable.hat_stud, getResources().getString(R.string.website5).toString(), getResources().getString(R.string.subwebsite5).toString()));
        exampleList.add(new ExampleItem(R.drawable.hat_stud, getResources().getString(R.string.website6).toString(), getResources().getString(R.string.subwebsite6).toString()));
        exampleList.add(new ExampleItem(R.drawable.hat_stud, getResources().getString(R.string.website7).toString(), getResources().getString(R.string.subwebsite7).toString()));
        exampleList.add(new ExampleItem(R.drawable.hat_stud, getResources().getString(R.string.website8).toString(), getResources().getString(R.string.subwebsite8).toString()));
        exampleList.add(new ExampleItem(R.drawable.hat_stud, getResources().getString(R.string.website9).toString(), getResources().getString(R.string.subwebsite9).toString()));
        exampleList.add(new ExampleItem(R.drawable.hat_stud, getResources().getString(R.string.website10).toString(), getResources().getString(R.string.subwebsite10).toString()));
        exampleList.add(new ExampleItem(R.drawable.hat_stud, getResources().getString(R.string.website11).toString(), getResources().getString(R.string.subwebsite11).toString()));
        exampleList.add(new ExampleItem(R.drawable.hat_stud, getResources().getString(R.string.website12).toString(), getResources().getString(R.string.subwebsite12).toString()));


    }

    private void setUpRecyclerView() {
        RecyclerView recyclerView = findViewById(R.id.myrecycler_view7);
        // Fixed size tells RecyclerView that changes to its content do not change its own size, so
        // filtering does not re-measure the view itself.
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        adapter = new ExampleAdapter(exampleList);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.web_menu, menu);

        MenuItem item = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) item.getActionView();
        // IME_ACTION_DONE gives the keyboard a done action; filtering does not wait for it,
        // because it runs on every text change.
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling; by then the
                // list is already filtered.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each text change starts a new pass over the full snapshot, so deleting
                // characters widens the results again.
                adapter.getFilter().filter(newText);
                return false;
            }
        });

        return true;

    }

    @Override
    public void onBackPressed()
    {
        // super is not called, so Back does not finish this screen; it opens Open on top of it
        // instead.
        Intent intent = new Intent(getApplicationContext(), Open.class);
        startActivity(intent);

    }


}
