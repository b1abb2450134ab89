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
import android.widget.TextView;
import android.widget.Toast;

import com.dorderel.mobile_developer.my_stud_affairs.DataBaseSQLite.DB_Helper;
import com.dorderel.mobile_developer.my_stud_affairs.R;
import com.dorderel.mobile_developer.my_stud_affairs.marks.Adapter_For_Marks;
import com.dorderel.mobile_developer.my_stud_affairs.marks.Entity_Marks;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

/**
 * Marks Info For Student Page
 */
public class Frag_Mark_Info extends Fragment {
    // Advertising Initialization
    private InterstitialAd mInterstitialAd;
    private AdView mAdView1;

    View rootView;
    DB_Helper mydb;
    TextView tv_name_mark;
    String nameTxt;
    private android.os.Bundle bundle;
    RecyclerView rec_frag_marks;
    Entity_Marks entity_marks;
    ArrayList<Entity_Marks> list_mark=new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Marks are loaded before the ads here, so the list appears even if ad setup is slow.
        rootView =inflater.inflate(R.layout.frag_mark_info,container,false);
        //DB initialize
        mydb = new DB_Helper(rootView.getContext());
        //RecyclerView Initialize
        rec_frag_marks =rootView.findViewById(R.id.rec_frag_marks);
        tv_name_mark =rootView.findViewById(R.id.tv_name_mark);

        /**
         To get the Name Via A Bundle get the sname from Main_Frag_Stud using getArguments
         */
        bundle = getArguments();
        // DATE holds the student name from Main_Frag_Stud. It fills the header and selects rows
        // from the marks table.
        nameTxt = bundle.getString("DATE");
        tv_name_mark.setText(nameTxt);

        //RecyclerView method
        supply();
        //Ads for start
        myAds();
        //Start DialogBox For WARNING !!! make it now show
        myInterstitialAd_beReady();
        // loadAd is asynchronous, so this immediate check usually shows nothing.
        myInterstitialAd();

        return rootView;
    }
    // Start Ads for This Page
    private void myAds() {
        // Ads Initialize
        mAdView1 = rootView.findViewById(R.id.adView67);
        CardView  c1=rootView.findViewById(R.id.card_ads67);
        //Check if the connection is true or false \.
        if (!isNetworkAvailable(rootView.getContext())){
            // Offline, the banner and card stay in the layout but are not drawn.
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
    public void supply(){
        try {
            // Emptied first, since the view (and so this call) is made again when the tab returns.
            list_mark.clear();
            //Query From Marks Table by student name
            Cursor s = mydb.selectAll("marks","NAME",nameTxt);
            // One Entity_Marks is built per matching row. No rows gives an empty list.
            while (s.moveToNext()){
                entity_marks = new Entity_Marks();
                entity_marks.setTest_number(s.getString(s.getColumnIndex("month_number")));
                entity_marks.setStudent_mark(s.getString(s.getColumnIndex("STUDENT_MARK")));
                entity_marks.setEval(s.getString(s.getColumnIndex("EVAL")));
                list_mark.add(entity_marks);
            }
            s.close();
            //Initialize the RecyclerView
            Adapter_For_Marks recycler = new Adapter_For_Marks(rootView.getContext(), list_mark);
            rec_frag_marks.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
            rec_frag_marks.setItemAnimator(new DefaultItemAnimator());
            rec_frag_marks.setAdapter(recycler);

        }catch (Exception e){
            // Query or adapter failures end in a toast only.
            Toast.makeText(rootView.getContext(),e.getMessage().toString(),Toast.LENGTH_SHORT).show();
        }

    }


}
