/*
 * Lets the user pick a student by name from a spinner filled from the Students table, look up that
 * student's school year and group, and then, after a confirmation dialog, delete rows matching
 * that name from the Students, lectures, marks and groups tables. onCreate wires the views, fills
 * the spinner, shows a short phrase dialog, schedules a delayed random background colour, and sets
 * up a banner ad and an interstitial ad. The show button must be used before a delete: checkandall
 * is what enables and shows the delete button, and a successful delete hides it again. Back
 * navigation returns to Main_Students and finishes this activity.
 */
package com.dorderel.mobile_developer.my_stud_affairs.students;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.dorderel.mobile_developer.my_stud_affairs.DataBaseSQLite.DB_Helper;
import com.dorderel.mobile_developer.my_stud_affairs.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.omega.animatedtext.AnimatedTextView;

import java.util.ArrayList;
import java.util.Random;

public class Delete_Stud extends AppCompatActivity {
    DB_Helper mydb;
    Spinner sp_gp_del_search_number;
    Button btn_delete_show, btn_delete_delete;
    /**
     * tv_delete_name receives the group name, not the student name, and tv_delete_year receives
     * the school year.
     */
    TextView tv_delete_name, tv_delete_year;
    /**
     * name_st, syear and sgroup hold results of the last lookup in checkandall; _name is the
     * selected spinner name, and it is read again when a delete is confirmed.
     */
    String name_st, sgroup, syear, _name;
    RelativeLayout lin1_del;
    LinearLayout lin2_del;
    TextView title_del;
    private AdView mAdView1;
    /**
     * Created in myInterstitialAd_beReady; myInterstitialAd dereferences it on every call, so that
     * setup has to run first.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.delete_my_stud);
        title_del = (TextView) findViewById(R.id.title_del);
        Typeface cd = Typeface.createFromAsset(getAssets(), "Andalus-Regular.ttf");
        title_del.setTypeface(cd);
        mydb = new DB_Helper(this);
        tv_delete_name = (TextView) findViewById(R.id.tv_delete_name);
        tv_delete_year = (TextView) findViewById(R.id.tv_delete_year);
        sp_gp_del_search_number = (Spinner) findViewById(R.id.sp_gp_del_search_number);
        btn_delete_show = (Button) findViewById(R.id.btn_delete_show);
        btn_delete_delete = (Button) findViewById(R.id.btn_delete_delete);
        lin1_del = (RelativeLayout) findViewById(R.id.lin1_del);
        lin2_del = (LinearLayout) findViewById(R.id.lin2_del);
        // The spinner must be filled before either button can read a selection from it.
        add_by_name();
        random_color();
        myAds();
        // The interstitial has to exist before myInterstitialAd checks it; loading is
        // asynchronous, so the check right after shows an ad only if loading has already finished.
        myInterstitialAd_beReady();
        myInterstitialAd();
        btn_delete_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap shows an interstitial if one is loaded, and the lookup runs either way.
                myInterstitialAd();
                checkandall();
            }
        });
        btn_delete_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This tap only opens the confirmation dialog; the delete happens in its positive
                // button.
                myInterstitialAd();
                alert();
            }
        });
    }

    /**
     * Without an active network the banner and its card are made invisible, so they keep their
     * layout space; otherwise the SDK is initialised with an id from resources and one banner
     * request is sent.
     */
    private void myAds() {
        mAdView1 = (AdView) findViewById(R.id.adView20);
        CardView card_ads20 = (CardView) findViewById(R.id.card_ads20);
        if (!isNetworkAvailable(getApplicationContext())) {
            mAdView1.setVisibility(View.INVISIBLE);
            card_ads20.setVisibility(View.INVISIBLE);
        } else {
            MobileAds.initialize(this, getResources().getString(R.string.testads2));
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView1.loadAd(adRequest);
        }
    }

