/*
 * Menu screen for groups: three buttons each open a separate create, delete or update screen, and
 * a fourth opens a dialog for choosing a group by name. The dialog's spinner is filled from the
 * NAME column of mydb.select_distinct. Its search button turns the chosen name into a serial
 * through getGroupserialByName2 and passes that serial to Show_Group under the key "myserial".
 * onCreate must run init before the listeners are attached, because the button fields stay null
 * until init assigns them. A banner ad is requested only when a connected network is found.
 */
package com.dorderel.mobile_developer.my_stud_affairs.groups;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.dorderel.mobile_developer.my_stud_affairs.DataBaseSQLite.DB_Helper;
import com.dorderel.mobile_developer.my_stud_affairs.Main_Package.Open;
import com.dorderel.mobile_developer.my_stud_affairs.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

/**
 * Serves as the click listener for its own four menu buttons, so all four button taps are routed
 * through onClick below.
 */
public class Main_Groups extends AppCompatActivity implements View.OnClickListener {

    Button btn_main_group_add ;
    Button btn_main_group_delete ;
    Button btn_main_group_update ;
    Button btn_main_group_show ;

    ImageView img_main_group_poster ;

    DB_Helper mydb ;

    // search data
    Button btn_dialog_serial_search ;
    Spinner ed_dialog_serial_search ;
    ArrayAdapter    adapter2;
    TextView tv_dialog_serial_forget ;
    Button btn_dialog_serial_cancel ;

    /**
     * Set by the dialog's search button on each click and reset to an empty string before every
     * lookup.
     */
    String  srt_gserial ;
    String str_search ;

