/*
 * Names the groups table and its columns and assembles a CREATE TABLE statement from them, giving
 * the same schema that DB_Helper.onCreate writes for groups.
 */
package com.dorderel.mobile_developer.my_stud_affairs.DataBaseSQLite;

public class Groups {


    public static final String TABLE_NAME = "groups";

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
     * Differs from Group_Backup.CREATE_GROUP_TABLE_Backup only in TABLE_NAME, so both tables
     * accept the same column names and values.
     */
    public static final String CREATE_GROUP_TABLE = "CREATE TABLE " + TABLE_NAME + " ( "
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
