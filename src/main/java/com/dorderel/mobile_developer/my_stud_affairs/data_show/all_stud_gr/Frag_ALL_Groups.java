/*
 * Builds the groups tab when its view is created: group rows from DB_Helper.select_distinct4
 * become Entity_Group objects and are shown through Adapter_ALL_Data in a RecyclerView. After
 * that, the banner loads only if a connected network is found; otherwise the banner and its card
 * are hidden. The interstitial is then created and asked to load, and it is shown only if it
 * already reports loaded when myInterstitialAd runs.
 */
package com.dorderel.mobile_developer.my_stud_affairs.data_show.all_stud_gr;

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

/**
 * Groups tab. It lists every row from select_distinct4 and also sets up a banner and an interstitial
 * ad.
 */
public class Frag_ALL_Groups extends Fragment {
    View rootView ;
    RecyclerView rec_frag_all_group;
    DB_Helper mydb;
    ArrayList<Entity_Marks> list_mark = new ArrayList<>() ;
    Entity_Marks entity_marks ;
    private AdView mAdView1;
    private InterstitialAd mInterstitialAd;
    private Bundle bundle;
    String dateTxt;
    String sserial, sname, sgroup, sphone, sparent, syear ;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // rootView must be set first, because every later method uses it for findViewById and as
        // its context.
        rootView = inflater.inflate(R.layout.frag_all_groups, container, false);
        mydb = new DB_Helper( rootView.getContext() );
        rec_frag_all_group = (RecyclerView) rootView.findViewById( R.id.rec_frag_all_group  );
        show_Members_Now();
        myAds();
        myInterstitialAd_beReady();
        // loadAd in the previous call is asynchronous, so this show runs only if the ad already
        // reports loaded at this exact moment; otherwise nothing is shown.
        myInterstitialAd();
        return rootView;
    }
    private void myAds() {
        mAdView1 = (AdView) rootView.findViewById(R.id.adView61);
        CardView big_ads = (CardView) rootView.findViewById(R.id.card_ads61);
        // When offline, both views are set INVISIBLE rather than GONE, so they still take up their
        // space in the layout.
        if (isNetworkAvailable(rootView.getContext())) {
            MobileAds.initialize(rootView.getContext(), getResources().getString(R.string.testads2));
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            mAdView1.loadAd(adRequest);
        } else {
            mAdView1.setVisibility(View.INVISIBLE);
            big_ads.setVisibility(View.INVISIBLE);
        }
    }
    public void myInterstitialAd_beReady(){
        // Unlike the banner, the interstitial is set up and requested without checking the
        // network.
        MobileAds.initialize(rootView.getContext(),  getResources().getString(R.string.testads8));
        mInterstitialAd = new InterstitialAd(rootView.getContext());
        mInterstitialAd.setAdUnitId( getResources().getString(R.string.testads8) );
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }
    private void myInterstitialAd() {

        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }}
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active network, so the null check
        // comes before isConnected is called.
        return (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected());
    }
    private void show_Members_Now() {
        try{
            ArrayList<Entity_Group> itemList = new ArrayList<>();
            Cursor res = mydb.select_distinct4();
            // moveToNext starts before the first row, so each row is visited once; an empty result
            // leaves itemList empty, and an empty adapter is still set.
            while (res.moveToNext()) {
                Entity_Group mygroup = new Entity_Group();
                // Column names must match those returned by select_distinct4. An unknown name makes
                // getColumnIndex return -1, the read fails, and the catch shows a toast with no
                // adapter set.
                mygroup.setGname(res.getString(res.getColumnIndex("NAME")));
                mygroup.setGyear(res.getString(res.getColumnIndex("school_year")));
                mygroup.setGserial(res.getString(res.getColumnIndex("SERIAL")));
                mygroup.setGcount(res.getString(res.getColumnIndex("group_count")));
                mygroup.setGplace(res.getString(res.getColumnIndex("group_place")));
                mygroup.setGtime2(res.getString(res.getColumnIndex("group_time2")));
                mygroup.setGtime(res.getString(res.getColumnIndex("group_time")));
                itemList.add(mygroup);
            }
            res.close();
            Adapter_ALL_Data adapter = new Adapter_ALL_Data(rootView.getContext(), itemList);
            // LinearLayoutManager defaults to a vertical list.
            rec_frag_all_group.setLayoutManager( new LinearLayoutManager(rootView.getContext()));
            rec_frag_all_group.setItemAnimator( new DefaultItemAnimator() );
            rec_frag_all_group.setAdapter(adapter);

        }catch(Exception ex){
            // Any exception, including a failed column read, ends in this toast, and no adapter is
            // set if it happens before setAdapter.
            Toast.makeText(rootView.getContext(), ex.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }
    }
}
