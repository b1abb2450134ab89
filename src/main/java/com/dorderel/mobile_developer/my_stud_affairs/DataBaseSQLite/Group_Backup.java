/*
 * Names the groups_backup table and its columns and assembles a CREATE TABLE statement from them,
 * with id as the AUTOINCREMENT key. The column names and TEXT types match groups_backup as
 * DB_Helper.onCreate creates it.
 */
package com.dorderel.mobile_developer.my_stud_affairs.DataBaseSQLite;

public class Group_Backup {


    public static final String TABLE_NAME = "groups_backup";

    public static final String ID = "id";
    public static final String SERIAL = "SERIAL";
    public static final String SCHOOL_YEAR = "school_year";
    public static final String STUDENTS = "students";
    public static final String NAME = "NAME";
    public static final String GROUP_PLACE = "group_place";
    public static final String GROUP_TIME = "group_time";
    public static final String GROUP_TIME2 = "group_time2";
    public static final String GROUP_COUNT = "group_count";


    /**
     * The concatenation yields a single statement ending in a semicolon; the extra spaces between
     * tokens make no difference to SQLite.
     */
    public static final String CREATE_GROUP_TABLE_Backup = "CREATE TABLE " + TABLE_NAME + " ( "
            + ID+ " INTEGER PRIMARY KEY AUTOINCREMENT" + " , " + " "
            + SERIAL + " TEXT , "
            + SCHOOL_YEAR + " TEXT , "
            + STUDENTS+ " TEXT ,   "
            + NAME+ "  TEXT ,  "
            + GROUP_PLACE+ "  TEXT  ,  "
            + GROUP_TIME+ "   TEXT  , "
            + GROUP_TIME2+ "  TEXT ,  "
            + GROUP_COUNT+ "  TEXT ); ";


}
