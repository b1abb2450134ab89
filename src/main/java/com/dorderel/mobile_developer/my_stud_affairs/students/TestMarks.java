/*
 * Lists in a RecyclerView the marks rows stored for one fixed student name. Each row becomes an
 * Entity_Marks filled from its month_number, STUDENT_MARK and EVAL columns and handed to
 * Adapter_For_Marks in a vertical linear list.
 */
package com.dorderel.mobile_developer.my_stud_affairs.students;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.dorderel.mobile_developer.my_stud_affairs.DataBaseSQLite.DB_Helper;
import com.dorderel.mobile_developer.my_stud_affairs.R;
import com.dorderel.mobile_developer.my_stud_affairs.marks.Adapter_For_Marks;
import com.dorderel.mobile_developer.my_stud_affairs.marks.Entity_Marks;

import java.util.ArrayList;

public class TestMarks extends AppCompatActivity {
    RecyclerView rec_frag_marks_test;
    /**
     * Rows accumulate here; supply runs once from onCreate, so the list starts empty.
     */
    ArrayList<Entity_Marks> list_mark = new ArrayList<>();
    Entity_Marks entity_marks;
    DB_Helper mydb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_marks);
        mydb = new DB_Helper(TestMarks.this);
        rec_frag_marks_test = (RecyclerView) findViewById(R.id.rec_frag_marks_test);
        supply();
    }

    public void supply() {
        try {
            // Only rows whose NAME column equals this fixed name are read; with none, the list
            // shows no items.
            Cursor crs = mydb.selectAll("marks", "NAME", "Sample Student");
            while (crs.moveToNext()) {
                // A new object per row is needed, because reusing one would make every list entry
                // refer to the values of the last row.
                entity_marks = new Entity_Marks();
                entity_marks.setTest_number(crs.getString(crs.getColumnIndex("month_number")));
                entity_marks.setStudent_mark(crs.getString(crs.getColumnIndex("STUDENT_MARK")));
                entity_marks.setEval(crs.getString(crs.getColumnIndex("EVAL")));
                list_mark.add(entity_marks);
            }
            crs.close();
            // The adapter is attached only after all rows are read, so the whole list appears at
            // once.
            Adapter_For_Marks adapt_frag_mark = new Adapter_For_Marks(TestMarks.this, list_mark);
            rec_frag_marks_test.setLayoutManager(new LinearLayoutManager(TestMarks.this));
            rec_frag_marks_test.setItemAnimator(new DefaultItemAnimator());
            rec_frag_marks_test.setAdapter(adapt_frag_mark);
        } catch (Exception ex) {
            // Any failure while reading or binding shows the exception message, and no rows are
            // displayed because the adapter is set only at the end.
            Toast.makeText(TestMarks.this, ex.getMessage().toString(), Toast.LENGTH_SHORT).show();
        }

    }
}
