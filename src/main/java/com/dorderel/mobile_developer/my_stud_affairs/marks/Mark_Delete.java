package com.dorderel.mobile_developer.my_stud_affairs.marks;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.dorderel.mobile_developer.my_stud_affairs.Attendance.Main_Attendance;
import com.dorderel.mobile_developer.my_stud_affairs.DataBaseSQLite.DB_Helper;
import com.dorderel.mobile_developer.my_stud_affairs.Main_Package.Open;
import com.dorderel.mobile_developer.my_stud_affairs.R;
import com.dorderel.mobile_developer.my_stud_affairs.data_show.all_stud_gr.ALL_Stud_Groups;
import com.dorderel.mobile_developer.my_stud_affairs.groups.ALL_Groups;
import com.dorderel.mobile_developer.my_stud_affairs.groups.Create_Group;
import com.dorderel.mobile_developer.my_stud_affairs.groups.Update_Group;
import com.dorderel.mobile_developer.my_stud_affairs.students.Add_stud;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.omega.animatedtext.AnimatedTextView;

import java.util.ArrayList;
import java.util.Random;

/**
 * Screen for deleting one student's mark for one month. The user picks a name and a month, the
 * check confirms a mark exists, then a dialog confirms the delete. Later lookups and the delete
 * match on the name text alone.
 */
