/*
 * Builds the students tab: supply reads every row of the Students table through selectAllfortable
 * into Entity_Students objects holding serial, name and school year. It then hands that list to
 * Adapter_ALL_Stud_Group, which looks up each student's group while binding. Ad setup follows the
 * same order as the groups tab: a banner loads only on a connected network, then an interstitial
 * is loaded and shown only if it already reports loaded.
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
import com.dorderel.mobile_developer.my_stud_affairs.students.Entity_Students;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class Frag_ALL_Stud extends Fragment {
    View rootView ;
    RecyclerView rec_frag_all_stud;
    DB_Helper mydb;
    /**
     * This list is a field kept across view creations, and the adapter receives this same list
     * object.
     */
    ArrayList<Entity_Students> list_stud = new ArrayList<>() ;
    Entity_Students entity_students ;
    private AdView mAdView1;
    private InterstitialAd mInterstitialAd;
    private Bundle bundle;
    String dateTxt;
    String sserial, sname, sgroup, sphone, sparent, syear ;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_all_students, container, false);
        mydb = new DB_Helper( rootView.getContext() );
        rec_frag_all_stud = (RecyclerView) rootView.findViewById( R.id.rec_frag_all_stud  );
        // supply uses both mydb and rootView, so it must come after both are set.
        supply();
        myAds();
        myInterstitialAd_beReady();
        // Because loading is asynchronous, the interstitial usually shows only if it already
        // reports loaded right after loadAd.
        myInterstitialAd();
        return rootView;
    }

    private void myAds() {
        mAdView1 = (AdView) rootView.findViewById(R.id.adView62);
        CardView big_ads = (CardView) rootView.findViewById(R.id.card_ads62);
        if (isNetworkAvailable(rootView.getContext())) {
            MobileAds.initialize(rootView.getContext(), getResources().getString(R.string.testads2));
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            mAdView1.loadAd(adRequest);
        } else {
            // Offline, the banner and its card become INVISIBLE and keep their layout space.
            mAdView1.setVisibility(View.INVISIBLE);
            big_ads.setVisibility(View.INVISIBLE);
        }
    }
    public void myInterstitialAd_beReady(){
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
        // The null check avoids calling isConnected when there is no active network.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected());
    }
    /**
     * The list_stud field is emptied first, since the view (and so this call) can be made again.
     */
    public void supply(){
        try {
            list_stud.clear();
            // The column names read below must match this table's columns exactly; an unknown name
            // makes getColumnIndex return -1, the read throws, and the catch shows a toast.
            Cursor cursor = mydb.selectAllfortable("Students");
            while (cursor.moveToNext()) {
                // A new object is made for each row; reusing one object would leave every list
                // entry pointing to the same student.
                entity_students = new Entity_Students();
                entity_students.setSerial(cursor.getString(cursor.getColumnIndex("serial")));
                entity_students.setName(cursor.getString(cursor.getColumnIndex("name")));
                entity_students.setSchool_year(cursor.getString(cursor.getColumnIndex("school_year")));
                list_stud.add(entity_students);
            }
            cursor.close();
            // Each call to supply builds and sets a new adapter, which replaces any earlier one on
            // the RecyclerView.
            Adapter_ALL_Stud_Group adapter = new Adapter_ALL_Stud_Group(rootView.getContext(),   list_stud  );
            rec_frag_all_stud.setLayoutManager( new LinearLayoutManager(rootView.getContext()));
            rec_frag_all_stud.setItemAnimator( new DefaultItemAnimator() );
            rec_frag_all_stud.setAdapter(adapter);
        }catch(Exception ex){
            Toast.makeText(rootView.getContext(), ex.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }
    }
}
