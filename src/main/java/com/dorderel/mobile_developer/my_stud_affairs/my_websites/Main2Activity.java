/*
 * Shows web pages in a WebView inside a drawer activity. It starts at the address passed in the
 * "myweburl" intent extra and lets the user switch to fixed sites, share or rate the app, keep
 * notes, and change the font size, bar color and full-screen mode. onCreate wires the views, then
 * mysharedpref opens "MyPreferences_001" (font size, bar color) and "MyPreferences_001100"
 * (full-screen flag) and re-applies the stored values. Every page load goes through startWebView,
 * which shows a progress dialog that the page-finished callback dismisses. Static fields hold the
 * last chosen values and serve as defaults when the preferences are read.
 */
package com.dorderel.mobile_developer.my_stud_affairs.my_websites;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.ColorInt;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dorderel.mobile_developer.my_stud_affairs.DataBaseSQLite.DB_Helper;
import com.dorderel.mobile_developer.my_stud_affairs.Main_Package.Open;
import com.dorderel.mobile_developer.my_stud_affairs.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import es.dmoral.coloromatic.ColorOMaticDialog;
import es.dmoral.coloromatic.IndicatorMode;
import es.dmoral.coloromatic.OnColorSelectedListener;
import es.dmoral.coloromatic.colormode.ColorMode;

import io.github.kobakei.materialfabspeeddial.FabSpeedDial;

import java.util.Date;