public class Mark_Delete extends AppCompatActivity {
    Spinner sp_del_mark_select_name, sp_del_mark_select_month;
    ArrayAdapter adapter1, adapter3;
    DB_Helper mydb;
    Button btn_del_name_show_mark, btn_mark_update_save;
    String _name, _select_name, _name_show, _auto_com_mark_month1, _school_year1, _test_mark1, sgroup, syear;
    TextView tv_del_name_show, tv_mark_update_year_show;
    private AdView mAdView1;//AdView
    String[] mymonths_school;//for months
    private InterstitialAd mInterstitialAd;//AdMob

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mark__delete);//this xml design layout

        // Any exception during setup is shown as a toast with its message, and the activity stays
        // open.
        try {
            init(); //this function call myids for groups and hold myDB_help
            add_by_name();//this func are add the students
            select_week();//this func are for select month
            random_color();//this func are for color of design
            myAds();//this func is for banner ads
            // Loading must start here, before any call to myInterstitialAd, because that method
            // dereferences mInterstitialAd. The call right after starts nothing new and shows an
            // ad only if loading has already finished.
            myInterstitialAd_beReady();//My Beready Interstitial Ads
            myInterstitialAd();//myInterstitialAd

            btn_del_name_show_mark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The ad is shown only if it is loaded. The check runs either way.
                    myInterstitialAd();//myInterstitialAd open
                    checkandall();
                }
            });

            btn_mark_update_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    myInterstitialAd();//myInterstitialAd open
                    alert_delete();
                }
            });

        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }
    }//onCreate close


    private void myAds() {
        mAdView1 = findViewById(R.id.adView31);//AdView
        CardView cardView = findViewById(R.id.card_ads31);//صورة

        // Without a network the banner and its card are set INVISIBLE, not GONE, so they still
        // keep their space in the layout.
        if (!isNetworkAvailable(getApplicationContext())) {//not network
            mAdView1.setVisibility(View.INVISIBLE);//النت لايوجد اخفاء الاعلان
            cardView.setVisibility(View.INVISIBLE);//النت لايوجد اخفاء الصورة
        } else {//network
            MobileAds.initialize(this, getResources().getString(R.string.testads1));
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView1.loadAd(adRequest);

        }//Network close


    }//myAds close

    public void myInterstitialAd_beReady() {
        // The same resource string is passed both to initialize and as the ad unit id.
        MobileAds.initialize(this, getResources().getString(R.string.testads5));
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.testads5));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

    }//myInterstitialAd_beReady

    /**
     * A click never waits for an ad. If loading has not finished, nothing is shown.
     */
    private void myInterstitialAd() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }

    }//myInterstitialAd

    public boolean isNetworkAvailable(final Context context) {
        // A null active network means there is no connection, which is treated as offline.
        final ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }//isNetworkAvailable

    public void init() {
        mydb = new DB_Helper(this); //call myDB_help
        sp_del_mark_select_name = findViewById(R.id.sp_del_mark_select_name);
        sp_del_mark_select_month = findViewById(R.id.sp_del_mark_select_month);
        tv_del_name_show = findViewById(R.id.tv_del_name_show);
        tv_mark_update_year_show = findViewById(R.id.tv_mark_update_year_show);
        btn_del_name_show_mark = findViewById(R.id.btn_del_name_show_mark);
        btn_mark_update_save = findViewById(R.id.btn_mark_update_save);
    }//init  close

    /**
     * Fills the name spinner with every name in the Students table, in cursor order. If the table
     * is empty, the spinner has no selection, and getSelectedItem returns null later.
     */
    public void add_by_name() {
        try {
            ArrayList<String> list = new ArrayList<String>(); //make list go to adapter just... to select the student info
            Cursor getStud = mydb.selectAllfortable("Students");//get all data from Students table
            while (getStud.moveToNext()) {//using while loop to get the data all
                list.add(getStud.getString(getStud.getColumnIndexOrThrow("name")));//this put the name of students in list
            }//loop close
            getStud.close();

            adapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
            sp_del_mark_select_name.setPrompt(getResources().getString(R.string.enter_stud_name).toString());
            adapter1.setDropDownViewResource(R.layout.spinner_textview);
            sp_del_mark_select_name.setAdapter(adapter1);//this set the data from cursor to adapter to show it at spinner

        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }

    }//add_by_name close

    public void select_week() {

        // The selected month text is passed to the database as month_number, so stored marks must
        // use the same strings as this array.
        mymonths_school = getResources().getStringArray(R.array.months);
        //the months come from a string array in the xml resources

        adapter3 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mymonths_school);
        adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_del_mark_select_month.setAdapter(adapter3);
        sp_del_mark_select_month.setPrompt(getResources().getString(R.string.stud_week_enter).toString());
    }//select_week  class to select the week

    /**
     * On a successful check, this locks the month spinner, the check button and the two info
     * boxes. It enables the delete button and shows the student's year and group. The name spinner
     * stays enabled.
     */
    private void checkandall() {
        //call the data from all  spinner and textview by toString and trim to prevent errors
        try {
            _select_name = sp_del_mark_select_name.getSelectedItem().toString().trim();
            _auto_com_mark_month1 = sp_del_mark_select_month.getSelectedItem().toString().trim();
            _name_show = tv_del_name_show.getText().toString().trim();
            _school_year1 = tv_mark_update_year_show.getText().toString().trim();
            //this class to make sure that the spinner_name to select is done.
            sp_del_mark_select_name.setSelected(true);
            if (sp_del_mark_select_name.getSelectedItem() == null) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.nul1), Toast.LENGTH_SHORT).show();
            }

            //Here to check that the student has a mark for the selected month
            Boolean month_number_check = mydb.check_MarkWithWeek(_auto_com_mark_month1, _select_name);
            // If the student has no mark for the month, only a toast appears. No control is locked
            // or unlocked.
            if (month_number_check != true) {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.week_mar3).toString(), Toast.LENGTH_SHORT).show();
            } else {

                try {
                    // Setting the same button disabled and pink twice has no further effect.
                    btn_del_name_show_mark.setEnabled(false);//unable the button select
                    btn_del_name_show_mark.setBackgroundColor(getResources().getColor(R.color.pink_pressed));//change the colour of:button3
                    sp_del_mark_select_month.setEnabled(false);//unable the spinner select
                    sp_del_mark_select_month.setBackgroundColor(getResources().getColor(R.color.pink_pressed));//change the colour of:spinner
                    btn_del_name_show_mark.setEnabled(false);//unable the button select
                    btn_del_name_show_mark.setBackgroundColor(getResources().getColor(R.color.pink_pressed));//change the colour of:button2
                    btn_del_name_show_mark.setBackgroundColor(getResources().getColor(R.color.pink_pressed));//change the colour of:button3
                    tv_del_name_show.setEnabled(false);//unable the textview show group
                    tv_del_name_show.setBackgroundColor(getResources().getColor(R.color.pink_pressed));//change the colour of:textview
                    tv_mark_update_year_show.setEnabled(false);//unable the textview show data
                    tv_mark_update_year_show.setBackgroundColor(getResources().getColor(R.color.pink_pressed));//change the colour of:textview
                    //=========_name===================
                    sp_del_mark_select_name.setEnabled(true);//enable spinner: name
                    sp_del_mark_select_name.setBackgroundResource(R.drawable.inputs);//change the colour of spinner: name
                    btn_mark_update_save.setEnabled(true);//enable the delete button
                    btn_mark_update_save.setBackgroundResource(R.drawable.buttons);//change the colour of:button5

                    //get the year from tavle of students to show it at anthor textvies that just to show it the user
                    Cursor getYear = mydb.selectAll("Students", "name", _select_name);//get the student's row from Students table
                    // If several rows match, the last row's school_year wins. syear is a field, so
                    // with no matching row the box shows the value from the previous check.
                    while (getYear.moveToNext()) {//start the loop of displaying data
                        syear = getYear.getString(getYear.getColumnIndexOrThrow("school_year"));//fill the variable with the school year
                    }//close the loop of displaying data
                    getYear.close();
                    tv_mark_update_year_show.setText(syear);//set the date into a variable to show it
                    //get the group from group table by name of student to show it at textview to the user
                    Cursor c3 = mydb.selectAll("groups", "students", _select_name);//select data from groups table
                    // Matches groups rows whose students column equals the name. The last matching
                    // row sets sgroup, and with no match sgroup stays empty.
                    sgroup = "";
                    while (c3.moveToNext()) {
                        sgroup = c3.getString(c3.getColumnIndexOrThrow("NAME"));//get the group
                    }
                    c3.close();
                    tv_del_name_show.setText(sgroup);//showing the group for students


                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.nul1), Toast.LENGTH_SHORT).show();
                }

            }//else close

        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.nul1), Toast.LENGTH_SHORT).show();


        }//catch  end

    }//checkandall  propier function to check() that the data ready to cooperated

    /**
     * The spinners are read again here, so the delete uses whatever name and month are selected
     * when the dialog is confirmed. Only the name and month reach the delete. The text view values
     * are read but not used.
     */
    public void delete_Marks() {
        try {
            _select_name = sp_del_mark_select_name.getSelectedItem().toString().trim();
            _auto_com_mark_month1 = sp_del_mark_select_month.getSelectedItem().toString().trim();
            _name_show = tv_del_name_show.getText().toString().trim();
            _school_year1 = tv_mark_update_year_show.getText().toString().trim();

            long deleteMark = mydb.deleteMark("marks", "NAME",
                    _select_name, "month_number", _auto_com_mark_month1);

            // Only -1 counts as failure. Any other value from deleteMark is reported as success.
            if (deleteMark != -1) {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.week_mar5).toString(), Toast.LENGTH_SHORT).show();
                // Resets the screen to its starting state. Selection is re-enabled, the info boxes
                // are cleared and the delete button is disabled, so another check is needed before
                // the next delete.
                btn_del_name_show_mark.setBackgroundResource(R.drawable.buttons);//make the button to open getdata to student
                btn_del_name_show_mark.setEnabled(true);//and get the data
                sp_del_mark_select_month.setEnabled(true);//enable spinner: month
                sp_del_mark_select_month.setBackgroundResource(R.drawable.inputs);//change the colour of:spinner month to show it at the begining
                sp_del_mark_select_name.setEnabled(true);//enable spinner: name
                sp_del_mark_select_name.setBackgroundResource(R.drawable.inputs);//change the colour of spinner: name to show it at the begining
                // The info boxes get a plain colour here, not a drawable.
                tv_del_name_show.setBackgroundColor(Color.parseColor("#91cecc"));
                tv_mark_update_year_show.setBackgroundColor(Color.parseColor("#91cecc"));

                tv_del_name_show.setText("");
                tv_mark_update_year_show.setText("");
                //make sure that the class is clear

                //==============for name  after use it=================
                sp_del_mark_select_name.setEnabled(true);//enable spinner: name
                sp_del_mark_select_name.setBackgroundResource(R.drawable.inputs);//change the colour of spinner: name
                btn_mark_update_save.setEnabled(false);//unable the delete button until a student is selected again
                //and let the colour in the unable mod
                btn_mark_update_save.setBackgroundColor(getResources().getColor(R.color.pink_pressed));

            } else {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.gradtoast3).toString(), Toast.LENGTH_SHORT).show();

            }

        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.gradtoast3).toString(), Toast.LENGTH_SHORT).show();

        }

    }//delete_Marks close

    /**
     * The back key cannot dismiss this dialog, so a button must be chosen. The negative button
     * only closes it and leaves the locked state as it was.
     */
    public void alert_delete() {
        //to show alart dialog before deleting

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.delete_stud_delete).toString());
        builder.setMessage(getResources().getString(R.string.delete_stud_delete2).toString())
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.delete_stud_delete).toString(), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        delete_Marks();

                    }
                })
                .setNegativeButton(getResources().getString(R.string.ex4).toString(), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();


    }//alert_delete close

    /**
     * Shows the phrase dialog, sets the action bar title and icon, then applies random colours
     * after a delay.
     */
    private void random_color() {//this are help random_color to change the colour of Background and actionbar

        try {
            myzakr();//show the random phrase dialog first

            final ScrollView scr_mark_del = findViewById(R.id.scr_mark_del);
            final LinearLayout lin_mark_del = findViewById(R.id.lin_mark_del);

            // The spaces pad the title on both sides.
            String title = "    " + getResources().getString(R.string.title8).toString() + "     ";
            ActionBar actionBar = getSupportActionBar();//to add text at ActionBar
            // getSupportActionBar returns null if the theme has no action bar. In that case the
            // catch below shows the message.
            actionBar.setTitle(Html.fromHtml("<font size='35 px'>" + title + "</font>"));
            actionBar.setIcon(R.drawable.del2);//The Image around text

            actionBar.setDisplayShowHomeEnabled(true);

            final String[] bg_color = {
                    "#bdb76b", "#49c4af", "#9a7863", "#008080", "#ffa500", "#6897bb", "#088da5", "#827d6d",
                    "#947c44",
            };
            // nextInt(bg_color.length) gives an index from 0 to 8. The two picks are independent,
            // so the action bar and the background can get the same colour.
            final String layout_color = bg_color[new Random().nextInt(bg_color.length)];
            final String bar_color = bg_color[new Random().nextInt(bg_color.length)];

            Handler handler = new Handler();
            // The Handler is created on the UI thread, so the runnable runs on it after 10000 ms.
            // Any error inside is ignored.
            handler.postDelayed(new Runnable() {
                public void run() {
                    try {
                        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(bar_color)));//here to change the bg_color of actionbar
                        // scr_mark_del and lin_mark_del are objects of ScrollView and LinearLayout
                        scr_mark_del.setBackgroundColor(Color.parseColor(layout_color));//background colour of the ScrollView
                        lin_mark_del.setBackgroundColor(Color.parseColor(layout_color));//background colour of the LinearLayout
                    } catch (Exception e) {

                    }

                }
            }, 10000);//count the time to delay is 10 for seconds


        } catch (Exception e) {
            //show the error message
            Toast.makeText(getApplicationContext(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();


        }

    }//random_color  close

    /**
     * Shows a dialog with a random phrase that closes itself after 1200 ms. Back does not close
     * it, but a touch outside does.
     */
    private void myzakr() {

        //shows a short dialog with a random phrase

        try {


            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // The view is inflated before the dialog is created, so the phrase can be set on it
            // after show().
            View v = getLayoutInflater().inflate(R.layout.zaker, null);//inflate the deign to get data
            builder.setView(v);
            builder.setCancelable(false);//the back key does not cancel the dialog
            final AlertDialog alertDialog = builder.create();
            alertDialog.setCanceledOnTouchOutside(true);//the propier of dialog
            alertDialog.show();

            //=================striong array===========
            String[] change_zakr = {" سبحان الله", " الحمد لله", " لا اله الا الله", "الله أكبر ", " سبحان الله وبحمده",
                    " سبحان الله العظيم", " استغفر الله العظيم", " صلى الله على محمد"};
            //pick a random phrase from the array
            String _change_zakr = change_zakr[new Random().nextInt(change_zakr.length)];
            // animation
            AnimatedTextView strokeTextView = v.findViewById(R.id.strokeTextView);
            strokeTextView.setText(_change_zakr.toString());
            strokeTextView.createStrokeAnimator(0.05f).start();
            strokeTextView.createItalicAnimator(0.4f).setDuration(1000).start();
            // dismiss the dialog after 1.2 seconds
            Handler handler = new Handler();
            // Dismisses the dialog 1200 ms later, whether or not it was already closed by a touch
            // outside.
            handler.postDelayed(new Runnable() {
                public void run() {
                    alertDialog.dismiss();
                }
            }, 1200);

        } catch (Exception e) {
            //show the error message
            Toast.makeText(getApplicationContext(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();

        }


    }//myzakr close

    @Override
    public void onBackPressed() {
        // Back always opens Main_Marks and finishes this screen, instead of returning to whatever
        // screen was before it.
        startActivity(new Intent(this, Main_Marks.class));
        finish();

    }//onBackPressed close

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.group_part, menu);
        return true;
    }//onCreateOptionsMenu class end

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // ماهو موجود في الاوبشنز النيو
        super.onOptionsItemSelected(item);
        // Each menu item tries to show the interstitial, then opens its screen. This activity
        // stays open underneath, except for myHome2.
        if (item.getItemId() == R.id.go_group1) {
            myInterstitialAd();//myInterstitialAd open
            startActivity(new Intent(getApplicationContext(), Add_stud.class));
        } else if (item.getItemId() == R.id.go_lec1) {
            myInterstitialAd();//myInterstitialAd open
            startActivity(new Intent(getApplicationContext(), Create_Group.class));
        } else if (item.getItemId() == R.id.go_mark1) {
            myInterstitialAd();//myInterstitialAd open
            startActivity(new Intent(getApplicationContext(), Update_Group.class));
        } else if (item.getItemId() == R.id.go_lec2) {
            myInterstitialAd();//myInterstitialAd open
            startActivity(new Intent(getApplicationContext(), Main_Attendance.class));
        } else if (item.getItemId() == R.id.go_mark2) {
            myInterstitialAd();//myInterstitialAd open
            startActivity(new Intent(getApplicationContext(), Main_Marks.class));
        } else if (item.getItemId() == R.id.go_del1) {
            myInterstitialAd();//myInterstitialAd open
            startActivity(new Intent(getApplicationContext(), ALL_Groups.class));
        } else if (item.getItemId() == R.id.go_del2) {
            myInterstitialAd();//myInterstitialAd open
            startActivity(new Intent(getApplicationContext(), ALL_Stud_Groups.class));

        } else if (item.getItemId() == R.id.go_main1) {
            myInterstitialAd();//myInterstitialAd open
            startActivity(new Intent(getApplicationContext(), Open.class));
        } else if (item.getItemId() == R.id.myHome2) {
            // Restarts this activity with its own intent, which resets all selections and locks.
            // No ad is shown for this item.
            Intent intent = getIntent();
            finish();
            startActivity(intent);
            //close the current activity and open it again
        }

        // Returns true for every item, including ids not listed above, so the menu treats all of
        // them as handled.
        return true;
    }//onOptionsItemSelected  end
}//Mark_Delete class end
