/*
 * Shows, as a list, the students stored for one school year, with the same ad setup as
 * Frag_ALL_Groups2. onCreateView inflates the view and sets mydb and dateTxt, the value of the
 * "DATE" argument. Then it calls supply, the banner setup and the interstitial setup, in that
 * order. supply reads rows into the list_stud field and hands that same list to
 * Adapter_ALL_Stud_Group. The list is therefore shared by the fragment and the adapter. The
 * interstitial must be created by myInterstitialAd_beReady before myInterstitialAd checks it.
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
import com.dorderel.mobile_developer.my_stud_affairs.data_show.all_stud_gr.Adapter_ALL_Stud_Group;
import com.dorderel.mobile_developer.my_stud_affairs.students.Entity_Students;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class Frag_ALL_Stud2 extends Fragment {
    View rootView;
    /**
     * This list lives as long as the fragment instance, not its view. supply() empties it before
     * filling it.
     */
    ArrayList<Entity_Students> list_stud = new ArrayList<>();
    /**
     * Holds only the entity built most recently. supply reassigns it for every row.
     */
    Entity_Students entity_students;
    DB_Helper mydb;
    RecyclerView rec_frag_all_stud;
    private Bundle bundle;
    String dateTxt;
    private AdView mAdView1;
    private InterstitialAd mInterstitialAd;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_all_students, container, false);

        mydb = new DB_Helper(rootView.getContext());
        rec_frag_all_stud = (RecyclerView) rootView.findViewById(R.id.rec_frag_all_stud);
        bundle = getArguments();
        dateTxt = bundle.getString("DATE");

        supply();
        myAds();
        myInterstitialAd_beReady();
        myInterstitialAd();

        return rootView;
    }


    /**
     * Uses its own banner and card ids, but otherwise follows the same logic as the groups
     * fragment: hidden when offline, loaded when online.
     */
    private void myAds() {

        mAdView1 = (AdView) rootView.findViewById(R.id.adView62);
        CardView card = rootView.findViewById(R.id.card_ads62);

        if (!isNetworkAvailable(rootView.getContext())) {

            mAdView1.setVisibility(View.INVISIBLE);
            card.setVisibility(View.INVISIBLE);


        } else {

            MobileAds.initialize(rootView.getContext(), getResources().getString(R.string.testads2));

            AdRequest adRequest1 = new AdRequest.Builder().build();
            mAdView1.loadAd(adRequest1);

        }

    }

    /**
     * Each call makes a fresh interstitial and starts loading it, replacing the earlier one in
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


    /**
     * The interstitial is shown only when isLoaded reports true; otherwise nothing happens.
     */
    private void myInterstitialAd() {

        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }

    }


    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // False when there is no active network, or when the active one is not connected.
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }


    /**
     * It is public, so it can be called again to reload the list. Each call builds a new adapter
     * over the same list_stud instance.
     */
    public void supply() {
        try {
            list_stud.clear();
            // The query passes "Students", "school_year" and the school year in dateTxt. The
            // column names read below are lowercase, unlike the uppercase ones the groups query
            // uses.
            Cursor cursor2 = mydb.selectAll("Students", "school_year", dateTxt);
            while (cursor2.moveToNext()) {
                entity_students = new Entity_Students();
                entity_students.setSerial(cursor2.getString(cursor2.getColumnIndex("serial")));
                entity_students.setName(cursor2.getString(cursor2.getColumnIndex("name")));
                entity_students.setSchool_year(cursor2.getString(cursor2.getColumnIndex("school_year")));
                list_stud.add(entity_students);
            }
            cursor2.close();
            // The adapter receives list_stud itself rather than a copy. A later supply call that
            // clears and refills it changes the data the old adapter points at.
            Adapter_ALL_Stud_Group adapter = new Adapter_ALL_Stud_Group(rootView.getContext(), list_stud);
            rec_frag_all_stud.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
            rec_frag_all_stud.setItemAnimator(new DefaultItemAnimator());
            rec_frag_all_stud.setAdapter(adapter);

        } catch (
                Exception e) {
            // A failure in the query or in the adapter setup becomes a short toast with the
            // exception message, and the fragment still returns its view.
            Toast.makeText(rootView.getContext(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }

    }


}
