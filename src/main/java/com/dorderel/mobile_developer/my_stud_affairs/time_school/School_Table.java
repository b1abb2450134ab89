/*
 * Shows a school menu screen with three buttons and a banner ad. onCreate binds the buttons to
 * this activity's onClick and then calls myAds, which uses isNetworkAvailable to hide the ad or
 * load it. Only the group button navigates, to Main_Time_Table.
 */
package com.dorderel.mobile_developer.my_stud_affairs.time_school;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.dorderel.mobile_developer.my_stud_affairs.Main_Package.Open;
import com.dorderel.mobile_developer.my_stud_affairs.R;
import com.dorderel.mobile_developer.my_stud_affairs.time_table.Main_Time_Table;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class School_Table extends AppCompatActivity implements View.OnClickListener {


    Button btn_main_school_class,btn_main_school_group,btn_main_school_note;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.school__table);

        // All setup shares one try block, so a failure in any step skips every later step,
        // including the ad setup. For example, a missing view id makes findViewById return null
        // and setOnClickListener then throws.
        try{
            btn_main_school_class=(Button)findViewById(R.id.btn_main_school_class);
            btn_main_school_group=(Button)findViewById(R.id.btn_main_school_group);
            btn_main_school_note=(Button)findViewById(R.id.btn_main_school_note);

            btn_main_school_class.setOnClickListener(this);
            btn_main_school_group.setOnClickListener(this);
            btn_main_school_note.setOnClickListener(this);

            myAds();

        }catch (Exception e){
            Toast.makeText(getApplicationContext(),e.getMessage().toString(),Toast.LENGTH_SHORT).show();

        }

    }


    @Override
    public void onClick(View v) {
        // Only the group button opens a screen; the other buttons do nothing yet
        if (v.getId()==R.id.btn_main_school_class){

        }else if (v.getId()==R.id.btn_main_school_group){
            startActivity(new Intent(getApplicationContext(),Main_Time_Table.class));

        }else if (v.getId()==R.id.btn_main_school_note){



        }
    }

    /**
     * super.onBackPressed is not called, so back never finishes this screen; it starts Open on top
     * of it instead.
     */
    @Override
    public void onBackPressed(){

        startActivity(new Intent(getApplicationContext(), Open.class));
}

    private AdView mAdView1;
    /**
     * Offline, both the ad and its card become invisible, which keeps their layout space but shows
     * no empty banner. Online, MobileAds is initialized with the testads2 string before one
     * default request is loaded.
     */
    private void myAds() {
        mAdView1 = (AdView) findViewById(R.id.adView410);

        CardView card = (CardView) findViewById(R.id.card_ads410);

        if (isNetworkAvailable(getApplicationContext()) == false) {

            mAdView1.setVisibility(View.INVISIBLE);
            card.setVisibility(View.INVISIBLE);

        }else {
            MobileAds.initialize(this,getResources().getString(R.string.testads2));
            AdRequest adRequest1 = new AdRequest.Builder().build();
            mAdView1.loadAd(adRequest1);

        }
    }
    /**
     * Returns true only when an active network exists and is connected. The null check must come
     * first, since getActiveNetworkInfo returns null when no network is active.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivity.getActiveNetworkInfo() != null && connectivity.getActiveNetworkInfo().isConnected();
    }
}
