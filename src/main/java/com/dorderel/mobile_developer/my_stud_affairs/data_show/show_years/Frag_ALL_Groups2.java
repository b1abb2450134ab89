/*
 * Shows, as a list, the groups stored for one school year, then sets up a banner ad and an
 * interstitial ad. onCreateView inflates the view first, because every later step uses rootView
 * for its context and its view lookups. It also sets mydb and dateTxt before show_Members_Now runs
 * the query. The database rows become Entity_Group objects, which are handed to Adapter_ALL_Data
 * on the RecyclerView. myInterstitialAd_beReady must run before myInterstitialAd, which reads the
 * mInterstitialAd field that it creates.
 */
package com.dorderel.mobile_developer.my_stud_affairs.data_show.show_years;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dorderel.mobile_developer.my_stud_affairs.DataBaseSQLite.DB_Helper;
import com.dorderel.mobile_developer.my_stud_affairs.R;
import com.dorderel.mobile_developer.my_stud_affairs.groups.Adapter_ALL_Data;
import com.dorderel.mobile_developer.my_stud_affairs.groups.Entity_Group;
import com.dorderel.mobile_developer.my_stud_affairs.marks.Entity_Marks;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class Frag_ALL_Groups2 extends Fragment {
    View rootView;
    RecyclerView rec_frag_all_group;
    DB_Helper mydb;
    ArrayList<Entity_Marks> list_mark = new ArrayList<>();
    private Bundle bundle;
    String dateTxt;
    private AdView mAdView1;
    private InterstitialAd mInterstitialAd;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_all_groups, container, false);

        mydb = new DB_Helper(rootView.getContext());
        rec_frag_all_group = (RecyclerView) rootView.findViewById(R.id.rec_frag_all_group);
        bundle = getArguments();
        // Show_School_Years fills "DATE" with the value it received in the "myschool" extra. Both
        // fragments share that one Bundle.
        dateTxt = bundle.getString("DATE");

        show_Members_Now();

        myAds();
        myInterstitialAd_beReady();
        myInterstitialAd();

        return rootView;
    }


    /**
     * Sets up the banner only while a connection exists, so the ad request is skipped when
     * offline.
     */
    private void myAds() {

        mAdView1 = (AdView) rootView.findViewById(R.id.adView61);
        CardView card = rootView.findViewById(R.id.card_ads61);

        if (!isNetworkAvailable(rootView.getContext())) {

            // INVISIBLE, unlike GONE, still reserves the space of the ad and its card in the
            // layout.
            mAdView1.setVisibility(View.INVISIBLE);
            card.setVisibility(View.INVISIBLE);


        } else {

            // The ad app id comes from a string resource. The same resource is used in
            // Frag_ALL_Stud2.
            MobileAds.initialize(rootView.getContext(), getResources().getString(R.string.testads2));

            AdRequest adRequest1 = new AdRequest.Builder().build();
            mAdView1.loadAd(adRequest1);

        }

    }

    /**
     * Creates and starts loading a new interstitial on each call, replacing any earlier one in
     * mInterstitialAd.
     */
    public void myInterstitialAd_beReady() {

        MobileAds.initialize(rootView.getContext(),
                getResources().getString(R.string.testads8));

        mInterstitialAd = new InterstitialAd(rootView.getContext());

        mInterstitialAd.setAdUnitId(
                getResources().getString(R.string.testads8));

        mInterstitialAd.loadAd(new AdRequest.Builder().build()); // be ready

    }


    private void myInterstitialAd() {

        // The ad is shown only when isLoaded reports true; otherwise this call does nothing.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }

    }


    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns true only when an active network exists and reports itself connected. No active
        // network gives false.
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }


    /**
     * Builds a new list and a new adapter on each call, so calling it again replaces the displayed
     * rows rather than adding to them.
     */
    private void show_Members_Now() {
        try {
            ArrayList<Entity_Group> all_groups = new ArrayList<Entity_Group>();
            Entity_Group entity_group;
            // Rows come from select_distinct5 for the school year in dateTxt. Each row supplies
            // the columns NAME, school_year, SERIAL, group_count, group_place, group_time2 and
            // group_time.
            Cursor cursor5 = mydb.select_distinct5(dateTxt);

            // One Entity_Group is made per row. A cursor with no rows leaves the list, and so the
            // RecyclerView, empty.
            while (cursor5.moveToNext()) {
                entity_group = new Entity_Group();
                entity_group.setGname(cursor5.getString(cursor5.getColumnIndex("NAME")));
                entity_group.setGyear(cursor5.getString(cursor5.getColumnIndex("school_year")));
                entity_group.setGserial(cursor5.getString(cursor5.getColumnIndex("SERIAL")));
                entity_group.setGcount(cursor5.getString(cursor5.getColumnIndex("group_count")));
                entity_group.setGplace(cursor5.getString(cursor5.getColumnIndex("group_place")));
                entity_group.setGtime2(cursor5.getString(cursor5.getColumnIndex("group_time2")));
                entity_group.setGtime(cursor5.getString(cursor5.getColumnIndex("group_time")));
                all_groups.add(entity_group);
            }
            cursor5.close();

            Adapter_ALL_Data myAdapter = new Adapter_ALL_Data(rootView.getContext(), all_groups);
            rec_frag_all_group.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
            rec_frag_all_group.setItemAnimator(new DefaultItemAnimator());
            rec_frag_all_group.setAdapter(myAdapter);

        } catch (
                Exception e) {
            // Any failure while querying or wiring the list is shown as a short toast with the
            // exception message. onCreateView still returns the view, without a list.
            Toast.makeText(rootView.getContext(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }
    }


}
