/*
 * Serves as a menu screen for looking up stored student data. On creation it shows a brief
 * random-phrase dialog, then wires four buttons: one opens the list of all student groups
 * directly, and three open search dialogs for a school year, a group or a student. Each dialog
 * fills a Spinner and, when its search button is pressed, queries DB_Helper for the chosen value.
 * It starts the matching detail activity with the chosen value as an extra when the query returned
 * a row, and otherwise shows a toast and stays open. The dialogs share mydb and the str_search and
 * srt_gserial fields, which each search handler overwrites before use.
 */
package com.dorderel.mobile_developer.my_stud_affairs.data_show;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.dorderel.mobile_developer.my_stud_affairs.DataBaseSQLite.DB_Helper;
import com.dorderel.mobile_developer.my_stud_affairs.Main_Package.Data_Operations;
import com.dorderel.mobile_developer.my_stud_affairs.R;
import com.dorderel.mobile_developer.my_stud_affairs.data_show.all_stud_gr.ALL_Stud_Groups;
import com.dorderel.mobile_developer.my_stud_affairs.data_show.show_years.Show_School_Years;
import com.dorderel.mobile_developer.my_stud_affairs.groups.ALL_Groups;
import com.dorderel.mobile_developer.my_stud_affairs.groups.Show_Group;
import com.dorderel.mobile_developer.my_stud_affairs.students.Fragment_Stud.Main_Frag_Stud;
import com.omega.animatedtext.AnimatedTextView;

import java.util.ArrayList;
import java.util.Random;

public class Show_Data extends AppCompatActivity {

    Button btn_show_basic_info, btn_show_group, btn_show_student, btn_show_shool_year;
    /**
     * adapter2 backs the group Spinner and adapter3 the school-year Spinner; both are rebuilt each
     * time their dialog opens.
     */
    ArrayAdapter adapter2, adapter3;
    /**
     * Scratch values for the current search: str_search holds the trimmed Spinner choice and
     * srt_gserial holds column 0 of the last matching row, reset to an empty string before each
     * query and used as the found/not-found flag.
     */
    String srt_gserial, str_search;
    /**
     * Widgets of the group dialog, reassigned from the freshly inflated view each time
     * search_group runs.
     */
    Button btn_dialog_serial_search, btn_dialog_serial_cancel;
    Spinner ed_dialog_serial_search;
    TextView tv_dialog_serial_forget;

