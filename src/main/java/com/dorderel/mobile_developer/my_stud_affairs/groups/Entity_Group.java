/*
 * Mutable holder for one group record whose nine values are all kept as strings, with a getter and
 * setter for each. The two constructors differ only in whether gtime2 and gcount are filled.
 */
package com.dorderel.mobile_developer.my_stud_affairs.groups;

public class Entity_Group {

    private String gid;
    private String gserial;

    private String gname;
    private String gyear;
    private String gstudents;

    private String gplace;
    private String gtime;
    private String gtime2;

    private String gcount;


    /**
     * Leaves every field null, so callers must fill the record through the setters before reading
     * it.
     */
    public Entity_Group() {

    }

    /**
     * Sets seven fields and leaves gtime2 and gcount null, so getGtime2 and getGcount return null
     * for records built this way unless their setters are called later.
     */
    public Entity_Group(String gid, String gserial, String gname, String gyear, String gstudents, String gplace, String gtime)
    {
        this.gid = gid;
        this.gserial = gserial;

        this.gname = gname;
        this.gyear = gyear;
        this.gstudents = gstudents;

        this.gplace = gplace;
        this.gtime = gtime;

    }

    /**
     * Stores all nine arguments exactly as given, in parameter order, without checking them for
     * null, blank or format.
     */
    public Entity_Group(String gid, String gserial, String gname, String gyear, String gstudents, String gplace, String gtime, String gtime2, String gcount) {
        this.gid = gid;
        this.gserial = gserial;

        this.gname = gname;
        this.gyear = gyear;
        this.gstudents = gstudents;

        this.gplace = gplace;
        this.gtime = gtime;
        this.gtime2 = gtime2;
        this.gcount = gcount;
    }


    public String getGtime2() {
        return gtime2;
    }

    public void setGtime2(String gtime2) {
        this.gtime2 = gtime2;
    }

    public String getGcount() {
        return gcount;
    }

    public void setGcount(String gcount) {
        this.gcount = gcount;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getGserial() {
        return gserial;
    }

    public void setGserial(String gserial) {
        this.gserial = gserial;
    }

    public String getGname() {
        return gname;
    }

    public void setGname(String gname) {
        this.gname = gname;
    }

    public String getGyear() {
        return gyear;
    }

    public void setGyear(String gyear) {
        this.gyear = gyear;
    }

    public String getGstudents() {
        return gstudents;
    }

    public void setGstudents(String gstudents) {
        this.gstudents = gstudents;
    }

    public String getGplace() {
        return gplace;
    }

    public void setGplace(String gplace) {
        this.gplace = gplace;
    }

    public String getGtime() {
        return gtime;
    }

    public void setGtime(String gtime) {
        this.gtime = gtime;
    }

}