public class Main2Activity extends AppCompatActivity {
    DB_Helper mydb;
    /**
     * Address from the intent extra; url_main keeps a copy that the menu_home item and the
     * reconnect retry load again.
     */
    String myweburl;
    WebView webView;
    ProgressDialog progressDialog;
    String url_main;
    FabSpeedDial fab;
    private AdView mAdView1;
    private DrawerLayout mDrawerLayout;
    private ActionBarDrawerToggle mToggle;
    private NavigationView mNavView;
    private InterstitialAd mInterstitialAd;
    public static String details;
    SharedPreferences prefs5;
    private static final String TAG = "Main2Activity";
    public static SharedPreferences mySharedPreferences;
    SharedPreferences.Editor myEditor;
    SharedPreferences.Editor myEditor100;
    /**
     * Last seek bar progress, written on every drag; it is copied into fontsize only when the font
     * dialog's Select button is pressed.
     */
    public static int pos_size;
    /**
     * Default used when reading "fontsize"; a stored or default value of 0 makes shared_fontsize
     * fall back to 18.
     */
    public static int fontsize;
    /**
     * Default used when reading "bar_color"; 0 means no color is applied.
     */
    public static int bar_col;
    /**
     * Written under "MY_TEL" by saveData and used as the default when remarks reads that key.
     */
    public static int mypos;
    WebSettings webSettings;
    public SharedPreferences mySharedPreferences100;
    /**
     * Full-screen flag stored under "fullscreen" in "MyPreferences_001100", and the default when
     * that key is read back.
     */
    public static boolean full;
    /**
     * Toggle state for the screen speed-dial item: 0 means the next click enters full screen, 1
     * means it leaves. It is static and not saved, so it lasts only as long as the process.
     */
    static int vari;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity2_main);
        // All setup runs in one try, so an exception (for example, when there are no extras) stops
        // setup at that step, skips the rest and shows the message in a toast.
        try {
            myweburl = getIntent().getExtras().getString("myweburl");
            url_main = myweburl;
            mydb = new DB_Helper(this);
            webView = (WebView) findViewById(R.id.mWebView);
            // webView must be assigned before this call, because startWebView configures it and
            // loads the first page.
            startWebView(myweburl);
            //floating Action Button....
            fab = findViewById(R.id.fab);
            mDrawerLayout = findViewById(R.id.drawerlayout);
            mToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.string.open, R.string.close);
            mNavView = findViewById(R.id.NavView);
            mDrawerLayout.addDrawerListener(mToggle);
            // syncState runs after the listener is added so the drawer icon matches the drawer's
            // current open or closed state.
            mToggle.syncState();
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            ActionBar supportActionBar = getSupportActionBar();
            getSupportActionBar().setTitle("");
            supportActionBar.setDisplayShowHomeEnabled(true);
            fab_items();
            // mysharedpref needs webView and mNavView to be set already, because
            // applySavedPreferences writes into both.
            mysharedpref();
            myAds();
            myInterstitialAd_beReady();
            // Called right after the request: the ad is shown only if isLoaded() is already true
            // at this point, otherwise nothing is shown.
            myInterstitialAd();
            mNavView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
                @Override
                public boolean onNavigationItemSelected(MenuItem item) {
                    // Each site item loads a fixed address in the same WebView, closes the drawer
                    // and returns true so the item counts as handled.
                    if (item.getItemId() == R.id.face) {
                        startWebView("https://www.facebook.com/campaign/landing.php?&campaign_id=439726229475291&extra_1=s%7Cc%7C252964713094%7Ce%7Cfacebook%7C&placement=&creative=252964713094&keyword=facebook&partner_id=googlesem&extra_2=campaignid%3D160379839%26adgroupid%3D8949222079%26matchtype%3De%26network%3Dg%26source%3Dnotmobile%26search_or_content%3Ds%26device%3Dc%26devicemodel%3D%26adposition%3D1t1%26target%3D%26targetid%3Dkwd-541132862%26loc_physical_ms%3D21468%26loc_interest_ms%3D%26feeditemid%3D%26param1%3D%26param2%3D&gclid=EAIaIQobChMI2dWd5J_u3gIVjrXtCh3F6gvwEAAYASAAEgK10fD_BwE");
                        mDrawerLayout.closeDrawers();
                        return true;
                    } else if (item.getItemId() == R.id.twt) {
                        startWebView("https://twitter.com/login?lang=ar");
                        mDrawerLayout.closeDrawers();
                        return true;
                    } else if (item.getItemId() == R.id.ask) {
                        startWebView("https://ask.fm/");
                        mDrawerLayout.closeDrawers();
                        return true;
                    } else if (item.getItemId() == R.id.yt) {
                        startWebView("https://www.youtube.com/?gl=EG");
                        mDrawerLayout.closeDrawers();
                        return true;
                    } else if (item.getItemId() == R.id.sh) {
                        // The share item leaves the drawer open, because only the chooser is
                        // started.
                        share_app();
                        return true;
                    } else if (item.getItemId() == R.id.rate) {
                        rateMe();
                        mDrawerLayout.closeDrawers();
                        return true;
                    } else {
                        // Any other item id loads the store developer page and then reaches return
                        // false, so the item is not marked as selected.
                        startWebView("https://play.google.com/store/apps/dev?id=DEVELOPER_ID");
                        mDrawerLayout.closeDrawers();
                    }
                    return false;
                }
            });
        } catch (Exception eo) {
            Toast.makeText(getApplicationContext(), eo.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
    }

    //testing adss
    private void myAds() {
        // When offline, the banner and its card are set to INVISIBLE, which keeps their layout
        // space; otherwise the SDK is initialized with the id resource and a banner request is
        // sent.
        mAdView1 = (AdView) findViewById(R.id.adView710);
        CardView cardView1 = (CardView) findViewById(R.id.card_ads710);
        boolean connected = isNetworkAvailable(getApplicationContext());
        if (!connected) {
            mAdView1.setVisibility(View.INVISIBLE);
            cardView1.setVisibility(View.INVISIBLE);
        } else {
            MobileAds.initialize(this,
                    //app id
                    getResources().getString(R.string.testads2));
            AdRequest adRequest1 = new AdRequest.Builder()
                    .build();
            mAdView1.loadAd(adRequest1);
        }
    }

    /**
     * Initializes the SDK and starts loading a full-screen ad; myInterstitialAd checks the result
     * later.
     */
    public void myInterstitialAd_beReady() {
        MobileAds.initialize(this,
                //app id
                getResources().getString(R.string.testads10));
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(
                //inter
                getResources().getString(R.string.testads10));
        mInterstitialAd.loadAd(new AdRequest.Builder()
                .build());
    }

    private void myInterstitialAd() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }


    /**
     * Returns true only when there is an active network and it reports connected; with no active
     * network the && short-circuits to false.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    private void startWebView(String url) {
        // A new dialog replaces the field on each load; the page-finished callback of the
        // WebViewClient set below dismisses whichever dialog the field holds at that moment.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        //Check Network Connection
        boolean connected = isNetworkAvailable(this);
        // When offline the alert is shown, but the load below still runs, so the alert appears
        // over the WebView's own load result.
        if (!connected) {
            //alert
            internetnotfound();
        }
        webSettings = webView.getSettings();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.getSettings().setLoadWithOverviewMode(true);
        // This client replaces the plain one set just above, so only its three callbacks are
        // active for later loads.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The isShowing guard makes a repeated finish callback, or one that comes after
                // the dialog was closed, do nothing.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Only shows the error text; the progress dialog stays open until a finish
                // callback dismisses it.
                Toast.makeText(getApplicationContext(), "Error : " + description, Toast.LENGTH_LONG).show();
            }
        });
        webView.loadUrl(url);
    }

    public void restartApp() {
        // Reuses the launching intent, so the new instance gets the same "myweburl" extra and
        // opens the starting page again; finish() comes first so the old instance leaves the back
        // stack.
        Intent intent = getIntent();
        finish();
        startActivity(intent);
    }

    private void restartAllApp() {
        // finishAffinity closes this task's activities, and System.exit then ends the process,
        // which resets every static field to its default.
        finishAffinity();
        System.exit(0);
    }

    /**
     * The dialog cannot be dismissed by tapping outside it. "Connect To Wi-Fi" turns Wi-Fi on,
     * shows a wait dialog and checks the connection once, after 12000 ms (12 s). If connected, it
     * dismisses the dialog and reloads url_main; if not, the wait dialog stays open.
     */
    public void internetnotfound() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.ic_network_locked_black_24dp);
        builder.setTitle("No Internet ");
        builder.setMessage("No Internet connection \nPlease connect to the Internet and try again").setCancelable(false).setPositiveButton("Connect To Wi-Fi", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                wifi.setWifiEnabled(true);
                // Overwrites progressDialog, so later isShowing and dismiss calls act on this wait
                // dialog rather than the loading dialog.
                progressDialog = new ProgressDialog(Main2Activity.this);
                progressDialog.setMessage("PLease Wait...");
                progressDialog.show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        boolean connected = isNetworkAvailable(Main2Activity.this);
                        if (connected) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            startWebView(url_main);
                        }
                    }
                }, 12000);
            }
        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    public void CallWebView() {
        // Reloads url_main 3000 ms after the call and then every 3000 ms, because the runnable
        // posts itself again on each run. The loop continues for as long as the handler's looper
        // runs.
        final Handler ha = new Handler();
        ha.postDelayed(new Runnable() {
            @Override
            public void run() {
                startWebView(url_main);
                //set the delay after the second
                ha.postDelayed(this, 3000);
            }
        }, 3000);
    }

    public void exit() {
        // The dialog has three buttons: positive starts Open, negative starts Main_WebSite, and
        // neutral only closes it. This activity is not finished, so it stays on the back stack
        // under the started one.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.ic_exit_to_app_black_24dp);
        builder.setTitle(getResources().getString(R.string.web4).toString()).setCancelable(false).setPositiveButton(getResources().getString(R.string.web1).toString(), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Intent intent = new Intent(Main2Activity.this, Open.class);
                startActivity(intent);
            }
        }).setNegativeButton(getResources().getString(R.string.web2).toString(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Main2Activity.this, Main_WebSite.class);
                startActivity(intent);
            }
        }).setNeutralButton(getResources().getString(R.string.web3).toString(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    public void refresh() {
        // OK restarts through restartApp, so the page goes back to the starting address from the
        // intent.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.ic_exit_to_app_black_24dp);
        builder.setTitle("Normal Screen Mode ");
        builder.setMessage("This Requires A Transition To The  HomePage").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                restartApp();
            }
        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    private void fab_items() {
        // The screen item alternates on vari: one click enters full screen and the next click
        // leaves it.
        fab.addOnMenuItemClickListener(new FabSpeedDial.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(FloatingActionButton miniFab, TextView label, int itemId) {
                if (itemId == R.id.font_size) {
                    font_size();
                } else if (itemId == R.id.app_share) {
                    share_page();
                } else if (itemId == R.id.bg_bar) {
                    bar_color();
                } else if (itemId == R.id.screen) {
                    if (vari == 0) {
                        // Entering full screen hides the bars, swaps the window flags, stores
                        // true, and then shared_fullscreen reads the value back and applies the
                        // same immersive flags again.
                        hideSystemUI();
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        vari = 1;
                        mySharedPreferences100 = getSharedPreferences("MyPreferences_001100", MODE_PRIVATE);
                        myEditor100 = mySharedPreferences100.edit();
                        full = true;
                        myEditor100.putBoolean("fullscreen", full);
                        myEditor100.commit();
                        shared_fullscreen();
                        myEditor100.commit();
                    } else {
                        // Leaving full screen stores false, so shared_fullscreen clears the whole
                        // "MyPreferences_001100" file; refresh then offers a restart.
                        showSystemUI();
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                        vari = 0;
                        mySharedPreferences100 = getSharedPreferences("MyPreferences_001100", MODE_PRIVATE);
                        myEditor100 = mySharedPreferences100.edit();
                        full = false;
                        myEditor100.putBoolean("fullscreen", full);
                        myEditor100.commit();
                        shared_fullscreen();
                        myEditor100.commit();
                        refresh();
                    }
                }
            }
        });
    }

    /**
     * XOR flips each of the three flags. Example: with none of them set, one call sets all three
     * (hide navigation, hide status bar, sticky immersive), and a second call clears all three
     * again.
     */
    public void toggleHideyBar() {
        int uiOptions = getWindow().getDecorView().getSystemUiVisibility();
        int newUiOptions = uiOptions;
        boolean isImmersiveModeEnabled =
                ((uiOptions | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) == uiOptions);
        // Navigation bar hiding
        newUiOptions ^= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        // Status bar hiding
        newUiOptions ^= View.SYSTEM_UI_FLAG_FULLSCREEN;
        // Sticky immersive mode, toggled together with the two flags above
        newUiOptions ^= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        getWindow().getDecorView().setSystemUiVisibility(newUiOptions);
    }

    private void hideSystemUI() {
        // The LAYOUT flags let content draw behind the bars, so it does not jump when they hide.
        // Plain IMMERSIVE, unlike sticky, clears the hide flags when the user swipes the bars
        // back.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE);
    }

    // Shows the system bars again, keeping a stable layout.
    private void showSystemUI() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);

    }

    public void share_app() {
        // Builds a plain-text share of the app's store page, using the running package name as the
        // id, and sends it through a chooser titled with the share_app string.
        Intent share_app_intent = new Intent(Intent.ACTION_SEND);
        String shareBody = "";
        String app_package_name = getApplicationContext().getPackageName();
        try {
            shareBody = "https://play.google.com/store/apps/details?id=" + app_package_name;
        } catch (ActivityNotFoundException e) {
            shareBody = "https://play.google.com/store/apps/details?id=" + app_package_name;
        }
        String mytype = "text/plain";
        String msgTag = "Sharing App";
        share_app_intent.setType(mytype);
        share_app_intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
        share_app_intent.putExtra(Intent.EXTRA_TEXT, msgTag + "\n" + shareBody);
        startActivity(Intent.createChooser(share_app_intent, getResources().getString(R.string.share_app)));
    }

    public void rateMe() {
        // Tries the market: scheme first; if no app can handle it, ActivityNotFoundException falls
        // back to the web store page for the same package.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    public void moreapp() {
        // Opens the developer's store page in whichever app handles ACTION_VIEW for that address.
        Intent mIntent1 = new Intent(Intent.ACTION_VIEW);
        mIntent1.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio"));
        startActivity(mIntent1);
    }

    public void share_page() {
        // Shares the current page address with the page title as the chooser title, so a page must
        // have been loaded first.
        String url_share = webView.getUrl().toString();
        Intent intent = new Intent(Intent.ACTION_SEND);
        String mytype = "text/plain";
        intent.setType(mytype);
        intent.putExtra(Intent.EXTRA_SUBJECT, "Sharing WebPage Link");
        intent.putExtra(Intent.EXTRA_TEXT, url_share);
        startActivity(Intent.createChooser(intent, webView.getTitle().toString()));
    }

    public void font_size() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        // The seek bar always starts at 18, whatever size was saved before. Dragging applies each
        // value to the page at once, and Select stores it; Cancel keeps the dragged size on the
        // page but does not store it.
        final View dialoglayout = inflater.inflate(R.layout.font_size_dialog, null);
        builder.setView(dialoglayout);
        builder.setTitle("  Select Font Size  ");
        builder.setCancelable(false);
        final TextView seekBarValue = dialoglayout.findViewById(R.id.tv_font_size);
        SeekBar seek_bar_fontsize = dialoglayout.findViewById(R.id.seekBar);
        final int default_font_size = 18;
        // The listener is attached after setProgress, so this initial 18 does not reach pos_size.
        // Pressing Select without dragging stores the old pos_size; with 0, shared_fontsize then
        // shows 18.
        seek_bar_fontsize.setProgress(default_font_size);
        seekBarValue.setText("Font Size  : " + default_font_size);
        seek_bar_fontsize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                pos_size = progress;
                seekBarValue.setText(" Font Size  : " + pos_size);
                webView.getSettings().setDefaultFontSize(pos_size);

            }

            public void onStartTrackingTouch(SeekBar bar) {
            }

            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        builder.setPositiveButton("Select ", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                try {
                    fontsize = pos_size;
                    webSettings = webView.getSettings();
                    webSettings.setDefaultFontSize(pos_size);
                    // myEditor must already exist from mysharedpref. Select stores the size and
                    // re-applies all saved preferences.
                    myEditor.putInt("fontsize", fontsize);
                    fontsize = pos_size;
                    myEditor.commit();
                    applySavedPreferences();
                    myEditor.commit();
                } catch (Exception ej) {
                    Toast.makeText(getApplicationContext(), ej.getMessage().toString(), Toast.LENGTH_LONG).show();
                }
            }
        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    public void bar_color() {
        // Opens an ARGB picker that starts at white and shows hex values. The chosen color is
        // applied to the action bar and drawer and stored under "bar_color". A chosen value of 0
        // (transparent black) is stored, but shared_bar_color skips 0 on the next start.
        new ColorOMaticDialog.Builder()
                .initialColor(Color.WHITE)
                .colorMode(ColorMode.ARGB)
                .indicatorMode(IndicatorMode.HEX)
                .onColorSelected(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(@ColorInt int color) {
                        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(color));
                        mNavView.setBackgroundColor(color);
                        bar_col = color;
                        myEditor.putInt("bar_color", bar_col);
                        myEditor.commit();
                        applySavedPreferences();
                        myEditor.commit();
                    }
                })
                .showColorIndicator(true)
                .create()
                .show(getSupportFragmentManager(), "ColorOMaticDialog");
    }

    public void mysharedpref() {
        // Opens both preference files and keeps their editors in fields. Commits with no pending
        // edits add nothing, so the key step is re-applying the saved values. This must run before
        // font_size, bar_color, default_set or onPause use the editors.
        mySharedPreferences = getSharedPreferences("MyPreferences_001", MODE_PRIVATE);
        myEditor = mySharedPreferences.edit();
        myEditor.commit();
        applySavedPreferences();
        myEditor.commit();
        mySharedPreferences100 = getSharedPreferences("MyPreferences_001100", MODE_PRIVATE);
        myEditor100 = mySharedPreferences100.edit();
        myEditor100.commit();
        shared_fullscreen();
        myEditor100.commit();
    }

    public void applySavedPreferences() {
        // Any exception is swallowed, so a failure in the font size step also skips the bar color
        // step, with no message.
        try {
            shared_fontsize();
            shared_bar_color();
        } catch (Exception fg) {
        }
    }

    public void shared_fullscreen() {
        // The default is the static full flag. When the stored value is false, clear() followed by
        // commit removes every key in "MyPreferences_001100". When true, the same immersive flags
        // as hideSystemUI are applied.
        boolean i = mySharedPreferences100.getBoolean("fullscreen", full);
        if (!i) {
            myEditor100.commit();
            myEditor100.clear();
            myEditor100.commit();
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE);
            myEditor100.commit();
        }
    }

    public void shared_bar_color() {
        int mycolor = mySharedPreferences.getInt("bar_color", bar_col);
        // 0 is treated as "no color saved", so the bars keep their theme color.
        if (mycolor != 0) {
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(mycolor));
            mNavView.setBackgroundColor(mycolor);
            myEditor.commit();
        }
    }

    public void shared_fontsize() {
        // Example: a stored 24 sets the default font size to 24; a missing key with fontsize 0
        // gives 0, which falls back to 18.
        int i = mySharedPreferences.getInt("fontsize", fontsize);
        if (i == 0) {
            webSettings = webView.getSettings();
            webSettings.setDefaultFontSize(18);
        } else {
            webSettings = webView.getSettings();
            webSettings.setDefaultFontSize(i);
            myEditor.commit();
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView history first; only when there is no earlier page does it
        // show the exit dialog instead of closing the activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            exit();
        }

    }

    @Override
    protected void onPause() {
        Date currentTime = new Date();
        // This is saved before super.onPause(), in the device locale's format, into
        // "MyPreferences_001"; not when onCreate stopped before the preferences were opened.
        if (myEditor != null) {
            myEditor.putString("DateLastExecution", currentTime.toLocaleString());
            myEditor.commit();
        }
        super.onPause();
    }

    private void default_set() {
        // Clears "MyPreferences_001" and re-applies it. Because the static defaults still hold the
        // last choices, the re-read can return them, so restartAllApp ends the process to reset
        // those statics. The next start then reads the cleared files with zero defaults.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.ic_exit_to_app_black_24dp);
        builder.setTitle("Default settings\n  ");
        builder.setMessage("Do you want to reset the program settings to the default mode ? \nYou will exit the program to reset the settings  ").setCancelable(false).setPositiveButton("Reset & Exit ", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                mySharedPreferences = getSharedPreferences("MyPreferences_001", MODE_PRIVATE);
                myEditor = mySharedPreferences.edit();
                myEditor.clear();
                myEditor.commit();
                applySavedPreferences();
                myEditor.commit();
                // myEditor100 comes from mysharedpref; clearing it also removes the stored
                // full-screen flag.
                myEditor100.clear();
                myEditor100.commit();
                restartAllApp();
                Toast.makeText(getApplicationContext(), "Going out to reset settings ...", Toast.LENGTH_LONG).show();
            }
        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    private void remarks() {
        // Fills five text fields from "MY_DATA", with "" for missing notes. Save calls saveData;
        // Cancel discards the edits.
        AlertDialog.Builder mybuilder = new AlertDialog.Builder(Main2Activity.this);
        LayoutInflater inflater = getLayoutInflater();
        final View dialoglayout = inflater.inflate(R.layout.remarks, null);
        // These fields are assigned only here, and saveData reads them, so saveData works only
        // after this dialog has been built.
        nameInput1 = dialoglayout.findViewById(R.id.nameInput1);
        nameInput2 = dialoglayout.findViewById(R.id.nameInput2);
        nameInput3 = dialoglayout.findViewById(R.id.nameInput3);
        nameInput4 = dialoglayout.findViewById(R.id.nameInput4);
        nameInput5 = dialoglayout.findViewById(R.id.nameInput5);
        mybuilder.setView(dialoglayout);
        prefs = getSharedPreferences("MY_DATA", Context.MODE_PRIVATE);
        final String note1 = prefs.getString("MY_NAME1", "");
        final String note2 = prefs.getString("MY_NAME2", "");
        final String note3 = prefs.getString("MY_NAME3", "");
        final String note4 = prefs.getString("MY_NAME4", "");
        final String note5 = prefs.getString("MY_NAME5", "");
        final int tel = prefs.getInt("MY_TEL", mypos);
        nameInput1.setText(note1);
        nameInput2.setText(note2);
        nameInput3.setText(note3);
        nameInput4.setText(note4);
        nameInput5.setText(note5);
        mybuilder.setTitle(" My Notes ");
        mybuilder.setCancelable(false);
        mybuilder.setPositiveButton("Save ", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    saveData();
                    Toast.makeText(getApplicationContext(), " Saved ", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), e.getMessage().toString(), Toast.LENGTH_LONG).show();
                }

            }
        }).setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog alertDialog = mybuilder.create();
        alertDialog.show();
    }

    public void saveData() {
        // Writes the five texts and mypos into "MY_DATA". apply and then commit both write the
        // same edits, so the data is on disk when commit returns.
        String note1 = nameInput1.getText().toString();
        String note2 = nameInput2.getText().toString();
        String note3 = nameInput3.getText().toString();
        String note4 = nameInput4.getText().toString();
        String note5 = nameInput5.getText().toString();
        SharedPreferences.Editor myEditor5 = prefs.edit();
        myEditor5.putString("MY_NAME1", note1);
        myEditor5.putString("MY_NAME2", note2);
        myEditor5.putString("MY_NAME3", note3);
        myEditor5.putString("MY_NAME4", note4);
        myEditor5.putString("MY_NAME5", note5);
        myEditor5.putInt("MY_TEL", mypos);
        myEditor5.apply();
        myEditor5.commit();
    }

    private EditText nameInput1, nameInput2, nameInput3, nameInput4, nameInput5;
    private SharedPreferences prefs;
    final int mode = MODE_PRIVATE;
    final String MYPREFS = "MyPreferences_001";
    final String MYPREFS100 = "MyPreferences_001100";

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        //get the MenuItem and set the OnMenuItemClickListener
        menu.findItem(R.id.myHome).setOnMenuItemClickListener (new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                //code to perform on menu item click
                startWebView(webView.getUrl());
                return false;
            }
        });

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        // pass the open or close drawer click to the actionbardrawertoggle
        if (mToggle.onOptionsItemSelected(item)) {
            return true;
        }
        if (id == R.id.menu_share) {
            share_app();
            return true;
        } else if (id == R.id.menu_remark) {
            remarks();
            return true;
        } else if (id == R.id.menu_default) {
            default_set();
            return true;
        } else if (id == R.id.menu_home) {
            // menu_home loads the address from the intent, unlike myHome, which reloads whatever
            // page is current.
            startWebView(url_main);
            return true;
        } else if (id == R.id.menu_exit) {
            exit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
