/*
 * Screen that shows ads: a banner when a connection is available and an interstitial request when
 * the screen is created. onCreate calls myAds and then myInterstitialAd. isNetworkAvailable
 * applies the same connectivity test used on the copy screen.
 */
package com.dorderel.mobile_developer.my_stud_affairs.copy_data;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;

import com.dorderel.mobile_developer.my_stud_affairs.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class Show_Ads extends AppCompatActivity {
    private AdView mAdView1;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show__ads);

        //--------------------ad--------------------------------------
        myAds();
        // The interstitial is requested even when the banner was hidden for lack of a network.
        myInterstitialAd();
    }

    private void myAds() {
        mAdView1=findViewById(R.id.adView21);
        CardView mycardad=findViewById(R.id.card_ads21);
        // With no active connected network, the banner and its card are made invisible and no
        // request is sent.
        if (!isNetworkAvailable(getApplicationContext())){
            mAdView1.setVisibility(View.INVISIBLE);
            mycardad.setVisibility(View.INVISIBLE);
        } else {
            MobileAds.initialize(this,getResources().getString(R.string.testads1));
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            mAdView1.loadAd(adRequest);
        }


    }//end of fun

    /**
     * Creates an interstitial for the unit id in testads3 and requests an ad for it.
     */
    private void myInterstitialAd() {

        mInterstitialAd=new InterstitialAd(this);

        mInterstitialAd.setAdUnitId(getResources().getString(R.string.testads3));
        AdRequest adRequest=new AdRequest.Builder().build();

        mInterstitialAd.loadAd(adRequest);
        // The ad is shown only if isLoaded reports true at this moment, right after the request is
        // sent.
        if (mInterstitialAd.isLoaded()){
            mInterstitialAd.show();
        }
    }//end of ads

    //function chech if there is internet connection or not
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns false when there is no active network, and otherwise whether that network
        // reports connected.
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }

}
