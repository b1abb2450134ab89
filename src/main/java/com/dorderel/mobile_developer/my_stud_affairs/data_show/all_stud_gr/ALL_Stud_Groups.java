/*
 * Shows a two-tab screen: setupViewPager puts a student-list fragment and a group-list fragment
 * into a TabAccessAdapter, with tab titles from string resources, then gives the adapter to the
 * ViewPager and ties the TabLayout to that pager. Any exception during setup shows its message in
 * a short toast.
 */
package com.dorderel.mobile_developer.my_stud_affairs.data_show.all_stud_gr;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.dorderel.mobile_developer.my_stud_affairs.DataBaseSQLite.DB_Helper;
import com.dorderel.mobile_developer.my_stud_affairs.R;
import com.dorderel.mobile_developer.my_stud_affairs.students.Fragment_Stud.TabAccessAdapter;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ALL_Stud_Groups extends AppCompatActivity {
    TabLayout mtablayout;
    ViewPager mviewpager;
    TabAccessAdapter myTabAccessAdapter;
    private AdView mAdView1;
    private InterstitialAd mInterstitialAd;
    DB_Helper mydb;
    SQLiteDatabase db;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setupViewPager, because findViewById there looks up the pager and
        // tab bar in this layout.
        setContentView(R.layout.all__stud__groups);
        try {
            setupViewPager();
        }catch (Exception ex){
            Toast.makeText(getApplicationContext(), ex.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }

    }

    private void setupViewPager() {
        try {
            mviewpager = (ViewPager)findViewById( R.id.pager_main1 );
            mtablayout = (TabLayout)findViewById(R.id.tab_bar_main1);
            myTabAccessAdapter = new TabAccessAdapter( getSupportFragmentManager());
            Frag_ALL_Stud f1 = new Frag_ALL_Stud() ;
            Frag_ALL_Groups f2 = new Frag_ALL_Groups() ;
            String fr1 = getResources().getString(R.string.fr1).toString();
            String fr2 = getResources().getString(R.string.fr2).toString();
            // Tabs appear in the order addFrag is called, so students come first and groups
            // second.
            myTabAccessAdapter.addFrag(f1, fr1);
            myTabAccessAdapter.addFrag(f2, fr2);
            mviewpager.setAdapter(myTabAccessAdapter);
            // This is called after setAdapter, so the tab bar is built from the adapter the pager
            // already holds.
            mtablayout.setupWithViewPager(mviewpager);
        }catch (Exception ex){
            Toast.makeText(getApplicationContext(), ex.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }

    }



    @Override
    protected void onStart() {
        super.onStart();

    }
}