    // myads
    private AdView mAdView1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main__groups);
        try {
            init();
            myAds();
            btn_main_group_add.setOnClickListener(this);
            btn_main_group_delete.setOnClickListener(this);
            btn_main_group_update.setOnClickListener(this);
            btn_main_group_show.setOnClickListener(this);
        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), ex.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }

    }

    private void myAds() {
        mAdView1 = (AdView) findViewById(R.id.adView201);
        CardView card_ads =(CardView) findViewById(R.id.card_ads201);
        // When offline, both the ad view and its surrounding card are hidden. INVISIBLE still
        // keeps their layout space, and no ad request is made.
        if (!isNetworkAvailable(getApplicationContext()))
        {
            mAdView1.setVisibility(View.INVISIBLE);

            card_ads.setVisibility(View.INVISIBLE);
        }

        else
        {
            // Initializes the Mobile Ads SDK with the ID held in a string resource, then loads one
            // plain banner request.
            MobileAds.initialize(this, getResources().getString(R.string.testads2));
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView1.loadAd(adRequest);
        }
    }

    public boolean isNetworkAvailable(Context context){
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns true only when an active network exists and reports itself connected. It returns
        // false when there is no active network at all.
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    private void init() {

        try {
            // This single helper is reused by every later dialog query, so it must be created
            // before alertSearchBySerial can run.
            mydb=new DB_Helper(this);
            btn_main_group_add = findViewById(R.id.btn_main_group_add);
            btn_main_group_delete = findViewById(R.id.btn_main_group_delete);
            btn_main_group_update = findViewById(R.id.btn_main_group_update);
            btn_main_group_show = findViewById(R.id.btn_main_group_show);
            img_main_group_poster = findViewById(R.id.img_main_group_poster);
        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), ex.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View view) {

        try {

            // Picks the action by view id. Add, delete and update each start their own activity
            // with no extras, while show stays on this screen and opens the dialog.
            if (view.getId() == R.id.btn_main_group_add) {

                Intent intent = new Intent(Main_Groups.this, Create_Group.class);
                startActivity(intent);

            } else if (view.getId() == R.id.btn_main_group_delete) {
                Intent intent = new Intent(Main_Groups.this, Delete_Group.class);
                startActivity(intent);

            }
            else if (view.getId() == R.id.btn_main_group_update) {
                Intent intent = new Intent(Main_Groups.this, Update_Group.class);
                startActivity(intent);

            }
            else if (view.getId() == R.id.btn_main_group_show) {

                alertSearchBySerial();

            }
        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), ex.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }

    }

    private void alertSearchBySerial() {

        AlertDialog.Builder builder = new AlertDialog.Builder(Main_Groups.this);
        // The dialog's widgets live in the inflated get_serial layout, so they are looked up on
        // dialogView rather than on the activity. They are looked up again each time the dialog
        // opens.
        View dialogView = getLayoutInflater().inflate(R.layout.get_serial, null);
        builder.setView(dialogView);
        builder.setTitle(getResources().getString(R.string.group_data));
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        dialog.show();
        // Called after show, this lets a tap outside the dialog dismiss it.
        dialog.setCanceledOnTouchOutside(true);

        btn_dialog_serial_search = (Button) dialogView.findViewById(R.id.btn_dialog_serial_search);
        ed_dialog_serial_search = (Spinner) dialogView.findViewById(R.id.ed_dialog_serial_search2);
        tv_dialog_serial_forget = (TextView) dialogView.findViewById(R.id.tv_dialog_serial_forget);
        btn_dialog_serial_cancel = (Button) dialogView.findViewById(R.id.btn_dialog_serial_cancel);

        // fill the spinner with the group names
        ArrayList<String> list = new ArrayList<>();
        // Each cursor row contributes its NAME value as one spinner entry, and the cursor is
        // closed once it has been read. If the column is missing, getColumnIndexOrThrow throws,
        // and the error ends up in onClick's catch as a toast.
        Cursor c = mydb.select_distinct();
        while (c.moveToNext()) {
            list.add(c.getString(c.getColumnIndexOrThrow("NAME")));
        }
        c.close();
        adapter2 = new ArrayAdapter<String>(Main_Groups.this,
                android.R.layout.simple_spinner_item, list);
        ed_dialog_serial_search.setPrompt(getResources().getString(R.string.choose_group).toString());
        adapter2.setDropDownViewResource(R.layout.spinner_textview);
        ed_dialog_serial_search.setAdapter(adapter2);
        ed_dialog_serial_search.setSelected(true);
        // With no rows the spinner has no selection, so this warning is shown but the dialog still
        // stays open.
        if ((ed_dialog_serial_search.getSelectedItem() == null)) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.nul3), Toast.LENGTH_SHORT).show();
        }

        btn_dialog_serial_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {

                    // With an empty spinner, getSelectedItem returns null and toString throws.
                    // Control then jumps to the catch below, which shows the nul4 toast, so the
                    // check that follows is never reached in that case.
                    str_search = ed_dialog_serial_search.getSelectedItem().toString().trim();
                    if ((ed_dialog_serial_search.getSelectedItem() == null)) {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.nul3), Toast.LENGTH_SHORT).show();
                    }
                    srt_gserial = "".toString().trim();
                    // The loop keeps overwriting srt_gserial with the first column of each row.
                    // For example, if two rows match the name, the second row's serial is the one
                    // kept.
                    Cursor res = mydb.getGroupserialByName2(str_search);
                    if (res.moveToFirst()) {
                        do {
                            srt_gserial = res.getString(0);
                        } while (res.moveToNext());
                    }
                    res.close();
                    if (srt_gserial == "".toString().trim()) {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.must_serial_2).toString(), Toast.LENGTH_SHORT).show();
                    }


                    ///// if user enter right serial
                    if (srt_gserial != "".toString().trim()) {
                        // Show_Group receives the serial under the "myserial" key. The dialog is
                        // dismissed only after that activity has been started.
                        Intent intnt = new Intent(Main_Groups.this, Show_Group.class);
                        intnt.putExtra("myserial", srt_gserial);
                        startActivity(intnt);
                        dialog.dismiss();
                    }
                } catch (Exception ex) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.nul4), Toast.LENGTH_SHORT).show();
                }
            }
        });

        btn_dialog_serial_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });


        tv_dialog_serial_forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Gives users who don't know the group an alternate path: it opens the full
                // ALL_Groups listing and closes the dialog.
                Intent intent = new Intent(Main_Groups.this, ALL_Groups.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {

        // super.onBackPressed is not called, so this activity is not finished. It stays in the
        // back stack beneath the newly started Open screen.
        Intent intent = new Intent(getApplicationContext(), Open.class);
        startActivity(intent);

                }
    }
