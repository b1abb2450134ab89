/*
 * Robolectric tests for adding students through Add_stud, reached from the students menu: rows
 * that are stored, input that is refused, and the question asked about a blank phone. They use
 * StudentSteps' add, answer and assertRows, then check the latest toast and the Students table;
 * assertRows expects each row's fields joined by | and each row ended by ;.
 */
package com.dorderel.mobile_developer.my_stud_affairs.students;

import static com.dorderel.mobile_developer.my_stud_affairs.students.StudentSteps.*;
import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.widget.EditText;

import com.dorderel.mobile_developer.my_stud_affairs.R;
import com.dorderel.mobile_developer.my_stud_affairs.Steps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddStudTest {

    /** From Open, students, add: the student is stored and the form is emptied. */
    @Test
    public void addsStudentsFromTheMenu() {
        Add_stud add = Steps.press(studentsMenu(), R.id.btn_main_student_add, Add_stud.class);
        // The last argument is a position in YEARS, so this student's school_year is expected to
        // be YEARS[2].
        add(add, "Ali", "1", "011", "012", 2);
        assertEquals(text(R.string.toast_saved), toast());
        add(add, "Omar", "2", "021", "022", 3);
        assertRows("Ali|1|011|012|" + YEARS[2] + ";Omar|2|021|022|" + YEARS[3] + ";",
                "select name, serial, student_phone, parent_phone, school_year from Students");
        // Only the name field is checked, and only after the second save.
        assertEquals("", ((EditText) add.findViewById(R.id.ed_add_name)).getText().toString());
    }

    /** A missing name or serial, a used serial and a used name are refused, and nothing is stored. */
    @Test
    public void refusesMissingAndUsedNameOrSerial() {
        Add_stud add = Steps.press(studentsMenu(), R.id.btn_main_student_add, Add_stud.class);
        add(add, "Ali", "1", "011", "012", 2);
        // An empty name and an empty serial both get exist8, and a serial or a name already stored
        // both get exist1, so the toast does not tell which field was at fault.
        add(add, "", "2", "021", "022", 2);
        assertEquals(text(R.string.exist8), toast());
        add(add, "Omar", "", "021", "022", 2);
        assertEquals(text(R.string.exist8), toast());
        add(add, "Omar", "1", "021", "022", 2);
        assertEquals(text(R.string.exist1), toast());
        add(add, "Ali", "2", "021", "022", 2);
        assertEquals(text(R.string.exist1), toast());
        // Only Ali's row exists, so none of the four refused attempts stored anything.
        assertRows("Ali|1;", "select name, serial from Students");
    }

    /** A blank phone asks first: cancel stores nothing, save stores the student with that phone blank. */
    @Test
    public void blankPhoneAsksFirst() {
        Add_stud add = Steps.press(studentsMenu(), R.id.btn_main_student_add, Add_stud.class);
        // The parent phone, the fourth argument, is blank, which raises a question; answering
        // negative gives exist4 and leaves the table empty.
        add(add, "Sami", "3", "031", "", 4);
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(text(R.string.exist4), toast());
        assertRows("", "select name from Students");
        add(add, "Sami", "3", "031", "", 4);
        // The same input again, answered yes this time, stores the row with parent_phone empty.
        answerYes();
        assertEquals(text(R.string.toast_saved), toast());
        assertRows("Sami|031||" + YEARS[4] + ";",
                "select name, student_phone, parent_phone, school_year from Students");
    }
}
