/*
 * Entry menu for the attendance screens, with four buttons handled by one click listener that
 * dispatches on view id. Three buttons start other activities directly. The fourth opens a dialog
 * whose spinner lists group names from DB_Helper. After the chosen name resolves to a non-empty
 * serial, it opens Show_Attendance with the name in the "mygroupname" extra. A banner ad is loaded
 * only when a connected network is found; otherwise the ad and its card are hidden.
 */
package com.dorderel.mobile_developer.my_stud_affairs.Attendance;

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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.dorderel.mobile_developer.my_stud_affairs.DataBaseSQLite.DB_Helper;
import com.dorderel.mobile_developer.my_stud_affairs.R;
import com.dorderel.mobile_developer.my_stud_affairs.groups.ALL_Groups;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for all four menu buttons, and onClick tells them apart by view id.
 */
public class Main_Attendance extends AppCompatActivity implements View.OnClickListener {
    Button btn_main_attend_add;
    Button btn_main_attend_update;
    Button btn_main_attend_show;
    Button btn_main_attend_delete;

    /**
     * Raw adapter of group names, rebuilt from the database each time the group dialog opens.
     */
    ArrayAdapter adapter2;

    DB_Helper mydb;

    /**
     * These dialog views are looked up again from the freshly inflated layout on every
     * show_group_attend call, so they always refer to the latest dialog.
     */
    Spinner ed_dialog_serial_search2;
    TextView tv_dialog_serial_forget;
    Button btn_dialog_serial_cancel;
    Button btn_dialog_serial_search;

