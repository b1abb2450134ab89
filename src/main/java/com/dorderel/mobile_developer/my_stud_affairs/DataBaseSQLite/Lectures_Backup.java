/*
 * Mirrors the lectures schema for a table named lectures_backup, with identical column names and
 * types and only the table name differing.
 */
package com.dorderel.mobile_developer.my_stud_affairs.DataBaseSQLite;

public class Lectures_Backup {
    public static final String TABLE_NAME = "lectures_backup";

    public static  final  String ID = "id";
    public static  final  String NAME = "NAME";
    public static  final  String SERIAL = "serial";
    public static  final  String NUMBER = "NUMBER";

    public static final String SCHOOL_YEAR = "school_year";
    public static final String LEC_NUMBER = "LEC_NUMBER";
    public static final String ATTEND = "attend";

    public static final String MYGROUP = "mygroup";
    public static final String MYMONTH = "mymonth";
    public static final String ABS = "ABS";

    /**
     * The column list and order match the lectures statement exactly. The table name is a literal,
     * not TABLE_NAME, so the two must be edited together by hand.
     */
    public static final String CREATE_LECTURE_TABLE_BACKUP = "CREATE TABLE lectures_backup ( id INTEGER PRIMARY KEY AUTOINCREMENT ,  serial TEXT , LEC_NUMBER TEXT   , attend TEXT , NAME  TEXT  ,      NUMBER  TEXT , ABS   TEXT  ,  school_year  TEXT  , mygroup   TEXT   ,  mymonth  TEXT );";

}
