/*
 * Hub screen for students: three buttons start the add, delete and update activities, and a fourth
 * opens a dialog where a student is picked from a spinner of names read from the Students table.
 * If the picked name is found, Main_Frag_Stud is started with it as the sname extra and the dialog
 * closes. onCreate wires the four buttons to this activity's onClick and sets up a banner ad that
 * is hidden when offline. Back navigation runs the default handling and starts Open 600 ms later.
 */
package com.dorderel.mobile_developer.my_stud_affairs.students;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.dorderel.mobile_developer.my_stud_affairs.DataBaseSQLite.DB_Helper;
import com.dorderel.mobile_developer.my_stud_affairs.Main_Package.Open;
import com.dorderel.mobile_developer.my_stud_affairs.R;
import com.dorderel.mobile_developer.my_stud_affairs.students.Fragment_Stud.Main_Frag_Stud;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class Main_Students extends AppCompatActivity implements View.OnClickListener {
    /**
     * The two dialog buttons are assigned only when the search dialog is built, and each new
     * dialog reassigns them.
     */
    Button btn_main_student_add, btn_main_student_update, btn_main_student_delete, btn_main_student_show, btn_dialog_name_search, btn_dialog_name_cancel;
    Spinner AUTO_dialog_name_search;
    DB_Helper mydb;
    /**
     * str_search and srt_getname both get the chosen name; srt_gserial gets column 0 of the
     * matching Students row and is what shows whether the name was found.
     */
    String str_search,srt_getname,srt_gserial;
    ArrayAdapter<String> adapter;
    private AdView mAdView1;
    private static final String TAG = "Main_Students";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main__students);
        // Any setup failure shows the exception message instead of ending the activity; listeners
        // attached before the failure stay active.
        try {
            mydb = new DB_Helper(this);
            btn_main_student_add = (Button) findViewById(R.id.btn_main_student_add);
            btn_main_student_delete = (Button) findViewById(R.id.btn_main_student_delete);
            btn_main_student_update = (Button) findViewById(R.id.btn_main_student_update);
            btn_main_student_show = (Button) findViewById(R.id.btn_main_student_show);

            ArrayList<String> array_list = new ArrayList<>();
            Cursor cursor = mydb.selectAllfortable("Students");
            while (cursor.moveToNext()) {
                array_list.add(cursor.getString(cursor.getColumnIndexOrThrow("name")));
            }
            adapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_item, array_list);
            btn_main_student_add.setOnClickListener(this);
            btn_main_student_delete.setOnClickListener(this);
            btn_main_student_update.setOnClickListener(this);
            btn_main_student_show.setOnClickListener(this);
            myAds();
        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), ex.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Hides the banner and its card when offline so they keep their space; otherwise initialises
     * the SDK with an id from resources and requests one banner.
     */
    private void myAds() {
        mAdView1 = (AdView) findViewById(R.id.adView810);
        CardView main_card_ads810 = (CardView) findViewById(R.id.card_ads810);
        if (!isNetworkAvailable(getApplicationContext())) {
            mAdView1.setVisibility(View.INVISIBLE);
            main_card_ads810.setVisibility(View.INVISIBLE);
        } else {
            MobileAds.initialize(this, getResources().getString(R.string.testads1));
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView1.loadAd(adRequest);
        }
    }

    /**
     * True only when an active network exists and reports connected; the null check covers the
     * case of no active network.
     */
    public boolean isNetworkAvailable(final Context context) {
        final ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    /**
     * Dispatches on the clicked view's id. The first three branches start an activity without
     * finishing this one; only the search branch catches exceptions.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_main_student_add) {
            Intent intent = new Intent(getApplicationContext(), Add_stud.class);
            startActivity(intent);
        } else if (v.getId() == R.id.btn_main_student_delete) {
                Intent intent = new Intent(getApplicationContext(), Delete_Stud.class);
                startActivity(intent);
        } else if (v.getId() == R.id.btn_main_student_update) {
                Intent intent = new Intent(getApplicationContext(), Update_Stud.class);
                startActivity(intent);
        } else if (v.getId() == R.id.btn_main_student_show) {
            try {
                alertSearchBySerial();
            } catch (Exception ex) {
                Toast.makeText(getApplicationContext(), ex.getMessage().toString(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Every call inflates a fresh dialog, rebinds the dialog button and spinner fields to its
     * views, and refills the spinner from Students, so names added since the last opening appear.
     */
    private void alertSearchBySerial() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.alert_stud_search, null);
        builder.setView(view);
        builder.setTitle(getResources().getString(R.string.stud_data));
        builder.setCancelable(false);
        // Showing the dialog before wiring its views works because the views already live in the
        // inflated layout that findViewById searches.
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(true);

        btn_dialog_name_search = (Button) view.findViewById(R.id.btn_dialog_name_search);
        btn_dialog_name_cancel = (Button) view.findViewById(R.id.btn_dialog_name_cancel);
        AUTO_dialog_name_search = (Spinner) view.findViewById(R.id.AUTO_dialog_name_search);

        ArrayList<String> array_list = new ArrayList<>();
        Cursor cursor = mydb.selectAllfortable("Students");
        while (cursor.moveToNext()) {
            array_list.add(cursor.getString(cursor.getColumnIndexOrThrow("name")));
        }
        cursor.close();
        // Drop-down rows alternate two background colours by position parity, odd positions
        // getting the first.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, array_list) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                int k = position % 2;
                if (k == 1) {
                    tv.setBackgroundColor(Color.parseColor("#FFF9A600"));
                } else {
                    tv.setBackgroundColor(Color.parseColor("#FFE49200"));
                }
                return view;
            }
        };
        AUTO_dialog_name_search.setPrompt(getResources().getString(R.string.choose_stud).toString());
        adapter.setDropDownViewResource(R.layout.spinner_item22);
        AUTO_dialog_name_search.setAdapter(adapter);
        AUTO_dialog_name_search.setSelected(true);
        AUTO_dialog_name_search.setSelected(true);
        // Warns at once when Students has no rows, because an empty adapter yields a null
        // selection.
        if (AUTO_dialog_name_search.getSelectedItem() == null) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.nul1), Toast.LENGTH_SHORT).show();
        }

        // With a null selection the toString call throws, and the catch shows the nul2 toast.
        btn_dialog_name_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    str_search = AUTO_dialog_name_search.getSelectedItem().toString().trim();
                    AUTO_dialog_name_search.setSelected(true);
                    if (AUTO_dialog_name_search.getSelectedItem() == null) {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.nul1), Toast.LENGTH_SHORT).show();
                    }

                    srt_gserial = "".toString().trim();
                    srt_getname = AUTO_dialog_name_search.getSelectedItem().toString().trim();
                    srt_gserial = "".toString().trim();
                    // Same single-pass loop as in Delete_Stud: srt_gserial ends with column 0 of
                    // the last matching row, or stays at its initial value if none match.
                    Cursor cursor = mydb.selectAll("Students", "name", srt_getname);
                    while (cursor.moveToFirst()) {
                        do {
                            srt_gserial = cursor.getString(0);
                        } while (cursor.moveToNext());
                        break;
                    }
                    cursor.close();
                    if (srt_gserial == "".toString().trim())
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.Main_student_toast), Toast.LENGTH_SHORT).show();

                    if (srt_gserial != "".toString().trim()) {
                        // The name, not the column 0 value, is passed on as sname; the dialog is
                        // dismissed only on this found path.
                        Intent intent = new Intent(Main_Students.this, Main_Frag_Stud.class);
                        intent.putExtra("sname", srt_getname);
                        startActivity(intent);
                        alertDialog.dismiss();
                    }
                } catch (Exception ex) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.nul2), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Closes the dialog without a search or any toast.
        btn_dialog_name_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * super.onBackPressed finishes this screen at once; the posted Runnable still runs on the main
     * looper 600 ms later and starts Open.
     */
    @Override
    public void onBackPressed() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(Main_Students.this, Open.class);
                startActivity(intent);
                finish();
            }
        }, 600);
        super.onBackPressed();
    }
}
