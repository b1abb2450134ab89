/*
 * Hosts one student's page. It reads the student name from the launching intent's "sname" extra
 * and passes it under the key "DATE" to three tab fragments, for basic details, attendance and
 * marks, held by a ViewPager. onCreate must run init before setupViewPager, because the adapter
 * that setupViewPager fills is created in init, and bundle1 must be filled before the fragments
 * receive it. The options menu opens the update, delete and main pages, reloads this page, calls
 * the student's parent after a lookup in the Students table, or exits the app after confirmation.
 * onCreate and several menu actions first try to show an interstitial ad.
 */
package com.dorderel.mobile_developer.my_stud_affairs.students.Fragment_Stud;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.dorderel.mobile_developer.my_stud_affairs.DataBaseSQLite.DB_Helper;
import com.dorderel.mobile_developer.my_stud_affairs.Main_Package.Open;
import com.dorderel.mobile_developer.my_stud_affairs.R;
import com.dorderel.mobile_developer.my_stud_affairs.students.Delete_Stud;
import com.dorderel.mobile_developer.my_stud_affairs.students.Update_Stud;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

/*
Main_Frag_Stud Activity for main page of student this
page will contain three fragments
1) Basic Info Frag for all Basic Info
2) Attend Info Frag for all Attendance of student
3) Marks Info Frag for all Marks of student
*/
public class Main_Frag_Stud extends AppCompatActivity {
    // Advertising Initialization.
    private InterstitialAd mInterstitialAd;
    private AdView mAdView1;

    TabLayout mtablayout;
    ViewPager mviewpager;
    /**
     * Created in init and filled with the three fragments in setupViewPager.
     */
    TabAccessAdapter myTabAccessAdapter;

