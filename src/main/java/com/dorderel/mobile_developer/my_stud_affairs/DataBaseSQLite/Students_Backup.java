/*
 * Repeats the Students schema under the name Students_backup, keeping the same columns and types.
 */
package com.dorderel.mobile_developer.my_stud_affairs.DataBaseSQLite;

public class Students_Backup {
    public static final String TABLE_NAME = "Students_backup";
    public static  final  String ID = "id";
    public static  final  String NAME = "name";
    public static  final  String SERIAL = "serial";
    public static final String SCHOOL_YEAR = "school_year";
    public static final String STUDENT_PHONE = "student_phone";
    public static final String PARENT_PHONE = "parent_phone";
    /**
     * Keeps the UNIQUE constraint on serial, so the backup table also rejects a second row with an
     * existing serial.
     */
    public static final String CREATE_STUDENT_TABLE_BACKUP = "CREATE TABLE Students_backup ( id INTEGER PRIMARY KEY AUTOINCREMENT ,   name TEXT , serial TEXT  UNIQUE   , student_phone  TEXT , parent_phone  TEXT ,  school_year  TEXT  );";

}
