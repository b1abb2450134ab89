/*
 * A mutable holder for one lecture's attendance record, with every value stored as a String. It
 * can be filled through one of its constructors or field by field through the setters.
 * Show_Attendance uses the no-argument constructor plus setters to copy cursor columns into each
 * instance. Fields that a given constructor does not set stay null.
 */
package com.dorderel.mobile_developer.my_stud_affairs.Attendance;

public class Entity_Lecture {
    private String id;
    private String serial;
    private String name;
    private String school_year;
    private String lec_number;
    private String attend;
    private String abs;
    private String number_of_lec;
    private String mygroup;
    private String mymonth;
    /**
     * Public and also reachable through getData/setData. It holds the array reference it was
     * given, so later changes the caller makes to that array show through this object.
     */
    public String[] data;

    /**
     * Leaves every field null. Callers are expected to fill only the setters they need, as
     * Show_Attendance does from each cursor row.
     */
    public Entity_Lecture() {

    }

    /**
     * Sets the eight core fields; mygroup, mymonth and data stay null.
     */
    public Entity_Lecture(String id, String serial, String name, String school_year,
                          String lec_number, String attend, String abs,
                          String number_of_lec) {
        this.id = id;
        this.serial = serial;
        this.name = name;
        this.school_year = school_year;
        this.lec_number = lec_number;
        this.attend = attend;
        this.abs = abs;
        this.number_of_lec = number_of_lec;

    }

    /**
     * The argument order differs from the other constructors: lec_number comes before school_year.
     * Callers must follow this order or the two values land in each other's fields. id, mygroup,
     * mymonth and data stay null.
     */
    public Entity_Lecture(String serial, String name, String lec_number, String school_year,
                          String attend, String abs, String number_of_lec) {
        this.serial = serial;
        this.name = name;
        this.school_year = school_year;
        this.lec_number = lec_number;
        this.attend = attend;
        this.abs = abs;
        this.number_of_lec = number_of_lec;

    }

    /**
     * Stores the given array reference as is, and mymonth stays null.
     */
    public Entity_Lecture(String id, String serial, String name, String school_year,
                          String lec_number, String attend, String abs,
                          String number_of_lec, String mygroup, String[] data) {
        this.id = id;
        this.serial = serial;
        this.name = name;
        this.school_year = school_year;
        this.lec_number = lec_number;
        this.attend = attend;
        this.abs = abs;
        this.number_of_lec = number_of_lec;
        this.mygroup = mygroup;
        this.data = data;
    }

    /**
     * This differs from the previous constructor only in the type of its last parameter (String
     * here, String[] there). A literal null as the last argument is therefore ambiguous and won't
     * compile without a cast. data stays null here.
     */
    public Entity_Lecture(String id, String serial, String name, String school_year,
                          String lec_number, String attend, String abs,
                          String number_of_lec, String mygroup, String mymonth) {
        this.id = id;
        this.serial = serial;
        this.name = name;
        this.school_year = school_year;
        this.lec_number = lec_number;
        this.attend = attend;
        this.abs = abs;
        this.number_of_lec = number_of_lec;
        this.mygroup = mygroup;
        this.mymonth = mymonth;
    }

    public String getMymonth() {
        return mymonth;
    }

    public void setMymonth(String mymonth) {
        this.mymonth = mymonth;
    }

    public String getMygroup() {
        return mygroup;
    }

    public void setMygroup(String mygroup) {
        this.mygroup = mygroup;
    }

    /**
     * Returns the stored array itself, so callers can change its contents in place.
     */
    public String[] getData() {
        return data;
    }

    public void setData(String[] data) {
        this.data = data;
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

    public String getLec_number() {
        return lec_number;
    }

    public void setLec_number(String lec_number) {
        this.lec_number = lec_number;
    }

    public String getAttend() {
        return attend;
    }

    public void setAttend(String attend) {
        this.attend = attend;
    }

    public String getAbs() {
        return abs;
    }

    public void setAbs(String abs) {
        this.abs = abs;
    }

    public String getNumber_of_lec() {
        return number_of_lec;
    }

    public void setNumber_of_lec(String number_of_lec) {
        this.number_of_lec = number_of_lec;
    }
}