    /**
     * Opened in onCreate and used again later by the call-parent menu action.
     */
    DB_Helper mydb;
    // Strings Initialization
    String sname, phone;
    // Bundle Initialization
    Bundle bundle1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main__frag__stud);
        try {
            //Initialize Intent get Extra from the calling activity with key sname
            Intent intent = getIntent();
            mydb = new DB_Helper(Main_Frag_Stud.this);
            // If the intent has no extras, this throws and the catch below shows a toast, so the
            // tabs and the title are never set.
            sname = intent.getExtras().getString("sname");

            // Must come before setupViewPager, which adds fragments to the adapter created here.
            init();

            /*
              Bundle initialize key DATE
             */
            bundle1 = new Bundle();
            /*flow by bundle to all the fragments with key Name sname*/
            bundle1.putString("DATE", sname);

            // bundle1 is already filled at this point, so each fragment receives the student name.
            setupViewPager();

            getSupportActionBar().setTitle("  " + sname.toString() + "  ");
            final ActionBar ab = getSupportActionBar();
            // This title replaces the one set on the line above; the padding spaces are part of
            // the shown text.
            ab.setTitle("    " + sname.toString() + "    ");
            ab.setIcon(R.drawable.show);
            ab.setDisplayShowHomeEnabled(true);
            ab.setDisplayShowHomeEnabled(true);
            // Dialog Box Start for Warming
            myInterstitialAd_beReady();
            // Shows the interstitial only if it has already finished loading.
            myInterstitialAd();
        } catch (Exception e) {
            // Any failure above, such as a missing extra, is reported as a short toast instead of
            // closing the activity.
            Toast.makeText(getApplicationContext(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }
    }

    private void init() {
        try {
            //Initialize view pager for Adapter
            mviewpager = findViewById(R.id.pager_main);
            //Initialize Tapping bar of fragments
            mtablayout = findViewById(R.id.tab_bar_main);
            //Set the Adapter to TapsAdapter
            myTabAccessAdapter = new TabAccessAdapter(getSupportFragmentManager());
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * All three fragments get the same Bundle instance as their arguments.
     */
    private void setupViewPager() {
        try {
            //Three Fragments for are created here to inter into with the help of the tab adapter.
            Frag_Attend_Info frag_attend_info = new Frag_Attend_Info();
            Frag_Mark_Info frag_mark_info = new Frag_Mark_Info();
            Frag_Basic_Info frag_basic_info = new Frag_Basic_Info();
            //Sending the bundle by send the key and the name of the student
            frag_basic_info.setArguments(bundle1);
            frag_mark_info.setArguments(bundle1);
            frag_attend_info.setArguments(bundle1);
            //addFragment method from the Tab Adapter
            //Take the String on strings in the Resources to addFragment if it not solve
            String tt1 = getResources().getString(R.string.fr3).toString();
            String tt2 = getResources().getString(R.string.fr4).toString();
            String tt3 = getResources().getString(R.string.fr5).toString();
            // The order of the addFrag calls sets the tab order: basic info, then attendance, then
            // marks.
            myTabAccessAdapter.addFrag(frag_basic_info, tt1);
            myTabAccessAdapter.addFrag(frag_attend_info, tt2);
            myTabAccessAdapter.addFrag(frag_mark_info, tt3);
            //Then set the Adapter to view pager
            mviewpager.setAdapter(myTabAccessAdapter);
            // The tabs take their labels from the adapter's page titles and stay in step with the
            // pager's pages.
            mtablayout.setupWithViewPager(mviewpager);

        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }


    }
    //Ready DialogBox
    public void myInterstitialAd_beReady() {
        // Uses the testads7 resource for both the initialization and the ad unit, while the three
        // fragments use testads8.
        MobileAds.initialize(Main_Frag_Stud.this,getResources().getString(R.string.testads7));
        mInterstitialAd = new InterstitialAd(Main_Frag_Stud.this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.testads7));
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

    @Override
    protected void onStart() {
        // Adds nothing beyond the default behaviour.
        super.onStart();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.option_menu, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every branch falls through to return true, so the result of the base class call is
        // ignored.
        super.onOptionsItemSelected(item);
        if (item.getItemId() == R.id.update_stud) {
            myInterstitialAd();
            // Update Student Activity
            startActivity(new Intent(getApplicationContext(), Update_Stud.class));
        } else if (item.getItemId() == R.id.myHome3) {
            //Refresh the page by click on button
            Intent intent = getIntent();
            // Reusing the current intent keeps the "sname" extra, so the restarted page rebuilds
            // its tabs for the same student.
            finish();
            startActivity(intent);
        } else if (item.getItemId() == R.id.delete_stud) {
            myInterstitialAd();
            // Delete Student Activity
            startActivity(new Intent(getApplicationContext(), Delete_Stud.class));
        } else if (item.getItemId() == R.id.call_parent) {
            // Reset first, so a number from an earlier lookup is not reused.
            phone = "".toString().trim();
            Cursor s = mydb.selectAll("Students", "name", sname);
            // If several rows match, the last row's number wins; with no rows, phone stays empty.
            while (s.moveToNext()) {
                phone = s.getString(s.getColumnIndexOrThrow("parent_phone"));
            }
            s.close();
            // A null or blank value counts as no number and shows the ex9 message instead of
            // dialing.
            if (phone != null && !phone.trim().isEmpty())
                call_Parent(phone);
            else
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.ex9).toString(), Toast.LENGTH_SHORT).show();
        } else if (item.getItemId() == R.id.main_page) {
            myInterstitialAd();
            // Main Page Activity
            startActivity(new Intent(getApplicationContext(), Open.class));

        } else if (item.getItemId() == R.id.exit_out) {
            myInterstitialAd();
            exit_out();
        }

        return true;
    }


    // Exit from app with a dialog open.
    public void exit_out() {
        // Because the dialog is not cancelable, only its two buttons close it.
        AlertDialog.Builder builder = new AlertDialog.Builder(Main_Frag_Stud.this);
        builder.setIcon(R.drawable.ic_exit_to_app_black_24dp);
        builder.setTitle(getResources().getString(R.string.ex1).toString());
        builder.setMessage(getResources().getString(R.string.ex2).toString())
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.ex3).toString(),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Finishes every activity in this task, then stops the process.
                                finishAffinity();
                                System.exit(0);
                            }
                        })
                .setNegativeButton(getResources().getString(R.string.ex4).toString(), new DialogInterface.OnClickListener() {
                    // The negative button only closes the dialog.
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Asks for confirmation, then starts a direct call to mphone through a tel: URI.
     */
    public void call_Parent(final String mphone) {
        AlertDialog.Builder builder = new AlertDialog.Builder(Main_Frag_Stud.this);
        builder.setIcon(R.drawable.ic_exit_to_app_black_24dp);
        builder.setTitle(getResources().getString(R.string.ex5).toString());
        builder.setMessage(getResources().getString(R.string.ex6).toString())
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.ex7).toString(),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                try {
                                    Intent Callintent = new Intent(Intent.ACTION_CALL);
                                    Callintent.setData(Uri.parse("tel:" + mphone));
                                    // Without the CALL_PHONE permission the click just returns: no
                                    // call is made and no permission request is shown here.
                                    if (ActivityCompat.checkSelfPermission(getApplicationContext(),
                                            Manifest.permission.CALL_PHONE)
                                            != PackageManager.PERMISSION_GRANTED) {
                                        return;
                                    }
                                    startActivity(Callintent);
                                } catch (ActivityNotFoundException e) {
                                    // Only a missing app to handle the call is caught here, and
                                    // the toast appends that exception's message.
                                    Toast.makeText(getApplicationContext(), "Error in your phone call" + e.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }
                        })
                .setNegativeButton(getResources().getString(R.string.ex8).toString(), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {


                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

}