    /**
     * Serial found for the chosen group name; an empty string means no matching row was found.
     */
    String srt_gserial;
    /**
     * Trimmed group name taken from the spinner, passed on as the "mygroupname" extra.
     */
    String str_search;
    private AdView mAdView1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main__attendance);
        // Any exception during setup is reported as a short toast of its message, and the steps
        // after the failing one are skipped.
        try {
            // Must exist before any click, because show_group_attend queries it.
            mydb = new DB_Helper(this);
            btn_main_attend_add = (Button) findViewById(R.id.btn_main_attend_add);
            btn_main_attend_update = (Button) findViewById(R.id.btn_main_attend_update);
            btn_main_attend_show = (Button) findViewById(R.id.btn_main_attend_show);
            btn_main_attend_delete = (Button) findViewById(R.id.btn_main_attend_delete);
            btn_main_attend_add.setOnClickListener(this);
            btn_main_attend_update.setOnClickListener(this);
            btn_main_attend_show.setOnClickListener(this);
            btn_main_attend_delete.setOnClickListener(this);
            myAds();
        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), ex.getMessage().toString(), Toast.LENGTH_SHORT).show();

        }
    }

    private void myAds() {
        mAdView1 = (AdView) findViewById(R.id.adView200);
        CardView card_ads200 = (CardView) findViewById(R.id.card_ads200);
        // When offline, both the ad view and its card become INVISIBLE, which keeps their layout
        // space. When online, the SDK is initialized and a fresh request is loaded.
        if (!isNetworkAvailable(getApplicationContext())) {
            mAdView1.setVisibility(View.INVISIBLE);
            card_ads200.setVisibility(View.INVISIBLE);

        } else {
            MobileAds.initialize(this, getResources().getString(R.string.testads2));
            AdRequest adRequest = new AdRequest.Builder()
                    .build();

            mAdView1.loadAd(adRequest);
        }
    }

    /**
     * True only when an active network exists and reports itself connected; with no active network
     * it returns false.
     */
    public boolean isNetworkAvailable(Context cntx) {
        ConnectivityManager cm = (ConnectivityManager) cntx
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        return cm.getActiveNetworkInfo() != null
                && cm.getActiveNetworkInfo().isConnected();
    }

    @Override
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.btn_main_attend_add) {
                startActivity(new Intent(getApplicationContext(), Attend_stud.class));
            } else if (v.getId() == R.id.btn_main_attend_update) {
                startActivity(new Intent(getApplicationContext(), Attendance_Update.class));
            } else if (v.getId() == R.id.btn_main_attend_show) {
                // Unlike the other three buttons, this one goes through the group-picking dialog
                // instead of starting an activity directly.
                show_group_attend();
            } else if (v.getId() == R.id.btn_main_attend_delete) {
                startActivity(new Intent(getApplicationContext(), Attend_Delete.class));

            }
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Dialog that lists group names from select_distinct, taken from its NAME column, so the user
     * can open that group's attendance.
     */
    private void show_group_attend() {
        // The dialog is shown first, and its child views are then taken from the inflated layout,
        // not from the activity's own view tree.
        AlertDialog.Builder builder = new AlertDialog.Builder(Main_Attendance.this);
        View dialoglayout = getLayoutInflater().inflate(R.layout.get_serial, null);
        builder.setView(dialoglayout);
        builder.setTitle(getResources().getString(R.string.group_data1));
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
        // Touching outside the dialog dismisses it.
        dialog.setCanceledOnTouchOutside(true);
        btn_dialog_serial_search = (Button) dialoglayout.findViewById(R.id.btn_dialog_serial_search);
        ed_dialog_serial_search2 = (Spinner) dialoglayout.findViewById(R.id.ed_dialog_serial_search2);
        tv_dialog_serial_forget = (TextView) dialoglayout.findViewById(R.id.tv_dialog_serial_forget);
        btn_dialog_serial_cancel = (Button) dialoglayout.findViewById(R.id.btn_dialog_serial_cancel);
        List<String> spinnerArray2 = new ArrayList<String>();
        Cursor cursor = null;
        // Adds one spinner entry per row, read from the NAME column. getColumnIndexOrThrow throws
        // if that column is absent, which ends up in onClick's catch.
        cursor = mydb.select_distinct();
        while (cursor.moveToNext()) {
            spinnerArray2.add(cursor.getString(cursor.getColumnIndexOrThrow("NAME")));
        }
        cursor.close();
        adapter2 = new ArrayAdapter(Main_Attendance.this, android.R.layout.simple_spinner_item, spinnerArray2);
        ed_dialog_serial_search2.setPrompt(getResources().getString(R.string.choose_group).toString());
        adapter2.setDropDownViewResource(R.layout.spinner_textview);
        ed_dialog_serial_search2.setAdapter(adapter2);
        ed_dialog_serial_search2.setSelected(true);
        // When the list is empty, the spinner has no selected item, so a warning toast appears
        // while the dialog stays open.
        if (ed_dialog_serial_search2.getSelectedItem() == null) {
            Toast toast = Toast.makeText(getApplicationContext(),
                    getResources().getString(R.string.nul3), Toast.LENGTH_SHORT);
            toast.show();
        }

        btn_dialog_serial_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // With no selection, getSelectedItem() returns null and toString throws. The
                    // catch below then shows the nul4 toast instead of continuing.
                    str_search = ed_dialog_serial_search2.getSelectedItem().toString().trim();
                    ed_dialog_serial_search2.setSelected(true);
                    if (ed_dialog_serial_search2.getSelectedItem() == null) {
                        Toast toast = Toast.makeText(getApplicationContext(),
                                getResources().getString(R.string.nul3), Toast.LENGTH_SHORT);
                        toast.show();
                    }
                    // Resets to empty so a serial from an earlier search cannot carry over.
                    srt_gserial = "".toString().trim();
                    Cursor res2 = mydb.getGroupserialByName2(str_search);
                    // Every row overwrites the value, so the last row wins. For example, rows "A1"
                    // then "A2" leave srt_gserial as "A2". Only whether the result is empty
                    // matters below.
                    if (res2.moveToFirst()) {
                        do {
                            srt_gserial = res2.getString(0);
                        } while (res2.moveToNext());
                    }
                    res2.close();
                    // No serial was found for this name, so the user is warned and the dialog
                    // stays open for another choice.
                    if ("".equals(srt_gserial)) {
                        Toast toast = Toast.makeText(getApplicationContext(),
                                getResources().getString(R.string.must_serial_2).toString(), Toast.LENGTH_SHORT);
                        toast.show();
                    }
                    if (!"".equals(srt_gserial)) {
                        // Show_Attendance receives the group name, not the serial, and queries its
                        // lectures by that name.
                        Intent intent = new Intent(Main_Attendance.this, Show_Attendance.class);
                        intent.putExtra("mygroupname", str_search);
                        startActivity(intent);
                        // The dialog is dismissed only after a successful lookup has started the
                        // next screen.
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.nul4), Toast.LENGTH_SHORT).show();
                }

            }
        });
        btn_dialog_serial_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_dialog_serial_forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lets a user who does not know the group open the full group list instead.
                Intent intent = new Intent(Main_Attendance.this, ALL_Groups.class);
                startActivity(intent);
                dialog.dismiss();

            }
        });

    }

    /**
     * Closes this screen without starting another one.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