    /**
     * Initialises the ads SDK and uses the same resource string as the interstitial unit id, then
     * starts loading; myInterstitialAd shows the ad later once it reports loaded.
     */
    public void myInterstitialAd_beReady() {
        MobileAds.initialize(this, getResources().getString(R.string.testads4));
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.testads4));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    private void myInterstitialAd() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    /**
     * True only when an active network exists and reports connected; getActiveNetworkInfo returns
     * null when nothing is active, which the first check covers.
     */
    public boolean isNetworkAvailable(final Context context) {
        final ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    /**
     * Shows the phrase dialog first, then picks a colour and, ten seconds later, paints both
     * layout blocks with it. Errors inside the delayed task are swallowed, while setup errors show
     * the exception message.
     */
    private void random_color() {
        try {
            myzakr();
            String name_color[] = {"#bdb76b", "#49c4af", "#9a7863", "#008080", "#ffa500", "#6897bb", "#088da5", "#827d6d", "#947c44"};
            Random rand = new Random();
            // nextInt(9) yields 0 to 8, so the index always falls inside the nine entries.
            final String mycolor = name_color[rand.nextInt(name_color.length)];
            // The Handler binds to the main looper because onCreate runs there, so the Runnable
            // can touch the views directly.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        lin1_del.setBackgroundColor(Color.parseColor(mycolor));
                        lin2_del.setBackgroundColor(Color.parseColor(mycolor));
                    } catch (Exception ex) {
                    }
                }
            }, 10000);
        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), ex.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows a dialog holding one of eight fixed phrases picked at random, animates it, and closes
     * it after 1.2 seconds. The builder marks it non-cancelable, but
     * setCanceledOnTouchOutside(true) on the dialog still lets a touch outside close it early.
     */
    private void myzakr() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            LayoutInflater inflater = getLayoutInflater();
            View vs = inflater.inflate(R.layout.zaker, null);
            builder.setView(vs);
            builder.setCancelable(false);
            final AlertDialog alertDialog = builder.create();
            alertDialog.setCanceledOnTouchOutside(true);
            alertDialog.show();
            final String name_azkar[] = {" سبحان الله", " الحمد لله", " لا اله الا الله", "الله أكبر ", " سبحان الله وبحمده", " سبحان الله العظيم", " استغفر الله العظيم", " صلى الله على محمد"};
            final Random rand = new Random();
            String myazkar = name_azkar[rand.nextInt(name_azkar.length)];
            final AnimatedTextView strokeTextView = (AnimatedTextView) vs.findViewById(R.id.strokeTextView);
            strokeTextView.setText(myazkar.toString());
            // Both animators start together; only the italic one gets an explicit 1000 ms
            // duration, which ends before the 1200 ms dismissal.
            strokeTextView.createStrokeAnimator(0.05f).start();
            strokeTextView.createItalicAnimator(0.4f).setDuration(1000).start();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    alertDialog.dismiss();
                }
            }, 1200);
        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), ex.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Looks up the selected name in Students. If it is found, fills the year from Students and the
     * group from groups, then offers the delete button; if not, a toast reports that no such
     * student exists.
     */
    private void checkandall() {
        try {
            _name = sp_gp_del_search_number.getSelectedItem().toString().trim();
            sp_gp_del_search_number.setSelected(true);
            if (sp_gp_del_search_number.getSelectedItem() == null) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.nul1), Toast.LENGTH_SHORT).show();
            }

            Cursor crs = mydb.selectAll("Students", "name", _name);
            name_st = "".toString().trim();
            // The break makes this loop run at most once: name_st ends up holding column 0 of the
            // last matching row, or stays at its initial value if none match.
            while (crs.moveToFirst()) {
                do {
                    name_st = crs.getString(0);
                } while (crs.moveToNext());
                break;
            }
            if (name_st == "") {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.stud_no_exist).toString(), Toast.LENGTH_SHORT).show();
            } else {
                // A second query over the same rows; after the loop syear holds school_year of the
                // last row read, or keeps its earlier value if no row is read.
                Cursor crs_year = mydb.selectAll("Students", "name", _name);
                while (crs_year.moveToNext()) {
                    syear = crs_year.getString(crs_year.getColumnIndexOrThrow("school_year"));
                }
                tv_delete_year.setText(syear);
                // The group comes from the groups table, matched on its students column, and is
                // read from that table's NAME column; empty when the student is in no group.
                sgroup = "";
                Cursor crs_group = mydb.selectAll("groups", "students", _name);
                while (crs_group.moveToNext()) {
                    sgroup = crs_group.getString(crs_group.getColumnIndexOrThrow("NAME"));
                }
                tv_delete_name.setText(sgroup);
                // Delete is offered only after a lookup that found the student.
                btn_delete_delete.setEnabled(true);
                btn_delete_delete.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            // Reached on any failure in the lookup, including a null selection when the spinner is
            // empty, because toString is called on it.
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.nul2), Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Puts the name column of every Students row into the spinner in cursor order, so duplicate
     * names appear as separate entries. Drop-down rows alternate two backgrounds by position
     * parity: position 3 gives k = 1 and the first colour, and position 4 gives k = 0 and the
     * second.
     */
    public void add_by_name() {
        ArrayList<String> array_list = new ArrayList<>();
        Cursor cursor = mydb.selectAllfortable("Students");
        while (cursor.moveToNext()) {
            array_list.add(cursor.getString(cursor.getColumnIndexOrThrow("name")));
        }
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
        sp_gp_del_search_number.setPrompt(getResources().getString(R.string.choose_stud).toString());
        adapter.setDropDownViewResource(R.layout.spinner_item22);
        sp_gp_del_search_number.setAdapter(adapter);
    }

    /**
     * Builds the confirmation dialog. The positive button reads the spinner again, so if the
     * selection changed after the lookup, the newly selected name is the one deleted.
     */
    public void alert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.blulder_custom_delete, null);
        builder.setView(view);
        builder.setTitle(getResources().getString(R.string.delete_stud_delete).toString());
        builder.setIcon(R.mipmap.delete128);
        builder.setCancelable(false);
        builder.setPositiveButton(getResources().getString(R.string.delete_stud_delete).toString(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                _name = sp_gp_del_search_number.getSelectedItem().toString().trim();
                // Removes the name from four tables, matching the name column in Students, NAME
                // in lectures and marks, and the students column in groups.
                long va1 = mydb.delete_BY_SERIAL("Students", "name", _name);
                long va2 = mydb.delete_BY_SERIAL("lectures", "NAME", _name);
                long va3 = mydb.delete_BY_SERIAL("marks", "NAME", _name);
                mydb.delete_BY_SERIAL("groups", "students", _name);
                // Success is reported when any of the Students, lectures or marks delete calls
                // returns more than zero; the groups result is not counted. So a name that has
                // marks rows but no Students row still gets the success toast.
                if (va1 > 0 || va2 > 0 || va3 > 0) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.exist18).toString() + "  " + _name.toString(), Toast.LENGTH_SHORT).show();
                    // Hiding the button means another lookup is needed before the next delete.
                    btn_delete_delete.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Cancel only shows a toast; nothing is deleted.
        builder.setNegativeButton(getResources().getString(R.string.cacaca).toString(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.exist19).toString(), Toast.LENGTH_SHORT).show();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

    /**
     * Starts Main_Students explicitly and finishes this screen instead of relying on the default
     * back behaviour.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(Delete_Stud.this, Main_Students.class);
        startActivity(intent);
        finish();
    }
}
