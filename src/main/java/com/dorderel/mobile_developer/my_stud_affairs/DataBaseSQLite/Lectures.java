/*
 * Holds the SQLite schema of the lectures table as static strings: the table name, the column
 * names and the CREATE statement built from those same names.
 */
package com.dorderel.mobile_developer.my_stud_affairs.DataBaseSQLite;

public class Lectures {

    public static final String TABLE_NAME = "lectures";

    public static  final  String ID = "id";
    public static  final  String NAME = "NAME";
    public static  final  String SERIAL = "serial";
    public static  final  String NUMBER = "NUMBER";
    public static final String LEC_NUMBER = "LEC_NUMBER";

    public static final String ATTEND = "attend";
    public static final String SCHOOL_YEAR = "school_year";

    public static final String MYGROUP = "mygroup";
    public static final String MYMONTH = "mymonth";
    public static final String ABS = "ABS";


    /**
     * All columns but the autoincrement id are TEXT. The table name is spelled out here rather
     * than taken from TABLE_NAME, so both must change together.
     */
    public static final String CREATE_LECTURE_TABLE = "CREATE TABLE lectures ( id INTEGER PRIMARY KEY AUTOINCREMENT ,  serial TEXT , LEC_NUMBER TEXT   , attend TEXT , NAME  TEXT  ,      NUMBER  TEXT , ABS   TEXT  ,  school_year  TEXT  , mygroup   TEXT   ,  mymonth  TEXT );";

}