    /**
     * Widgets of the student dialog, set by search_student; srt_getname is the chosen student name
     * that is passed on to Main_Frag_Stud.
     */
    Button btn_dialog_name_search, btn_dialog_name_cancel;
    Spinner AUTO_dialog_name_search;
    String srt_getname;
    /**
     * Widgets of the school-year dialog, set by search_school_year.
     */
    Button btn_dialog_serial_search2, btn_dialog_serial_cancel2;
    Spinner ed_dialog_serial_search2;
    TextView tv_dialog_serial_forget2;
    /**
     * Entries of the years string-array resource, loaded each time the school-year dialog opens.
     */
    String[] myyears_school;
    /**
     * Created in onCreate and used by all three search handlers for their queries, so it must be
     * set before any dialog's search button is pressed.
     */
    DB_Helper mydb;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show__data);

        // A failure anywhere in this setup, including a missing view, is caught here and reported
        // as a toast with the exception message instead of ending the activity.
        try {
            mydb = new DB_Helper(this);
            btn_show_basic_info = (Button) findViewById(R.id.btn_show_basic_info);
            btn_show_group = (Button) findViewById(R.id.btn_show_group);
            btn_show_student = (Button) findViewById(R.id.btn_show_student);

            btn_show_shool_year = (Button) findViewById(R.id.btn_show_shool_year);


            // The phrase dialog is shown before the listeners are attached; it dismisses itself
            // after a delay, so the buttons are still wired straight away.
            myzakr();
            btn_show_basic_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try{
                        // This button skips any search dialog and opens the all-groups screen
                        // directly.
                        Intent intent=new Intent(Show_Data.this,ALL_Stud_Groups.class);
                        startActivity(intent);

                    }catch(Exception e){
                        Toast.makeText(getApplicationContext(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();

                    }
                }
            });


            // Each click builds and shows a new dialog; an exception while building it is reported
            // as a toast.
            btn_show_shool_year.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        search_school_year();

                    }catch(Exception e){
                        Toast.makeText(getApplicationContext(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();

                    }
                }
            });

            btn_show_group.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        search_group();

                    }catch(Exception e){
                        Toast.makeText(getApplicationContext(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();

                    }
                }
            });



            btn_show_student.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        search_student();
                    }catch(Exception e){
                        Toast.makeText(getApplicationContext(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();

                    }
                }
            });


        }catch(Exception e){
            Toast.makeText(getApplicationContext(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();

        }


    }
    /**
     * Opens a dialog with a Spinner of the years resource; on search it checks that at least one
     * Students row has that school_year before opening Show_School_Years with the year under the
     * myschool extra.
     */
    private void search_school_year() {
        AlertDialog.Builder mybuilder=new AlertDialog.Builder(Show_Data.this);
        LayoutInflater inflater=getLayoutInflater();
        View myview=inflater.inflate(R.layout.get_years,null);
        mybuilder.setView(myview);
        mybuilder.setTitle(getResources().getString(R.string.group_data2));
        mybuilder.setCancelable(false);

        final AlertDialog mdialog=mybuilder.create();
        mdialog.show();
        // Although the builder made the dialog non-cancelable, touching outside it still closes
        // it.
        mdialog.setCanceledOnTouchOutside(true);
        btn_dialog_serial_search2=(Button)myview.findViewById(R.id.btn_dialog_serial_search2);
        ed_dialog_serial_search2=(Spinner) myview.findViewById(R.id.ed_dialog_serial_search2);
        tv_dialog_serial_forget2=(TextView) myview.findViewById(R.id.tv_dialog_serial_forget2);
        btn_dialog_serial_cancel2=(Button)myview.findViewById(R.id.btn_dialog_serial_cancel2);

        myyears_school= getResources().getStringArray(R.array.years);
        adapter3 = new ArrayAdapter<String>(Show_Data.this,android.R.layout.simple_spinner_item,myyears_school);
        ed_dialog_serial_search2.setPrompt(getResources().getString(R.string.choose_group).toString());
        adapter3.setDropDownViewResource(R.layout.spinner_textview);
        ed_dialog_serial_search2.setAdapter(adapter3);

        btn_dialog_serial_search2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                {
                    // The trimmed year label is used both as the query value and as the extra
                    // passed on.
                    str_search=ed_dialog_serial_search2.getSelectedItem().toString().trim();

                    // Reset to the empty-string sentinel so a value left over from an earlier
                    // search cannot count as a match.
                    srt_gserial="".toString().trim();
                    // Filters Students where school_year equals the chosen year; the loop keeps
                    // overwriting srt_gserial, so it ends holding column 0 of the last row.
                    Cursor searchyear= mydb.selectAll("Students","school_year",str_search);
                    if (searchyear.moveToFirst()){
                        do {
                            srt_gserial= searchyear.getString(0);

                        }while (searchyear.moveToNext());
                    }
                    // Closed before branching, so neither outcome leaves the cursor open.
                    searchyear.close();

                    // Still holding the sentinel means no row matched: the must_serial_3 toast is
                    // shown and the dialog stays open for another choice.
                    if (srt_gserial=="".toString().trim())
                    {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.must_serial_3).toString(), Toast.LENGTH_SHORT).show();
                    }
                    // A match opens Show_School_Years with the year string, not the value read
                    // from the row, and then closes the dialog.
                    if (srt_gserial!="".toString().trim()){
                        Intent intent=new Intent(Show_Data.this, Show_School_Years.class);
                        intent.putExtra("myschool",str_search);
                        startActivity(intent);
                        mdialog.dismiss();

                    }

                }
            }
        });

        btn_dialog_serial_cancel2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    mdialog.dismiss();
            }
        });
        // This link opens the full group list and closes the dialog.
        tv_dialog_serial_forget2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    Intent intent=new Intent(Show_Data.this, ALL_Stud_Groups.class);
                    startActivity(intent);
                    mdialog.dismiss();

                }
        });




    }

    /**
     * Opens a dialog whose Spinner lists the NAME values from mydb.select_distinct(); on search it
     * looks up the group serial for the chosen name and opens Show_Group with that serial under
     * the myserial extra.
     */
    private void search_group() {

        AlertDialog.Builder mybuilder=new AlertDialog.Builder(Show_Data.this);
        LayoutInflater inflater=getLayoutInflater();
        View myview=inflater.inflate(R.layout.get_serial,null);
        mybuilder.setView(myview);
        mybuilder.setTitle(getResources().getString(R.string.group_data));
        mybuilder.setCancelable(false);

        final AlertDialog mdialog=mybuilder.create();
        mdialog.show();
        mdialog.setCanceledOnTouchOutside(true);
        btn_dialog_serial_search=(Button)myview.findViewById(R.id.btn_dialog_serial_search);
        ed_dialog_serial_search=(Spinner) myview.findViewById(R.id.ed_dialog_serial_search2);
        tv_dialog_serial_forget=(TextView) myview.findViewById(R.id.tv_dialog_serial_forget);
        btn_dialog_serial_cancel=(Button)myview.findViewById(R.id.btn_dialog_serial_cancel);

        // The list is rebuilt from the database on every open, so groups added since the last open
        // appear.
        ArrayList<String> listofnames=new ArrayList<String>();
        Cursor searchstgroup = mydb.select_distinct();
        while (searchstgroup.moveToNext())
        {
            listofnames.add(searchstgroup.getString(searchstgroup.getColumnIndexOrThrow("NAME")));
        }
        searchstgroup.close();
        adapter2 = new ArrayAdapter<String>(Show_Data.this,android.R.layout.simple_spinner_item,listofnames);
        ed_dialog_serial_search.setPrompt(getResources().getString(R.string.choose_group).toString());

        adapter2.setDropDownViewResource(R.layout.spinner_textview);
        ed_dialog_serial_search.setAdapter(adapter2);
        ed_dialog_serial_search.setSelected(true);
        // An empty query result leaves the Spinner with no selection, so the nul3 toast tells the
        // user at once that there is nothing to choose.
        if (ed_dialog_serial_search.getSelectedItem()==null)
        {
            Toast.makeText(getApplicationContext(),getResources().getString(R.string.nul3),Toast.LENGTH_SHORT).show();
        }

        btn_dialog_serial_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Any exception in the lookup, such as pressing search with no groups listed, is
                // reported with the generic nul4 toast.
                try {

                    str_search=ed_dialog_serial_search.getSelectedItem().toString().trim();
                    ed_dialog_serial_search.setSelected(true);
                    if (ed_dialog_serial_search.getSelectedItem()==null)
                    {
                        Toast.makeText(getApplicationContext(),getResources().getString(R.string.nul3),Toast.LENGTH_SHORT).show();
                    }

                    srt_gserial="".toString().trim();
                    // Reads column 0 of each row returned for the name; when several rows come
                    // back, the last one's serial wins.
                    Cursor getgserial= mydb.getGroupserialByName2(str_search);
                    if (getgserial.moveToFirst()){
                        do {
                            srt_gserial= getgserial.getString(0);

                        }while (getgserial.moveToNext());
                    }
                    getgserial.close();
                    if (srt_gserial=="".toString().trim())
                    {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.must_serial_2).toString(), Toast.LENGTH_SHORT).show();
                    }
                    // Unlike the year search, the serial that was found is passed on, under the
                    // myserial key.
                    if (srt_gserial!="".toString().trim()){
                        Intent intent=new Intent(Show_Data.this, Show_Group.class);
                        intent.putExtra("myserial",srt_gserial);
                        startActivity(intent);
                        mdialog.dismiss();

                    }

                }catch (Exception e){
                    Toast.makeText(getApplicationContext(),getResources().getString(R.string.nul4),Toast.LENGTH_SHORT).show();

                }


            }
        });

        btn_dialog_serial_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mdialog.dismiss();

            }
        });
        tv_dialog_serial_forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens ALL_Groups instead of searching, and closes the dialog.
                Intent intent=new Intent(Show_Data.this,ALL_Groups.class);
                startActivity(intent);
                mdialog.dismiss();

            }
        });



    }

    /**
     * Fills a Spinner with the name column of every Students row and, on search, confirms a row
     * exists for the chosen name before opening Main_Frag_Stud with the name under the sname
     * extra.
     */
    private void search_student() {

        AlertDialog.Builder mybuilder=new AlertDialog.Builder(Show_Data.this);
        LayoutInflater inflater=getLayoutInflater();
        View myview=inflater.inflate(R.layout.alert_stud_search,null);
        mybuilder.setView(myview);
        mybuilder.setTitle(getResources().getString(R.string.stud_data));
        mybuilder.setCancelable(false);

        final AlertDialog mdialog=mybuilder.create();
        mdialog.show();
        mdialog.setCanceledOnTouchOutside(true);
        btn_dialog_name_search=(Button)myview.findViewById(R.id.btn_dialog_name_search);
        btn_dialog_name_cancel=(Button)myview.findViewById(R.id.btn_dialog_name_cancel);
        AUTO_dialog_name_search=(Spinner) myview.findViewById(R.id.AUTO_dialog_name_search);

        ArrayList<String> studentname=new ArrayList<String>();
        Cursor getname = mydb.selectAllfortable("Students");
        while (getname.moveToNext())
        {
            studentname.add(getname.getString(getname.getColumnIndexOrThrow("name")));
        }
        getname.close();
        // Alternate row colours in the drop-down list
        ArrayAdapter adapter22 = new ArrayAdapter<String>(Show_Data.this,android.R.layout.simple_spinner_item,studentname){
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // super builds or recycles the row view from spinner_item22; the cast below
                // requires that layout's root to be a TextView.
                View myview=super.getDropDownView(position, convertView, parent);
                TextView mytv=(TextView) myview;
                // Odd positions get one orange shade and even positions, starting at 0, the other;
                // for example, the third name, at position 2, takes the even colour.
                if (position%2==1)
                {
                    mytv.setBackgroundColor(Color.parseColor("#FFF9A600"));
                }
                else
                {
                    mytv.setBackgroundColor(Color.parseColor("#FFE49200"));
                }
                return myview;
            }
        };
        AUTO_dialog_name_search.setPrompt(getResources().getString(R.string.choose_stud).toString());
        adapter22.setDropDownViewResource(R.layout.spinner_item22);
        AUTO_dialog_name_search.setAdapter(adapter22);
        AUTO_dialog_name_search.setSelected(true);
        // With no students the Spinner has no selection, so the nul1 toast is shown as soon as the
        // dialog opens.
        if (AUTO_dialog_name_search.getSelectedItem()==null)
        {
            Toast.makeText(getApplicationContext(),getResources().getString(R.string.nul1),Toast.LENGTH_SHORT).show();
        }
        btn_dialog_name_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exceptions here, for example when pressing search with an empty list, end in the
                // nul2 toast.
                try {
                    str_search = AUTO_dialog_name_search.getSelectedItem().toString().trim();
                    AUTO_dialog_name_search.setSelected(true);
                    if (AUTO_dialog_name_search.getSelectedItem() == null) {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.nul1), Toast.LENGTH_SHORT).show();
                    }

                    srt_gserial = "".toString().trim();
                    // Holds the same value as str_search; it drives both the query and the extra.
                    srt_getname = AUTO_dialog_name_search.getSelectedItem().toString().trim();
                    srt_gserial = "".toString().trim();

                    // Used only as an existence check: the value read from column 0 is not passed
                    // on.
                    Cursor getgserial = mydb.selectAll("Students","name", srt_getname);
                    if (getgserial.moveToFirst()) {
                        do {
                            srt_gserial = getgserial.getString(0);

                        } while (getgserial.moveToNext());
                    }
                    getgserial.close();
                    if (srt_gserial == "".toString().trim()) {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.Main_student_toast), Toast.LENGTH_SHORT).show();
                    }
                    if (srt_gserial != "".toString().trim()) {
                        Intent intent = new Intent(Show_Data.this, Main_Frag_Stud.class);
                        // The next activity receives the student's name, not a serial or an id.
                        intent.putExtra("sname", srt_getname);
                        startActivity(intent);
                        mdialog.dismiss();

                    }
                }catch (Exception e){
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.nul2), Toast.LENGTH_SHORT).show();
                }
            }
        });
        btn_dialog_name_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mdialog.dismiss();
            }
        });


    }

    // Shows a random phrase in an animated dialog that closes itself shortly after
    private void myzakr() {

        // Wrapped so that a layout or animation failure costs only a toast during startup.
        try {
            AlertDialog.Builder mybuilder=new AlertDialog.Builder(Show_Data.this);
            LayoutInflater inflater=getLayoutInflater();
            View myview=inflater.inflate(R.layout.zaker,null);
            mybuilder.setView(myview);

            mybuilder.setCancelable(false);

            final AlertDialog mdialog=mybuilder.create();

            mdialog.setCanceledOnTouchOutside(true);
            mdialog.show();

            // Eight phrases; nextInt(length) picks an index from 0 to 7 with equal chance.
            final String [] myzakr = { " سبحان الله", " الحمد لله", " لا اله الا الله", "الله أكبر ",
                    " سبحان الله وبحمده", " سبحان الله العظيم", " استغفر الله العظيم", " صلى الله على محمد" };
            int rnd = new Random().nextInt(myzakr.length);

            String myphrase= myzakr[rnd];
            AnimatedTextView animatedTextView =(AnimatedTextView) myview.findViewById(R.id.strokeTextView);
            animatedTextView.setText(myphrase.toString());

            // Both animators run at the same time on the same view; only the italic one is given
            // an explicit 1000 ms duration.
            animatedTextView.createStrokeAnimator( 0.05f).start();
            animatedTextView.createItalicAnimator( 0.4f).setDuration(1000).start();

            // The Handler is created on the main thread in onCreate, so the dismiss runs on the UI
            // thread 1200 ms later, after the 1000 ms italic animation; touching outside can close
            // the dialog sooner.
            new Handler().postDelayed(new Runnable()
            {
                public void run() {
                    mdialog.dismiss();

                }
            },1200);



        }catch (Exception e){
            Toast.makeText(getApplicationContext(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Back opens Data_Operations instead of the default action; super is not called, so this
     * activity is not finished and stays beneath the new one.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(), Data_Operations.class));
    }
}
