/*
 * Robolectric tests for Delete_Stud: choosing a student by spinner position shows their year and
 * group, confirming removes that student's rows from Students, lectures, marks and groups, and
 * cancelling keeps everything. StudentSteps' seed supplies the data; the expected rows show Ali,
 * Omar and Sami, with Ali and Omar in G1 and Sami in no group.
 */
package com.dorderel.mobile_developer.my_stud_affairs.students;

import static com.dorderel.mobile_developer.my_stud_affairs.students.StudentSteps.*;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.Spinner;
import android.widget.TextView;

import com.dorderel.mobile_developer.my_stud_affairs.R;
import com.dorderel.mobile_developer.my_stud_affairs.Steps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeleteStudTest {

    private static String shown(Activity delete, int id) {
        return ((TextView) delete.findViewById(id)).getText().toString();
    }

    /**
     * The position indexes the spinner's students; idle after the selection lets its listener run
     * before the show button is pressed.
     */
    private static void show(Activity delete, int position) {
        ((Spinner) delete.findViewById(R.id.sp_gp_del_search_number)).setSelection(position);
        idle();
        delete.findViewById(R.id.btn_delete_show).performClick();
        idle();
    }

    /** Shows the year and group, then removes the student from all four tables, only them. */
    @Test
    public void deletesStudentEverywhere() {
        seed();
        Activity delete = Steps.press(studentsMenu(), R.id.btn_main_student_delete, Delete_Stud.class);
        show(delete, 0);
        assertEquals(YEARS[2], shown(delete, R.id.tv_delete_year));
        assertEquals("G1", shown(delete, R.id.tv_delete_name));
        delete.findViewById(R.id.btn_delete_delete).performClick();
        answerYes();
        // The toast is exist18, two spaces, then the deleted name.
        assertEquals(text(R.string.exist18) + "  Ali", toast());
        assertRows("Omar;Sami;", "select name from Students");
        assertRows("Omar;", "select NAME from lectures");
        assertRows("Omar;", "select NAME from marks");
        // Only Ali's groups row is gone; Omar's G1 row stays.
        assertRows("G1|Omar;", "select NAME, students from groups");
        // Showing position 0 again finds no student, and the screen reports stud_no_exist.
        show(delete, 0);
        assertEquals(text(R.string.stud_no_exist), toast());
    }

    /** Cancelling deletes nothing; a student in no group shows no group, not the last one shown. */
    @Test
    public void cancelKeepsAndNoGroupShowsEmpty() {
        seed();
        Activity delete = Steps.press(studentsMenu(), R.id.btn_main_student_delete, Delete_Stud.class);
        show(delete, 0);
        delete.findViewById(R.id.btn_delete_delete).performClick();
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(text(R.string.exist19), toast());
        assertRows("Ali;Omar;Sami;", "select name from Students");
        // Position 2 is Sami, who is in no group, so the group field must be empty, not left at
        // Ali's G1.
        show(delete, 2);
        assertEquals(YEARS[4], shown(delete, R.id.tv_delete_year));
        assertEquals("", shown(delete, R.id.tv_delete_name));
    }
}
