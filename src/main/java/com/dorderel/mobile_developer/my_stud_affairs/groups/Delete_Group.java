/*
 * Lets the user pick a group name from a spinner, load that group's stored year, place and two
 * times into editable fields, and then delete the rows keyed by that name after a confirmation
 * dialog. The search button runs tosure, which fills blank fields from the database, writes the
 * merged values back, shows a count and locks the spinner. The delete button runs checkfordelete,
 * which re-checks that rows exist and opens delete_confirm. These steps pass values through the
 * _up* fields, with _upserial (the trimmed spinner text) as the key for every query. Startup also
 * shows a short phrase dialog, schedules random colours and loads banner and interstitial ads.
 */
package com.dorderel.mobile_developer.my_stud_affairs.groups;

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
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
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
import com.dorderel.mobile_developer.my_stud_affairs.marks.Main_Marks;
import com.dorderel.mobile_developer.my_stud_affairs.students.Add_stud;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.omega.animatedtext.AnimatedTextView;

import java.util.ArrayList;
import java.util.Random;

/**
 * The activity is its own click listener; onCreate registers it on the search button, the delete
 * button and the count text, and onClick tells them apart by view id.
 */
public class Delete_Group extends AppCompatActivity implements View.OnClickListener {

    /**
     * Despite the name, this spinner holds group NAME values, and its selected text is the key
     * used by every query below.
     */
    Spinner ed_gp_del_search_number;
    EditText ed_gp_del_name,ed_gp_del_place,ed_gp_del_time,ed_gp_del_time2;
    TextView tv_gp_del_count;
    AutoCompleteTextView auto_com_gp_del_year;
    Button btn_gp_del_search,btn_gp_del_sure_del;
    LinearLayout lin_gr_del;
    ScrollView scr_gr_del;
    DB_Helper mydb;
    /**
     * str_count2 and str_count hold the first column of the last row from the two count queries.
     * srt_gserial and srt_gnamedel hold the first column of the last matched group row and are
     * used only as existence checks.
     */
    String str_count2,srt_gnamedel,srt_gserial,mname,myear,mtime,mplace,mtime2,str_count;
    ArrayAdapter adapter2;
    /**
     * Trimmed spinner text, refreshed from the view before each query. delete_confirm reads the
     * value left here by checkfordelete.
     */
    String _upserial;
    String _upname;
    String _upcount;
    String _upyear;
    String _uptime;
    String _uptime2;
    String _upplace;
    private AdView mAdView1;
    RecyclerView rec_member;
    /**
     * Column values of the last row read in tosure; they are the fallbacks for any field the user
     * left blank.
     */
    String gname2,gyear2,gplace2,gtime2,gtime22;
    private InterstitialAd mInterstitialAd;



    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete__group);

        try {


            // init must run first, because each later call reads mydb or the view fields it
            // assigns. If init fails, those fields stay null and the next call throws into the
            // catch below.
            init();
            random_color();
            autocom_getname();
            btn_gp_del_search.setOnClickListener(this);
            btn_gp_del_sure_del.setOnClickListener(this);
            tv_gp_del_count.setOnClickListener(this);
            myAds();
            // Loading starts here, and the next line shows the interstitial only if isLoaded
            // already reports true at that moment. No code in this activity tries to show it again
            // later.
            myInterstitialAd_beReady();
            myInterstitialAd();

        }
        catch (Exception ex)
        {
            // Any startup failure ends in a single toast, and the calls after the failing one are
            // skipped.
            Toast.makeText(getApplicationContext(),ex.getMessage().toString(),Toast.LENGTH_SHORT).show();
        }


    }
    /**
     * Without a network, both the banner and its card are hidden and no ad request is made. With a
     * network, the SDK is initialised and one banner request is sent.
     */
    private void myAds() {

        mAdView1=(AdView)findViewById(R.id.adView26);
        CardView cardView= (CardView)findViewById(R.id.card_ads26);

        boolean s = isNetworkAvailable(getApplicationContext());
        if (s != true) {
            mAdView1.setVisibility(View.INVISIBLE);
            cardView.setVisibility(View.INVISIBLE);

        } else {
            MobileAds.initialize(this, getResources().getString(R.string.testads2));
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView1.loadAd(adRequest);
        }
    }

    public void myInterstitialAd_beReady()
    {
        MobileAds.initialize(this,getResources().getString(R.string.testads4));

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.testads4));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());


    }
    private void myInterstitialAd()
    {
        if (mInterstitialAd.isLoaded())
        {
            mInterstitialAd.show();
        }
    }
    /**
     * Reports a connection only when an active network exists and is connected. A null active
     * network returns false before isConnected is called.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null &&
                cm.getActiveNetworkInfo().isConnected();

    }
    /**
     * Shows the phrase dialog first, then sets the action bar title (wrapped in an HTML font tag),
     * icon and home display. The random colours are applied ten seconds later.
     */
    private void random_color() {

        try {

            myzakr();

            String str_title= "    "+getResources().getString(R.string.title4).toString()+"     ";
            ActionBar actionBar= getSupportActionBar();
            actionBar.setTitle(Html.fromHtml("<font size='35 px'>"+str_title+"</font>"));
            actionBar.setIcon(R.drawable.del2);
            actionBar.setDisplayShowHomeEnabled(true);

            String [] arrcolors= {"#bdb76b","#49c4af","#9a7863","#008080","#ffa500","#6897bb","#088da5","#827d6d","#947c44"};
            // The two colours are drawn independently from the nine entries, so the bar and the
            // background can get the same one. For example, the two draws could both give index 3,
            // "#008080".
            final String mycolor= arrcolors[new Random().nextInt(arrcolors.length)];

            final String mycolor2= arrcolors[new Random().nextInt(arrcolors.length)];

            // The delayed run swallows its own exceptions, so a failure after the activity has
            // gone shows no toast, unlike the outer catch.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {


                        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(mycolor2)));
                        scr_gr_del.setBackgroundColor(Color.parseColor(mycolor));
                        lin_gr_del.setBackgroundColor(Color.parseColor(mycolor));

                    }
                    catch (Exception ex){

                    }
                }
            },10000);


        }
        catch (Exception ex)
        {
            Toast.makeText(getApplicationContext(),ex.getMessage().toString(),Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Shows a dialog with one of eight fixed phrases picked at random and animated, then closes it
     * after 1200 ms. The back key cannot cancel it, but a touch outside it can.
     */
    private void myzakr(){


        try {

            AlertDialog.Builder builder= new AlertDialog.Builder(Delete_Group.this);
            LayoutInflater inflater=getLayoutInflater();
            View view=inflater.inflate(R.layout.zaker,null);
            builder.setView(view);
            builder.setCancelable(false);
            final AlertDialog alertDialog=builder.create();
            alertDialog.setCanceledOnTouchOutside(true);
            alertDialog.show();

            String[] arrth={" سبحان الله"," الحمد لله"," لا اله الا الله","الله أكبر "," سبحان الله وبحمده"," سبحان الله العظيم"," استغفر الله العظيم"," صلى الله على محمد"};
            String random_str=arrth[new Random().nextInt(arrth.length)];

            AnimatedTextView animatedTextView= (AnimatedTextView) view.findViewById(R.id.strokeTextView);
            animatedTextView.setText(random_str.toString());
            // The stroke and italic animators start together; the italic one runs for 1000 ms,
            // within the 1200 ms before the dialog closes.
            animatedTextView.createStrokeAnimator(.05F).start();
            animatedTextView.createItalicAnimator(.4F).setDuration(1000).start();


            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    alertDialog.dismiss();

                }
            },1200);

        }
        catch (Exception ex)
        {
            Toast.makeText(getApplicationContext(),ex.getMessage().toString(),Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Fills the spinner with NAME values from select_distinct(). The spinner text is used everywhere
     * below as the group key. If the cursor lacks a NAME column, the exception is caught and the
     * spinner stays empty.
     */
    public void autocom_getname()
    {

        try {
            ArrayList arrayList= new ArrayList();
            Cursor cursor= mydb.select_distinct();
            while (cursor.moveToNext())
            {
                arrayList.add(cursor.getString(cursor.getColumnIndexOrThrow("NAME")));

            }
            // The closed spinner uses the platform item layout and the open list uses the app's
            // spinner_textview layout. Each name appears once per row returned, so duplicates
            // depend only on select_distinct.
            adapter2= new ArrayAdapter(Delete_Group.this,android.R.layout.simple_spinner_item,arrayList);
            ed_gp_del_search_number.setPrompt(getResources().getString(R.string.choose_group).toString());
            adapter2.setDropDownViewResource(R.layout.spinner_textview);
            ed_gp_del_search_number.setAdapter(adapter2);



        }
        catch (Exception ex)
        {
            Toast.makeText(getApplicationContext(),ex.getMessage().toString(),Toast.LENGTH_SHORT).show();

        }
    }
    /**
     * Creates the database helper and binds every view this activity reads. Binding failures are
     * reported by toast rather than thrown, so callers may still meet null fields.
     */
    private void init() {

        try {
            mydb=new DB_Helper(Delete_Group.this);
            ed_gp_del_search_number=(Spinner)findViewById(R.id.ed_gp_del_search_number);
            ed_gp_del_name=(EditText)findViewById(R.id.ed_gp_del_name);
            ed_gp_del_place=(EditText)findViewById(R.id.ed_gp_del_place);
            ed_gp_del_time=(EditText)findViewById(R.id.ed_gp_del_time);
            ed_gp_del_time2=(EditText)findViewById(R.id.ed_gp_del_time2);
            tv_gp_del_count=(TextView)findViewById(R.id.tv_gp_del_count);
            tv_gp_del_count=(TextView)findViewById(R.id.tv_gp_del_count);
            tv_gp_del_count=(TextView)findViewById(R.id.tv_gp_del_count);
            auto_com_gp_del_year=(AutoCompleteTextView)findViewById(R.id.auto_com_gp_del_year);
            btn_gp_del_search=(Button)findViewById(R.id.btn_gp_del_search);
            btn_gp_del_sure_del=(Button)findViewById(R.id.btn_gp_del_sure_del);
            lin_gr_del=(LinearLayout) findViewById(R.id.lin_gr_del);
            scr_gr_del=(ScrollView)findViewById(R.id.scr_gr_del);

        }
        catch (Exception ex)
        {
            Toast.makeText(getApplicationContext(),ex.getMessage().toString(),Toast.LENGTH_SHORT).show();
        }

    }
    /**
     * Takes a trimmed snapshot of every input, including the count text, into the _up* fields.
     * showMembers calls it so that _upserial matches the current spinner selection.
     */
    public void getalltext()
    {

        try {
            _upserial=ed_gp_del_search_number.getSelectedItem().toString().trim();
            _upname=ed_gp_del_name.getText().toString().trim();
            _uptime=ed_gp_del_time.getText().toString().trim();
            _upplace=ed_gp_del_place.getText().toString().trim();
            _uptime2=ed_gp_del_time2.getText().toString().trim();
            _upcount=tv_gp_del_count.getText().toString().trim();
            _upyear=auto_com_gp_del_year.getText().toString().trim();
        }
        catch (Exception ex)
        {
            Toast.makeText(getApplicationContext(),ex.getMessage().toString(),Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onClick(View v) {


        // Search loads, merges and saves the group; the delete button runs the existence check and
        // the confirmation; tapping the count text lists the group's members.
        if (v.getId()==R.id.btn_gp_del_search)
        {
            tosure();
        }
        else  if (v.getId()==R.id.btn_gp_del_sure_del)
        {
            checkfordelete();
        }
        else if (v.getId()==R.id.tv_gp_del_count)
        {


           showMembers();
        }
    }

    /**
     * The dialog is shown before its RecyclerView is filled, so the list appears once the adapter
     * is set below. If the query fails, the dialog stays open with an empty list and a toast.
     */
    private void showMembers() {

        AlertDialog.Builder builder =new AlertDialog.Builder(Delete_Group.this);
        LayoutInflater inflater=getLayoutInflater();
        View view=inflater.inflate(R.layout.recyclerview_for_members,null);
        builder.setView(view);
        builder.setTitle(getResources().getString(R.string.name_list));

        builder.setCancelable(false);


        AlertDialog alertDialog=builder.create();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();


        // The RecyclerView is looked up in the inflated dialog view, not in the activity layout.
        rec_member=(RecyclerView)view.findViewById(R.id.rec_member);
        getalltext();

        ArrayList<Entity_Group> list=new ArrayList<>();
        try {

            // Builds one list entry per row matched on the NAME column, holding only that row's
            // students value.
            Cursor cursor= mydb.selectAll("groups","NAME",_upserial);
            while (cursor.moveToNext())
            {
                Entity_Group entity_group= new Entity_Group();
                entity_group.setGstudents(cursor.getString(cursor.getColumnIndex("students")));

                list.add(entity_group);
            }

            AdapterShowMembers adapterShowMembers= new AdapterShowMembers(getApplicationContext(),list);
            rec_member.setLayoutManager(new LinearLayoutManager(Delete_Group.this));
            rec_member.setItemAnimator(new DefaultItemAnimator());
            rec_member.setAdapter(adapterShowMembers);

        }
        catch (Exception ex)
        {
            Toast.makeText(getApplicationContext(),ex.getMessage().toString(),Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Loads the selected group, fills each blank field from the stored row, saves the resulting
     * values back and shows the group's count. It also switches the screen into delete mode: the
     * spinner and search button are disabled, and the delete button and count text are enabled.
     */
    public void tosure() {

        try
        {
            // With no spinner selection, this call throws before the null check below runs, and
            // the outer catch shows the nul1 toast.
            _upserial=ed_gp_del_search_number.getSelectedItem().toString().trim();
            _upname=ed_gp_del_name.getText().toString().trim();
            _uptime=ed_gp_del_time.getText().toString().trim();
            _upplace=ed_gp_del_place.getText().toString().trim();
            _uptime2=ed_gp_del_time2.getText().toString().trim();
            _upyear=auto_com_gp_del_year.getText().toString().trim();

            ed_gp_del_search_number.setSelected(true);
            if (ed_gp_del_search_number.getSelectedItem()==null)
            {
                Toast.makeText(getApplicationContext(),getResources().getString(R.string.nul3).toString(),Toast.LENGTH_SHORT).show();
            }


            if (_upserial.isEmpty())
            {
                Toast.makeText(getApplicationContext(),getResources().getString(R.string.must_serial).toString(),Toast.LENGTH_SHORT).show();
            }
            // srt_gserial is reset to the empty literal, so an empty cursor leaves it holding that
            // same object. The identity checks below then treat it as "group not found".
            srt_gserial="".toString().trim();
            Cursor cursor= mydb.selectAll("groups","NAME",_upserial);
            if (cursor.moveToFirst())
            {
                do {
                    srt_gserial=cursor.getString(0);
                }while (cursor.moveToNext());
            }

            if(srt_gserial=="".toString().trim())
            {
                Toast.makeText(getApplicationContext(),getResources().getString(R.string.must_serial_2).toString(),Toast.LENGTH_SHORT).show();
                ed_gp_del_search_number.setEnabled(true);

            }


            if(srt_gserial!="".toString().trim())
            {
                try
                {

                    _upserial=ed_gp_del_search_number.getSelectedItem().toString().trim();

                    Cursor cursor2= mydb.selectAll("groups","NAME",_upserial);

                    // When several rows share the name, each pass overwrites the m* values, so the
                    // last row decides the fallbacks. For example, with two rows and a blank place
                    // field, mplace ends up as the second row's group_place.
                    while (cursor2.moveToNext())
                    {
                        gname2=cursor2.getString(cursor2.getColumnIndexOrThrow("NAME"));
                        gyear2=cursor2.getString(cursor2.getColumnIndexOrThrow("school_year"));
                        gplace2=cursor2.getString(cursor2.getColumnIndexOrThrow("group_place"));
                        gtime2=cursor2.getString(cursor2.getColumnIndexOrThrow("group_time"));
                        gtime22=cursor2.getString(cursor2.getColumnIndexOrThrow("group_time2"));


                        // Each pair below keeps the typed text when it is not empty and otherwise
                        // falls back to the stored column. For example, a blank time field with a
                        // stored group_time of "10:00" gives mtime "10:00".
                        if (_upname.isEmpty())
                        {
                            mname=gname2;
                        }
                        else
                        {
                            mname=_upname;
                        }

                        if (_upyear.isEmpty())
                        {
                            myear=gyear2;
                        }
                        else
                        {
                            myear=_upyear;
                        }
                        if (_upplace.isEmpty())
                        {
                            mplace=gplace2;
                        }
                        else
                        {
                            mplace=_upplace;
                        }

                        if (_uptime.isEmpty())
                        {
                            mtime=gtime2;
                        }
                        else
                        {
                            mtime=_uptime;
                        }

                        if (_uptime2.isEmpty())
                        {
                            mtime2=gtime22;
                        }
                        else
                        {
                            mtime2=_uptime2;
                        }
                    }

                    // Writing the merged values back into the fields means a blank input now shows
                    // the stored value. A later search on the same screen would then treat it as
                    // typed.
                    ed_gp_del_name.setText(mname);
                    auto_com_gp_del_year.setText(myear);
                    ed_gp_del_place.setText(mplace);
                    ed_gp_del_time.setText(mtime);
                    ed_gp_del_time2.setText(mtime2);

                    // Locking the spinner keeps _upserial tied to the group just loaded until
                    // delete_confirm uses it.
                    ed_gp_del_search_number.setEnabled(false);

                    tv_gp_del_count.setEnabled(true);
                    btn_gp_del_sure_del.setEnabled(true);
                    btn_gp_del_search.setEnabled(false);
                    btn_gp_del_search.setBackgroundColor(getResources().getColor(R.color.pink_pressed));

                    // Writes the merged values back to every row whose NAME equals the selected
                    // spinner text, so a changed name field leaves the spinner entry pointing at
                    // rows that no longer match.
                    long b_update= mydb.update("groups", new String[]{"NAME", "school_year", "group_place", "group_time", "group_time2"},
                            new String[]{mname,myear,mplace,mtime,mtime2},"NAME",_upserial);

                    // A result of -1 is treated as failure. Any other result refreshes the count
                    // shown in the count text with the last row's first column from
                    // getGroupCountByName.
                    if (b_update!=-1)
                    {
                        Cursor c= mydb.getGroupCountByName(_upserial);
                        if (c.moveToFirst())
                        {
                            do {
                                str_count2=c.getString(0);

                            }
                            while (c.moveToNext());
                        }
                        // If the count cursor is empty, str_count2 keeps its earlier value. Before
                        // any earlier value exists it is null, and the concatenation shows the
                        // text "null".
                        tv_gp_del_count.setText(""+str_count2);
                    }
                    else
                    {
                        Toast.makeText(getApplicationContext(),getResources().getString(R.string.toast_error).toString(),Toast.LENGTH_SHORT).show();

                    }


                }
                catch (Exception ex)
                {
                    Toast.makeText(getApplicationContext(),ex.getMessage().toString(),Toast.LENGTH_SHORT).show();
                }






            }
        }
        catch (Exception ex){
            Toast.makeText(getApplicationContext(),getResources().getString(R.string.nul1),Toast.LENGTH_SHORT).show();}


    }


    /**
     * Re-reads the inputs and confirms that rows with the selected name still exist before asking
     * for confirmation. Of the values read, only _upserial is used by the delete that follows.
     */
    private void checkfordelete() {



        try
        {

            _upserial=ed_gp_del_search_number.getSelectedItem().toString().trim();
            _upname=ed_gp_del_name.getText().toString().trim();
            _uptime=ed_gp_del_time.getText().toString().trim();
            _uptime2=ed_gp_del_time2.getText().toString().trim();
            _upplace=ed_gp_del_place.getText().toString().trim();
            _upcount=tv_gp_del_count.getText().toString().trim();
            _upyear=auto_com_gp_del_year.getText().toString().trim();

            srt_gnamedel="".toString().trim();

            Cursor cursor= mydb.selectAll("groups","NAME",_upserial);

            if (cursor.moveToFirst())
            {
                do {
                    srt_gnamedel=cursor.getString(0);
                }
                while (cursor.moveToNext());
            }
            // srt_gnamedel is compared by identity with the empty literal assigned above, so this
            // branch runs when the cursor returned no rows. In that case the group_delteted
            // message is shown and no dialog opens.
            if (srt_gnamedel=="")
            {
                Toast.makeText(getApplicationContext(),getResources().getString(R.string.group_delteted).toString(),Toast.LENGTH_SHORT).show();

            }
            else
            {

                delete_confirm();

            }


        }
        catch (Exception ex){
            Toast.makeText(getApplicationContext(),getResources().getString(R.string.nul1),Toast.LENGTH_SHORT).show();}

    }


    /**
     * Queries getGroupCountBySerial with the spinner text and shows the first column of the last
     * returned row. An empty cursor leaves the previous str_count on screen, or "null" on first
     * use.
     */
    public void studentcount()
    {

        try
        {
            _upserial=ed_gp_del_search_number.getSelectedItem().toString().trim();
            Cursor c= mydb.getGroupCountBySerial(_upserial);
            if (c.moveToFirst())
            {
                do {
                    str_count=c.getString(0);

                }
                while (c.moveToNext());
            }
            tv_gp_del_count.setText(""+str_count);
        }
        catch (Exception ex){
            Toast.makeText(getApplicationContext(),getResources().getString(R.string.nul1),Toast.LENGTH_SHORT).show();
        }


    }
    /**
     * The dialog cannot be cancelled with back, so the user must choose delete or cancel. Cancel
     * only shows a toast and changes nothing.
     */
    public void delete_confirm()
    {

        try {
            AlertDialog.Builder builder=new AlertDialog.Builder(Delete_Group.this);
            builder.setTitle(getResources().getString(R.string.sure_delete).toString());
            builder.setMessage(getResources().getString(R.string.sure_for_delete).toString());

            builder.setCancelable(false);
            builder.setPositiveButton(getResources().getString(R.string.sure_delete2).toString(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Uses the _upserial captured by checkfordelete; the spinner is locked from
                    // tosure, so this is the group that was loaded. A result of zero or less shows
                    // nothing and leaves the fields as they are.
                    long delete= mydb.delete_BY_SERIAL("groups","NAME",_upserial);
                    if (delete>0)
                    {
                        Toast.makeText(getApplicationContext(),getResources().getString(R.string.group_delteted2).toString(),Toast.LENGTH_SHORT).show();
                        // The count text set here is replaced by the nofound string a few lines
                        // later, so the visible result is the cleared form with that message.
                        studentcount();
                        ed_gp_del_name.setText("");
                        ed_gp_del_time.setText("");
                        ed_gp_del_time2.setText("");
                        ed_gp_del_place.setText("");
                        auto_com_gp_del_year.setText("");
                        tv_gp_del_count.setText(getResources().getString(R.string.nofound).toString());

                    }
                }
            });

            builder.setNeutralButton(getResources().getString(R.string.cancel).toString(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Toast.makeText(getApplicationContext(),getResources().getString(R.string.sure_cancel).toString(),Toast.LENGTH_SHORT).show();
                }
            });

            AlertDialog alertDialog=builder.create();
            alertDialog.show();

        }
        catch (Exception ex){
            Toast.makeText(getApplicationContext(),ex.getMessage().toString(),Toast.LENGTH_SHORT).show();
        }
    }




    @Override
    public void onBackPressed() {


        // Opens the groups main screen and finishes this one instead of returning to whatever
        // screen was below it.
        startActivity(new Intent(Delete_Group.this, Main_Groups.class));
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        getMenuInflater().inflate(R.menu.group_part,menu);


        return true;
    }
    /**
     * Each menu id opens one fixed screen on top of this one; the ids do not match the screens
     * they open by name. myHome2 restarts this activity with its own intent, which clears the
     * inputs, reloads the spinner and unlocks the controls.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);

        try {

            if (item.getItemId()==R.id.go_group1)
            {
                Intent intent = new Intent(getApplicationContext(), Add_stud.class);
                startActivity(intent);
            }
            else if (item.getItemId()==R.id.go_lec1)
            {
                Intent intent = new Intent(getApplicationContext(), Create_Group.class);
                startActivity(intent);
            }
            else if (item.getItemId()==R.id.go_mark1)
            {
                Intent intent = new Intent(getApplicationContext(), Update_Group.class);
                startActivity(intent);
            }

            else if (item.getItemId()==R.id.go_lec2)
            {
                Intent intent = new Intent(getApplicationContext(), Main_Attendance.class);
                startActivity(intent);
            }
            else if (item.getItemId()==R.id.go_mark2)
            {
                Intent intent = new Intent(getApplicationContext(), Main_Marks.class);
                startActivity(intent);
            }
            else if (item.getItemId()==R.id.go_del1)
            {
                startActivity(new Intent(getApplicationContext(), ALL_Groups.class));
            }
            else if (item.getItemId()==R.id.go_del2)
            {
                startActivity(new Intent(getApplicationContext(), ALL_Stud_Groups.class));
            }

            else if (item.getItemId()==R.id.go_main1)
            {
                startActivity(new Intent(getApplicationContext(),Open.class));
            }

            else if (item.getItemId()==R.id.myHome2){

                Intent i= getIntent();
                finish();
                startActivity(i);
            }


        }
        catch (Exception ex)
        {
            Toast.makeText(getApplicationContext(),ex.getMessage().toString(),Toast.LENGTH_SHORT).show();
        }

        // Returns true for every item, including ids not handled above.
        return true;
    }

    /**
     * Performs the same finish-then-start relaunch as the myHome2 menu item.
     */
    public void restartApp()
    {
        Intent intent=getIntent();
        finish();
        startActivity(intent);
    }

}
