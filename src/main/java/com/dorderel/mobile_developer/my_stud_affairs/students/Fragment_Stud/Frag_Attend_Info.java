/*
 * Shows one student's lecture attendance as a scrolling list, with a banner ad and an interstitial
 * ad. onCreateView inflates the layout first, because every later step finds its views through
 * rootView. It then reads the student name from the arguments, sets up the ads and finally calls
 * supply. supply reads lecture rows through DB_Helper, turns each row into an Entity_Lecture kept
 * in list_lec, and hands that list to Adapter_Stud_Attend on the RecyclerView. The banner loads
 * only when a connected network is found; otherwise the banner and its card are hidden.
 */
package com.dorderel.mobile_developer.my_stud_affairs.students.Fragment_Stud;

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

import com.dorderel.mobile_developer.my_stud_affairs.Attendance.Entity_Lecture;
import com.dorderel.mobile_developer.my_stud_affairs.DataBaseSQLite.DB_Helper;
import com.dorderel.mobile_developer.my_stud_affairs.R;
import com.dorderel.mobile_developer.my_stud_affairs.students.Adapter_Stud_Attend;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

/**
 * Attend Info For Student Page
 */
public class Frag_Attend_Info extends Fragment {
    // Advertising Initialization
    private InterstitialAd mInterstitialAd;
    /**
     * Banner ad view, looked up in myAds and hidden together with its card when there is no
     * connection.
     */
    private AdView mAdView1;

    View rootView;
    DB_Helper mydb;
    String sname, sserial, syear, sphone, sparent, sgroup, nameTxt;
    private android.os.Bundle bundle;
    RecyclerView rec_frag_attend;
    Entity_Lecture entity_lecture;
    Adapter_Stud_Attend recycler;
    /**
     * Kept as a field across view recreations, so supply must clear it before refilling it.
     */
    ArrayList<Entity_Lecture> list_lec = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_attend_info, container, false);
        //DB initialize
        mydb = new DB_Helper(rootView.getContext());
        //RecyclerView Initialize
        rec_frag_attend = rootView.findViewById(R.id.rec_frag_attend);

        /**
         * Via A Bundle get the sname Using getArguments */
        bundle = getArguments();
        // Needs the arguments set by Main_Frag_Stud, which stores the student's name under the key
        // "DATE"; with no arguments, bundle is null and this line throws.
        nameTxt = bundle.getString("DATE");

        //Ads for start
        myAds();
        //Start DialogBox For WARNING !!! make it now show
        myInterstitialAd_beReady();
        // Shows the interstitial only if it has already finished loading by this point; nothing in
        // this class tries to show it again later.
        myInterstitialAd();
        //RecyclerView method
        supply();

        return rootView;
    }

    // Start Ads for This Page
    private void myAds() {
        // Ads Initialize
        mAdView1 = rootView.findViewById(R.id.adView65);
        CardView  c1=rootView.findViewById(R.id.card_ads65);
        //Check if the connection is true or false \.
        if (!isNetworkAvailable(rootView.getContext())){
            // INVISIBLE hides the ad and its card but keeps their space in the layout.
            mAdView1.setVisibility(View.INVISIBLE);
            c1.setVisibility(View.INVISIBLE);
        }
        else {
            //Start The Ads if the Network is Available

            MobileAds.initialize(rootView.getContext(),getResources().getString(R.string.testads2));
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView1.loadAd(adRequest);
        }
    }
    //Ready DialogBox
    public void myInterstitialAd_beReady() {
        MobileAds.initialize(rootView.getContext(),getResources().getString(R.string.testads8));
        mInterstitialAd = new InterstitialAd(rootView.getContext());
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.testads8));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

    }

    //DialogBox Open
    private  void myInterstitialAd(){
        // Only an ad that has finished loading is shown; otherwise the call does nothing.
        if (mInterstitialAd.isLoaded()){
            mInterstitialAd.show();
        }
    }
    // Check if the network true

    public boolean isNetworkAvailable(Context ctx) {
        ConnectivityManager connectivityManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing active network gives null and counts as offline, and a network that exists but
        // is not connected also gives false.
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }
    public void supply(){
        try {
            // Emptied first, since the view (and so this call) is made again when the page returns.
            list_lec.clear();
            // The helper receives the table, the column and the student name; each row the cursor
            // yields becomes one list item.
            Cursor cursor = mydb.selectAll("lectures","NAME",nameTxt);
                while (cursor.moveToNext()){
                    // A new object is made for each row, so the list entries do not share one
                    // instance.
                    entity_lecture=new Entity_Lecture();
                    entity_lecture.setNumber_of_lec(cursor.getString(cursor.getColumnIndex("NUMBER")));
                    entity_lecture.setLec_number(cursor.getString(cursor.getColumnIndex("LEC_NUMBER")));
                    entity_lecture.setAttend(cursor.getString(cursor.getColumnIndex("attend")));
                    entity_lecture.setAbs(cursor.getString(cursor.getColumnIndex("ABS")));
                    list_lec.add(entity_lecture);
                }
                cursor.close();
                // A new adapter replaces any earlier one each time supply runs.
                Adapter_Stud_Attend recycler = new Adapter_Stud_Attend(rootView.getContext(), list_lec);
                rec_frag_attend.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
                rec_frag_attend.setItemAnimator(new DefaultItemAnimator());
                rec_frag_attend.setAdapter(recycler);
        }catch (Exception e){
            // Any failure while reading rows or binding the list ends here, shown as a short toast
            // with the exception's message.
            Toast.makeText(rootView.getContext(),e.getMessage().toString(),Toast.LENGTH_SHORT).show();
        }
    }

}
