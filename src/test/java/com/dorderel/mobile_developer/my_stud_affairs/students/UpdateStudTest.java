/*
 * Seeds the students, opens the update screen from the students menu, and picks a student and a
 * year by spinner position. It then saves new phones and checks both the toast and the Students
 * table. A second save with a blank parent phone only goes through once the dialog is answered
 * yes.
 */
package com.dorderel.mobile_developer.my_stud_affairs.students;

import static com.dorderel.mobile_developer.my_stud_affairs.students.StudentSteps.*;
import static org.junit.Assert.assertEquals;

import android.widget.Spinner;

import com.dorderel.mobile_developer.my_stud_affairs.R;
import com.dorderel.mobile_developer.my_stud_affairs.Steps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpdateStudTest {

    /** The picked student's phones and year change; a blank phone is saved after asking. */
    @Test
    public void changesPhonesAndYear() {
        seed();
        // Position 1 of the name spinner must be Omar, since the check expects Omar's row changed
        // and Ali's untouched.
        Update_Stud update = Steps.press(studentsMenu(), R.id.btn_main_student_update, Update_Stud.class);
        ((Spinner) update.findViewById(R.id.ed_update_name)).setSelection(1);
        ((Spinner) update.findViewById(R.id.auto_com_update)).setSelection(7);
        idle();
        type(update, R.id.ed_update_st_phone, "099");
        type(update, R.id.ed_update_par_phone, "098");
        update.findViewById(R.id.btn_upade_data).performClick();
        idle();
        assertEquals(text(R.string.exist16), toast());
        assertRows("Ali|1|011|012|" + YEARS[2] + ";Omar|2|099|098|" + YEARS[7] + ";",
                "select name, serial, student_phone, parent_phone, school_year from Students"
                        + " where name in ('Ali', 'Omar')");

        type(update, R.id.ed_update_st_phone, "097");
        update.findViewById(R.id.btn_upade_data).performClick();
        idle();
        answerYes();
        // The empty parent_phone leaves nothing after the "|".
        assertRows("097|;", "select student_phone, parent_phone from Students where name = 'Omar'");
    }
}
