/*
 * Shows a menu screen with four buttons that open the show, copy, delete and restore screens, plus
 * a banner ad and a full-screen ad. onCreate makes this activity the click listener of all four
 * buttons, sets up the banner, then starts loading the full-screen ad and tries to show it. Each
 * button click, and the back key, first shows the full-screen ad if it has finished loading and
 * then starts the next activity. The full-screen ad object is shared state, created once in
 * onCreate and reused by every later click.
 */
package com.dorderel.mobile_developer.my_stud_affairs.Main_Package;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.dorderel.mobile_developer.my_stud_affairs.R;
import com.dorderel.mobile_developer.my_stud_affairs.copy_data.Copy_All_Data;
import com.dorderel.mobile_developer.my_stud_affairs.data_show.Show_Data;
import com.dorderel.mobile_developer.my_stud_affairs.delete_data.Delete_All_Data;
import com.dorderel.mobile_developer.my_stud_affairs.restore_data.Restore_All_Data;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class Data_Operations extends AppCompatActivity implements View.OnClickListener {

    Button show_my_data , show_my_copy ,show_my_delete , show_my_restore ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

            setContentView(R.layout.data__operations);

        // Any exception during binding or ad setup is reported as a short toast of its message
        // instead of stopping the activity.
        try {


            show_my_data  = findViewById(R.id.show_my_data);
            show_my_copy  =  findViewById(R.id.show_my_copy);
            show_my_delete  = findViewById(R.id.show_my_delete);
            show_my_restore = findViewById(R.id.show_my_restore);


            show_my_data.setOnClickListener(this);
            show_my_copy.setOnClickListener(this);
            show_my_delete.setOnClickListener(this);
            show_my_restore.setOnClickListener(this);

            myAds();
            myInterstitialAd_beReady();
            // Loading is asynchronous, so this call right after loadAd shows the ad only if it has
            // already loaded; otherwise it does nothing.
            myInterstitialAd();


        }
        catch (Exception ex)
        {
            Toast.makeText(getApplicationContext(), ex.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Both ad fields are assigned by the helpers called from onCreate, not at construction.
     */
    private  AdView mAdView1 ;
    private InterstitialAd mInterstitialAd ;//FullScreen

    private void myAds()
    {
        mAdView1 = findViewById(R.id.adView202);
        CardView ads_card = findViewById(R.id.card_ads202);
        boolean netStatus =  isNetworkAvailable(getApplicationContext());
            // Without a connection, the banner and its card are hidden with INVISIBLE, which keeps
            // their layout space, and no ad is requested.
            if(!netStatus)
            {
                mAdView1.setVisibility(View.INVISIBLE);
                ads_card.setVisibility(View.INVISIBLE);
            }
            else
            {
                MobileAds.initialize(this, getResources().getString(R.string.testads2));
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView1.loadAd(adRequest);
            }
    }

    /**
     * Creates the full-screen ad with its unit id from the testads9 resource and starts loading
     * it. The same resource string is passed to MobileAds.initialize.
     */
    public void myInterstitialAd_beReady()
    {
            MobileAds.initialize(this, getResources().getString(R.string.testads9));
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId(getResources().getString(R.string.testads9));
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Relies on mInterstitialAd having been assigned by myInterstitialAd_beReady first.
     */
    private void myInterstitialAd()
    {
        if (mInterstitialAd.isLoaded())
        {
            mInterstitialAd.show();//OPEN FULL SCREEN ADS
        }
    }


    public boolean isNetworkAvailable(final Context context) {
        final ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        // getActiveNetworkInfo returns null when there is no default network, and the && stops
        // before isConnected in that case.
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    /**
     * Picks the target screen by the clicked view's id. This activity is not finished, so back
     * from the target returns here, and a click on any other view does nothing.
     */
    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.show_my_copy)
        {
            myInterstitialAd();
            Intent intent =  new Intent(getApplicationContext() ,  Copy_All_Data.class);
            startActivity(intent);

        }
        else if(view.getId() == R.id.show_my_restore)
        {
            myInterstitialAd();
            Intent intent =  new Intent(getApplicationContext() ,  Restore_All_Data.class);
            startActivity(intent);

        }
        else if(view.getId() == R.id.show_my_delete)
        {
            myInterstitialAd();
            Intent intent =  new Intent(getApplicationContext() ,  Delete_All_Data.class);
            startActivity(intent);
        }
        else if(view.getId() == R.id.show_my_data)
        {
            myInterstitialAd();
            Intent intent =  new Intent(getApplicationContext() ,  Show_Data.class);
            startActivity(intent);
        }



    }

    /**
     * Replaces the default back action: it starts Open and finishes this activity, which removes
     * it from the back stack.
     */
    @Override
    public void onBackPressed() {
        myInterstitialAd();
        Intent intent =  new Intent(getApplicationContext() ,  Open.class);
        startActivity(intent);
        finish();
    }
}
