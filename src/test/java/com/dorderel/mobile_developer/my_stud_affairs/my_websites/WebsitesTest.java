/*
 * Robolectric tests that walk the websites part: searching the list on Main_WebSite and tapping
 * the single match to open Main2Activity on that site. They also cover the page screen's font size
 * and bar colour, checked in SharedPreferences and again on a second launch, its drawer and
 * options menus, notes kept across launches, sharing, and starting it with no address. Most tests
 * build Main2Activity with start, passing the subwebsite8 address in the myweburl extra as a tap
 * on the list does. They run the main Looper after each action so that dialog callbacks and posted
 * work finish before the checks.
 */
package com.dorderel.mobile_developer.my_stud_affairs.my_websites;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.SeekBar;

import com.dorderel.mobile_developer.my_stud_affairs.R;
import com.dorderel.mobile_developer.my_stud_affairs.Steps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The websites part as the user goes through it: Open's button, the searched list, the page, the
 * speed dial's font size and bar colour, and the menu.
 */
@RunWith(RobolectricTestRunner.class)
public class WebsitesTest {

    /**
     * The address every page test expects to be loaded, read from resources once at class load.
     */
    private static final String SITE = RuntimeEnvironment.getApplication().getString(R.string.subwebsite8);

    @Test
    public void searchFiltersTheListAndATapOpensThatSite() throws Exception {
        Main_WebSite list = Steps.fromOpen(R.id.btn_open_websites, Main_WebSite.class);
        idle();
        list.findViewById(R.id.action_search).performClick();
        idle();
        // the title of subwebsite8, typed with spaces around it
        ((EditText) list.findViewById(android.support.v7.appcompat.R.id.search_src_text)).setText(" ناسا ");
        // Filtering can finish after setText returns, so the loop polls up to 200 times, 10 ms
        // apart and running the Looper each time, until exactly one row is left.
        RecyclerView rows = list.findViewById(R.id.myrecycler_view7);
        for (int i = 0; i < 200 && rows.getAdapter().getItemCount() != 1; i++) {
            Thread.sleep(10);
            idle();
        }
        // Checked again here because the loop also stops after 200 tries without reaching one row.
        assertEquals(1, rows.getAdapter().getItemCount());
        idle();
        rows.getChildAt(0).performClick();

        // The tap's Intent is checked and then used to build Main2Activity, so the address reaches
        // the page only through that Intent.
        Intent page = shadowOf(list).getNextStartedActivity();
        assertEquals(Main2Activity.class.getName(), page.getComponent().getClassName());
        Main2Activity web = Robolectric.buildActivity(Main2Activity.class, page).setup().get();
        assertEquals(SITE, shadowOf((WebView) web.findViewById(R.id.mWebView)).getLastLoadedUrl());
    }

    @Test
    public void fontSizeAndBarColourAreSavedAndAppliedOnTheNextVisit() {
        Main2Activity web = start();
        View fab = web.findViewById(R.id.fab);
        fab.findViewById(R.id.font_size).performClick();
        AlertDialog fontDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((SeekBar) fontDialog.findViewById(R.id.seekBar)).setProgress(24);
        // The positive button applies the SeekBar's 24, which is the value expected below under
        // fontsize.
        fontDialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();

        fab.findViewById(R.id.bg_bar).performClick();
        idle();
        // The colour picker is a DialogFragment found by its tag; the SeekBars of its dialog's
        // window are collected depth-first.
        Dialog colours = ((DialogFragment) web.getSupportFragmentManager()
                .findFragmentByTag("ColorOMaticDialog")).getDialog();
        List<SeekBar> argb = seekBars(colours.getWindow().getDecorView(), new ArrayList<SeekBar>());
        // The expected 0xFF00FF00 and the inline note put the bars in the order alpha, red, green,
        // blue, so indexes 1 and 3 are red and blue.
        argb.get(1).setProgress(0);  // from white: no red and no blue leaves green
        argb.get(3).setProgress(0);
        ((AlertDialog) colours).getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();

        // Mode 0 is private, and 0 is also the default, so a key that was never saved reads as 0
        // and fails its check.
        SharedPreferences saved = web.getSharedPreferences("MyPreferences_001", 0);
        assertEquals(24, saved.getInt("fontsize", 0));
        assertEquals(0xFF00FF00, saved.getInt("bar_color", 0));
        // A second launch must read both saved values back: the WebView's default font size and
        // the drawer's background colour.
        Main2Activity again = start();
        assertEquals(24, ((WebView) again.findViewById(R.id.mWebView)).getSettings().getDefaultFontSize());
        NavigationView drawer = again.findViewById(R.id.NavView);
        assertEquals(0xFF00FF00, ((ColorDrawable) drawer.getBackground()).getColor());
    }

    @Test
    public void reloadKeepsTheDrawerPageAndHomeGoesBackToTheOpenedSite() {
        Main2Activity web = start();
        WebView page = web.findViewById(R.id.mWebView);
        ((NavigationView) web.findViewById(R.id.NavView)).getMenu().performIdentifierAction(R.id.ask, 0);
        // After the drawer item has loaded its page, myHome must reload that page, while menu_home
        // goes back to SITE.
        shadowOf(web).clickMenuItem(R.id.myHome);
        assertEquals("https://ask.fm/", shadowOf(page).getLastLoadedUrl());
        shadowOf(web).clickMenuItem(R.id.menu_home);
        assertEquals(SITE, shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void notesAreKeptForTheNextVisit() {
        Main2Activity web = start();
        shadowOf(web).clickMenuItem(R.id.menu_remark);
        AlertDialog notes = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) notes.findViewById(R.id.nameInput2)).setText("مراجعة الدرس الثالث");
        notes.getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();

        // A separate Main2Activity opens the notes dialog again, and the text saved on the first
        // visit must already be in it.
        shadowOf(start()).clickMenuItem(R.id.menu_remark);
        assertEquals("مراجعة الدرس الثالث", ((EditText) ShadowDialog.getLatestDialog()
                .findViewById(R.id.nameInput2)).getText().toString());
    }

    @Test
    public void sharingTheAppSendsPlainText() {
        shadowOf(start()).clickMenuItem(R.id.menu_share);
        // Sharing starts a chooser; the Intent it wraps under EXTRA_INTENT must have the
        // text/plain type.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("text/plain", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
    }

    @Test
    public void startedWithoutAnAddressItCanBeLeft() {
        // Built with no myweburl extra and then paused; the test passes as long as nothing throws.
        Robolectric.buildActivity(Main2Activity.class).setup().pause();
    }

    /** Main2Activity as the list's tap starts it. */
    private static Main2Activity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Main2Activity.class)
                .putExtra("myweburl", SITE);
        // setup takes the activity through create, start and resume and makes it visible; idle
        // then runs the work it posted.
        Main2Activity web = Robolectric.buildActivity(Main2Activity.class, intent).setup().get();
        idle();
        return web;
    }

    private static List<SeekBar> seekBars(View view, List<SeekBar> out) {
        // Walks the view tree depth-first, adding SeekBars in child order, and that order fixes
        // the indexes used for the colour channels.
        if (view instanceof SeekBar) out.add((SeekBar) view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                seekBars(((ViewGroup) view).getChildAt(i), out);
        return out;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
