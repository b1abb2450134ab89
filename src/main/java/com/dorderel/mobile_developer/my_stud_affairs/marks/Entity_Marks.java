/*
 * Holds one mark record as plain strings: id, serial, student name, school year, test number, the
 * mark, an evaluation and a group. Adapter_For_Marks reads test_number, student_mark and eval to
 * fill a row. Adapter_Year_Marks reads name and student_mark, and passes name on when a row is
 * tapped. No field is checked or converted, so marks and numbers stay in whatever text form the
 * caller supplies.
 */
package com.dorderel.mobile_developer.my_stud_affairs.marks;

public class Entity_Marks {
    /**
     * Every field is a String, including the mark and the test number, so sorting or adding them
     * needs parsing by the caller.
     */
    private String id, serial, name, school_year, test_number, student_mark, eval, mygroup;

    /**
     * Leaves every field null until the setters are called.
     */
    public Entity_Marks() {
    }

    /**
     * Leaves mygroup null, so getMygroup returns null for records built with this constructor.
     */
    public Entity_Marks(String id, String serial, String name, String school_year, String test_number, String student_mark, String eval) {
        this.id = id;
        this.serial = serial;
        this.name = name;
        this.school_year = school_year;
        this.test_number = test_number;
        this.student_mark = student_mark;
        this.eval = eval;
    }

    /**
     * Same as the seven-argument constructor, and also sets the group.
     */
    public Entity_Marks(String id, String serial, String name, String school_year, String test_number, String student_mark, String eval, String mygroup) {
        this.id = id;
        this.serial = serial;
        this.name = name;
        this.school_year = school_year;
        this.test_number = test_number;
        this.student_mark = student_mark;
        this.eval = eval;
        this.mygroup = mygroup;
    }

    public String getMygroup() {
        return mygroup;
    }

    public void setMygroup(String mygroup) {
        this.mygroup = mygroup;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSchool_year() {
        return school_year;
    }

    public void setSchool_year(String school_year) {
        this.school_year = school_year;
    }

    public String getTest_number() {
        return test_number;
    }

    public void setTest_number(String test_number) {
        this.test_number = test_number;
    }

    public String getStudent_mark() {
        return student_mark;
    }

    public void setStudent_mark(String student_mark) {
        this.student_mark = student_mark;
    }

    public String getEval() {
        return eval;
    }

    public void setEval(String eval) {
        this.eval = eval;
    }
}
