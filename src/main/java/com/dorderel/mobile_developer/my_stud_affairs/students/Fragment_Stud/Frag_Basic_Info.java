package com.dorderel.mobile_developer.my_stud_affairs.students.Fragment_Stud;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.dorderel.mobile_developer.my_stud_affairs.DataBaseSQLite.DB_Helper;
import com.dorderel.mobile_developer.my_stud_affairs.R;
import com.facebook.FacebookSdk;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

/**
 * Basic Info For Student Page
 */
public class Frag_Basic_Info extends Fragment {
    // Advertising Initialization
    private InterstitialAd mInterstitialAd;
    private AdView mAdView1;

    View rootView;
    TextView tv_frag_basic_name, tv_frag_basic_serial, tv_frag_basic_year,
            tv_frag_basic_group, tv_frag_basic_phone, tv_frag_basic_parent_phone;
    DB_Helper mydb;
    String strtext,byname,sname, sserial, syear, sphone, sparent, sgroup,srt_gserial,nameTxt;
    private android.os.Bundle bundle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        try {
            rootView =inflater.inflate(R.layout.frag_basic_info,container,false);

            //TextViews Initialize method
            initViews_tab1();
            /**
             * Via A Bundle get the sname Using getArguments */
            bundle = getArguments();
            nameTxt = bundle.getString("DATE");
            // The name must be written to this view before tosure runs, because tosure reads it
            // back from here to select the student row.
            tv_frag_basic_name.setText(nameTxt);
            //Ads for start
            myAds();
            //Start DialogBox For WARNING !!! make it now show
            myInterstitialAd_beReady();
            // The ad was only just requested, so this first check normally finds nothing loaded.
            myInterstitialAd();
            //After 1/4 second open the DialogBox and Start Method for supply the Text Views
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    myInterstitialAd();
                    tosure();
                }
            },250);


        }catch (Exception e){
            // The whole view setup shares this catch. After an exception, rootView is returned as
            // far as it was built.
            Toast.makeText(FacebookSdk.getApplicationContext(),e.getMessage().toString(),
                Toast.LENGTH_SHORT).show();}

        return rootView;
    }
    // Start Ads for This Page
    private void myAds() {
        // Ads Initialize
        mAdView1 = rootView.findViewById(R.id.adView66);
        CardView  c1=rootView.findViewById(R.id.card_ads66);
        //Check if the connection is true or false \.
        if (!isNetworkAvailable(rootView.getContext())){
            // With no connection, both the banner and its card are hidden and no ad request is
            // made.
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
        if (mInterstitialAd.isLoaded()){
            mInterstitialAd.show();
        }
    }
    // Check if the network true

    public boolean isNetworkAvailable(Context ctx) {
        ConnectivityManager connectivityManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }


    /**
     * This must run before the name is set, because it assigns the TextViews and mydb used
     * afterwards.
     */
    private void initViews_tab1() {
        //Initialize DB_Helper
        mydb = new DB_Helper(rootView.getContext());
        //Initialize TextViews
        tv_frag_basic_name = rootView.findViewById(R.id.tv_frag_basic_name);
        tv_frag_basic_serial = rootView.findViewById(R.id.tv_frag_basic_serial);
        tv_frag_basic_year = rootView.findViewById(R.id.tv_frag_basic_year);
        tv_frag_basic_group = rootView.findViewById(R.id.tv_frag_basic_group);
        tv_frag_basic_phone = rootView.findViewById(R.id.tv_frag_basic_phone);
        tv_frag_basic_parent_phone = rootView.findViewById(R.id.tv_frag_basic_parent_phone);
    }
    public void tosure(){
        try {
                /*
                retrieve data of the student
                  */
            // Name for selections
            byname = tv_frag_basic_name.getText().toString().trim();
            Cursor s = mydb.selectAll("Students", "name",byname);
            // If several rows match, each pass overwrites the fields, so the last row wins. With
            // no match the fields keep their earlier values, null on the first run.
            while (s.moveToNext()) {
                sname = s.getString(s.getColumnIndexOrThrow("name"));
                sserial = s.getString(s.getColumnIndexOrThrow("serial"));
                syear = s.getString(s.getColumnIndexOrThrow("school_year"));
                sphone = s.getString(s.getColumnIndexOrThrow("student_phone"));
                sparent = s.getString(s.getColumnIndexOrThrow("parent_phone"));

            }
            // Select the group name of the student by student name; a student in no group shows none
            sgroup = "";
            Cursor G_Name = mydb.getGroupNamebyStud(nameTxt);
            while (G_Name.moveToNext()){
                sgroup = G_Name.getString(G_Name.getColumnIndexOrThrow("NAME"));
            }
            // String concatenation turns a field that no row set into the text "null".
            tv_frag_basic_name.setText(""+sname);
            tv_frag_basic_serial.setText(""+sserial);
            tv_frag_basic_year.setText(""+syear);
            tv_frag_basic_phone.setText(""+sphone);
            tv_frag_basic_parent_phone.setText(""+sparent);
            tv_frag_basic_group.setText(""+sgroup);


        }catch (Exception e){Toast.makeText(FacebookSdk.getApplicationContext(),e.getMessage().toString(),
                Toast.LENGTH_SHORT).show();}
    }
}
