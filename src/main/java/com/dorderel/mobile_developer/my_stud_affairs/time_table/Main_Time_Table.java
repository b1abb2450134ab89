/*
 * Shows the time-table menu screen. onCreate binds three buttons to onClick and calls myAds, which
 * shows a banner ad only when isNetworkAvailable reports a connection and otherwise hides the ad
 * and its card. Each button opens a different screen, and the back key opens the Open screen.
 * Setup errors are caught and shown as a short toast.
 */
package com.dorderel.mobile_developer.my_stud_affairs.time_table;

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
import com.dorderel.mobile_developer.my_stud_affairs.alarmme.AlarmMe;
import com.dorderel.mobile_developer.my_stud_affairs.time_school.School_Table;
import com.dorderel.mobile_developer.my_stud_affairs.time_table.NO_Note.MainActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class Main_Time_Table extends AppCompatActivity implements View.OnClickListener {


    Button btn_main_table_class,btn_main_table_group,btn_main_table_note;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main__time__table);

        // A failure in any step here skips the rest, including the ad setup, since all steps share
        // one try block.
        try{
            btn_main_table_class=(Button)findViewById(R.id.btn_main_table_class);
            btn_main_table_group=(Button)findViewById(R.id.btn_main_table_group);
            btn_main_table_note=(Button)findViewById(R.id.btn_main_table_note);

            btn_main_table_class.setOnClickListener(this);
            btn_main_table_group.setOnClickListener(this);
            btn_main_table_note.setOnClickListener(this);

            myAds();

        }catch (Exception e){
            Toast.makeText(getApplicationContext(),e.getMessage().toString(),Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * mAdView1 is assigned only here, so it stays null until onCreate reaches this call. INVISIBLE
     * rather than GONE keeps the ad's layout space when offline.
     */
    private void myAds() {
        mAdView1 = (AdView) findViewById(R.id.adView310);

        CardView card = (CardView) findViewById(R.id.card_ads310);

        if (isNetworkAvailable(getApplicationContext()) == false) {
            mAdView1.setVisibility(View.INVISIBLE);
            card.setVisibility(View.INVISIBLE);
        }else {
            // The SDK is initialized here before loadAd, and again each time this screen is
            // created while online.
            MobileAds.initialize(this,getResources().getString(R.string.testads2));
            AdRequest adRequest1 = new AdRequest.Builder().build();
            mAdView1.loadAd(adRequest1);
        }
    }

     private InterstitialAd mInterstitialAd;
    private AdView mAdView1;


    @Override
    public void onClick(View v) {
        // Class opens School_Table, group opens the NO_Note MainActivity, and note opens
        // AlarmMe.
        if (v.getId()==R.id.btn_main_table_class){

            startActivity(new Intent(getApplicationContext(),School_Table.class));
        }else if (v.getId()==R.id.btn_main_table_group){
            startActivity(new Intent(getApplicationContext(),MainActivity.class));

        }else if (v.getId()==R.id.btn_main_table_note){
            startActivity(new Intent(getApplicationContext(), AlarmMe.class));

        }
    }

    /**
     * Without calling super, back never finishes this screen; it opens Open on top instead.
     */
    @Override
    public void onBackPressed(){
        startActivity(new Intent(getApplicationContext(), Open.class));
}

    /**
     * Returns true only if there is an active network and it is connected. The null check guards
     * the second getActiveNetworkInfo call.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivity.getActiveNetworkInfo() != null && connectivity.getActiveNetworkInfo().isConnected();
    }
}
