/*
 * Gives the SQLite schema of the marks table as static strings: the table name, the column names
 * and the CREATE statement.
 */
package com.dorderel.mobile_developer.my_stud_affairs.DataBaseSQLite;

public class Marks{

    public static final String TABLE_NAME = "marks";

    public static  final  String ID = "id";
    public static  final  String SERIAL = "SERIAL";
    public static  final  String NAME = "NAME";


    public static final String STUDENT_MARK = "STUDENT_MARK";
    public static final String EVAL = "EVAL";
    public static final String SCHOOL_YEAR = "school_year";
    public static final String MONTH_NUMBER = "month_number";

    /**
     * The mixed case matches the DDL. SQLite column names are case-insensitive, so MyGROUP and
     * mygroup name the same column.
     */
    public static final String MYGROUP = "MyGROUP";


    public static final String CREATE_MARKS_TABLE = "CREATE TABLE marks ( id INTEGER PRIMARY KEY AUTOINCREMENT ,  SERIAL TEXT , school_year TEXT   , month_number TEXT , NAME  TEXT  ,      STUDENT_MARK  TEXT , EVAL   TEXT  ,  MyGROUP  TEXT   );";
}
