/*
 * Declares the Students table schema as static constants. The class is abstract and has no
 * instance members, so it only serves to hold these names.
 */
package com.dorderel.mobile_developer.my_stud_affairs.DataBaseSQLite;

public   abstract  class Students  {
    public static final String TABLE_NAME = "Students";

    public static  final  String ID = "id";
    public static  final  String NAME = "name";
    public static  final  String SERIAL = "serial";

    public static final String SCHOOL_YEAR = "school_year";



    public static final String STUDENT_PHONE = "student_phone";
    public static final String PARENT_PHONE = "parent_phone";



    /**
     * serial is UNIQUE, so inserting a second student with an existing serial fails with a
     * constraint error.
     */
    public static final String CREATE_STUDENT_TABLE = "CREATE TABLE Students ( id INTEGER PRIMARY KEY AUTOINCREMENT ,   name TEXT , serial TEXT  UNIQUE   , student_phone  TEXT , parent_phone  TEXT ,  school_year  TEXT  );";
}
