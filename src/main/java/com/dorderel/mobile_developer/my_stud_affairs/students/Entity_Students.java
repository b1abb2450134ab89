/*
 * A plain holder for one student's five String fields, filled through setters and read through
 * getters. student_phone and parent_phone have setters only, so this class gives no way to read
 * them back.
 */
package com.dorderel.mobile_developer.my_stud_affairs.students;

/**
 * Holds one student's fields, all as Strings, as DB_Helper and the data screens read them.
 */
public class Entity_Students {

    /**
     * serial is a String like the others, so no numeric check or ordering is applied to it here.
     */
    private String serial;
    private String name;
    private String school_year;
    private String student_phone;
    private String parent_phone;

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

    public void setStudent_phone(String student_phone) {
        this.student_phone = student_phone;
    }

    public void setParent_phone(String parent_phone) {
        this.parent_phone = parent_phone;
    }
}
