/*
 * Creates and versions the app's SQLite file of students, lectures, marks, groups, their backup
 * copies and notes, and gives callers insert, update and delete helpers that take a table name,
 * plus fixed queries for each table. Most methods take the helper's cached writable connection
 * through getWritableDatabase and bind values as ? arguments. They either return an affected-row
 * count or hand back an open Cursor that the caller reads and closes. The check_ and getdata_
 * methods close their own cursors, and most getdata_ methods take an int that picks the sort
 * column. Every column except id is TEXT, so every ORDER BY here sorts as text.
 */
package com.dorderel.mobile_developer.my_stud_affairs.DataBaseSQLite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.dorderel.mobile_developer.my_stud_affairs.Attendance.Entity_Lecture;
import com.dorderel.mobile_developer.my_stud_affairs.groups.Entity_Group;
import com.dorderel.mobile_developer.my_stud_affairs.marks.Entity_Marks;
import com.dorderel.mobile_developer.my_stud_affairs.students.Entity_Students;

import java.util.ArrayList;

public class DB_Helper extends SQLiteOpenHelper {

    public static  final String DBLOCATION = "/data/data/com.example.mobile_developer.my_stud_affairs/databases/";
    /**
     * File name handed to SQLiteOpenHelper and resolved again by openDatabase, so both reach the
     * same file.
     */
    public static final String MYSTUDENTS = "students.db";
    /**
     * Kept so openDatabase can call getDatabasePath.
     */
    private Context mContext;
    /**
     * Shared handle set by openDatabase and insert; the other methods declare a local db that
     * hides this field.
     */
    private SQLiteDatabase db;

    public DB_Helper( Context context) {
        // Version 185 is stored in the file. When an installed file carries a lower number,
        // SQLiteOpenHelper calls onUpgrade on the next open, which wipes and rebuilds every table.
        super(context, MYSTUDENTS, null, 185);
        this.mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // Students.serial is UNIQUE, so a second row with the same serial is refused and insert
        // returns -1. The other tables have no constraint beyond the id key; the check_ methods
        // let callers test for an existing row first.
        db.execSQL("CREATE TABLE Students ( id INTEGER PRIMARY KEY AUTOINCREMENT" +
                " ,   name TEXT , serial TEXT  UNIQUE   , student_phone  TEXT , parent_phone  TEXT ,  school_year  TEXT  );");
      //=======================================================LECTURES ===============================
        db.execSQL("CREATE TABLE lectures ( id INTEGER PRIMARY KEY AUTOINCREMENT" +
                " ,  serial TEXT , LEC_NUMBER TEXT   , attend TEXT , NAME  TEXT  ," +
                "      NUMBER  TEXT , ABS   TEXT  ,  school_year  TEXT  , mygroup   TEXT   ,  mymonth  TEXT );");
//================================================MARKS=====================================================
        db.execSQL("CREATE TABLE marks ( id INTEGER PRIMARY KEY AUTOINCREMENT" +
                " ,  SERIAL TEXT , school_year TEXT   , month_number TEXT , NAME  TEXT  ," +
                "      STUDENT_MARK  TEXT , EVAL   TEXT  ,  MyGROUP  TEXT   );");
//==============================================GROUP===============================================================
        db.execSQL("CREATE TABLE groups ( id INTEGER PRIMARY KEY AUTOINCREMENT" +
                " ,  SERIAL TEXT , school_year TEXT , students TEXT ,  " +
                " NAME  TEXT ,  group_place  TEXT  ,  group_time   TEXT  , group_time2  TEXT ,  group_count  TEXT ); ");
        // ===================================================================================================//
        // MARKS_BACK
        db.execSQL("CREATE TABLE marks_backup ( id INTEGER PRIMARY KEY AUTOINCREMENT" +
                " ,  SERIAL TEXT , school_year TEXT   , month_number TEXT , NAME  TEXT  ," +
                "      STUDENT_MARK  TEXT , EVAL   TEXT  ,  MyGROUP  TEXT   );");
        // GROUP_BACK
        db.execSQL("CREATE TABLE groups_backup ( id INTEGER PRIMARY KEY AUTOINCREMENT" +
                " ,  SERIAL TEXT , school_year TEXT , students TEXT ,  " +
                " NAME  TEXT ,  group_place  TEXT  ,  group_time   TEXT  , group_time2  TEXT ,  group_count  TEXT ); ");
        // LEC_BACK
        db.execSQL("CREATE TABLE lectures_backup ( id INTEGER PRIMARY KEY AUTOINCREMENT" +
                " ,  serial TEXT , LEC_NUMBER TEXT   , attend TEXT , NAME  TEXT  ," +
                "      NUMBER  TEXT , ABS   TEXT  ,  school_year  TEXT  , mygroup   TEXT   ,  mymonth  TEXT );");
        // STUD_Back
        db.execSQL("CREATE TABLE Students_backup ( id INTEGER PRIMARY KEY AUTOINCREMENT" +
                " ,   name TEXT , serial TEXT  UNIQUE   , student_phone  TEXT , parent_phone  TEXT ,  school_year  TEXT  );");
        //===================================NOTES ==============================
        db.execSQL("CREATE TABLE notes ( id INTEGER PRIMARY KEY AUTOINCREMENT" +
                " ,   title TEXT , note_day TEXT     , our_date  TEXT  );");


    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1) {
        // Drops every table, backups included, so any version bump erases all stored data. The old
        // and new version numbers are not read.
        db.execSQL("DROP TABLE IF EXISTS Students");
        db.execSQL("DROP TABLE IF EXISTS lectures");
        db.execSQL("DROP TABLE IF EXISTS marks");
        db.execSQL("DROP TABLE IF EXISTS groups");
        // back
        db.execSQL("DROP TABLE IF EXISTS marks_backup");
        db.execSQL("DROP TABLE IF EXISTS groups_backup");
        db.execSQL("DROP TABLE IF EXISTS lectures_backup");
        db.execSQL("DROP TABLE IF EXISTS Students_backup");
        // note
        db.execSQL("DROP TABLE IF EXISTS notes");
        // Must follow the drops, because the CREATE TABLE statements in onCreate have no IF NOT
        // EXISTS and would fail on a table that still exists.
        onCreate(db);

    }
    public void openDatabase() {
        // getDatabasePath resolves the same file that SQLiteOpenHelper manages in the app's
        // databases directory.
        String dbPath = mContext.getDatabasePath(MYSTUDENTS).getPath();
        // Reuses the field while it is still open, so repeated calls do not stack connections.
        if (db != null && db.isOpen()) {
            return;
        }
        // OPEN_READWRITE without CREATE_IF_NECESSARY needs the file to exist already; otherwise
        // SQLiteDatabase.openDatabase throws.
        db = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);
    }
    // I-UD

    public   long insert (String table , String[]columns, String[]data ){

        // columns holds column names and data holds the values at the same index, so data must be at
        // least as long as columns. Returns the new row id, or -1 when SQLite rejects the row, for
        // example a duplicate Students.serial.
        try {
            // Overwrites the shared field with the helper's cached connection, replacing any
            // handle that openDatabase stored.
            db = getWritableDatabase();
            ContentValues cv=new ContentValues();

            for(int i=0; i<columns.length;i++) {
                // ContentValues is keyed by column name, so if a name appears twice in columns the
                // later value wins.
                cv.put(columns[i],data[i]);
            }
            // SQLiteDatabase.insert logs a constraint failure and returns -1 instead of throwing,
            // so the catch below does not see it.
            long row=db.insert(table, null,cv);

            return row;
        }catch (Exception e){

        }
        // Reached only when an exception escaped the block above, such as a null array or data
        // shorter than columns. The caller then receives 8.
        return 8;
    }

    /**
     * Sets columns[i] to data_Up[i] on every row of table whose column single equals set_where,
     * and returns the number of rows changed, 0 when none match. For example, update("Students",
     * {"name"}, {"B"}, "serial", "S1") runs UPDATE Students SET name = 'B' WHERE serial = 'S1'.
     * Only set_where is bound; table and single are pasted into the SQL and must be real
     * identifiers.
     */
    public  long update(String table , String [] columns   , String[] data_Up , String single ,String set_where){

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv=new ContentValues();

        for(int i=0; i<columns.length;i++) {
            cv.put(columns[i],data_Up[i]);
        }
        String cl =single + " = ?";
        String[] x = {set_where};
        long num=db.update(table, cv,cl, x);

        return num;
    }

    /**
     * Returns all columns of the rows where ColName equals value. The cursor starts before the
     * first row and the caller closes it. table_name and ColName are concatenated into the SQL and
     * only value is bound.
     */
    public Cursor selectAll(String table_name, String ColName  , String  value) {
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "select * from " +table_name +" where " + ColName +" =?";
        String[] x = {value};
        Cursor cursor = db.rawQuery(sql, x);
        return cursor;


    }
    /**
     * No WHERE and no ORDER BY, so every row comes back in whatever order SQLite returns it.
     */
    public Cursor selectAllfortable(String table_name) {
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "select * from  " +table_name +" ;";

        Cursor cursor = db.rawQuery(sql, null);
        return cursor;


    }

    /**
     * Returns how many rows were removed; 0 means nothing matched, not an error.
     */
    public long  delete (String table , String col  , String where) {

        SQLiteDatabase db=this.getWritableDatabase();

        String cl1=col+" = ?";
        String[] x1 = {where};
        long num1=  db.delete(table,cl1,x1);
        return num1;}

    /**
     * Runs exactly the same statement as delete.
     */
    public long  delete_BY_SERIAL(String table , String col  , String where) {

        SQLiteDatabase db=this.getWritableDatabase();

        String cl1=col+" = ?";
        String[] x1 = {where};
        long num1=  db.delete(table,cl1,x1);
        return num1;}

    /**
     * Both conditions must hold: col "NAME" with where "G1" and col2 "students" with where2 "S"
     * removes only rows matching both values.
     */
    public long  delete_BY_SERIAL2(String table , String col  , String where , String col2 , String where2) {

        SQLiteDatabase db=this.getWritableDatabase();

        String cl1=col+" = ? AND " + col2 + " =? ";
        String[] x1 = {where , where2};
        long num1=  db.delete(table,cl1,x1);
        return num1;}


    /**
     * SQLite ignores the case of identifiers, so NAME resolves to Students.name. Because serial is
     * UNIQUE, the cursor holds at most one row.
     */
    public Cursor getName(String serial ){
        SQLiteDatabase db=this.getWritableDatabase();
        String sql = "select NAME from Students where  serial  = ?  ";
        String [] x = {serial};
        Cursor cursor=db.rawQuery(sql,x);
        return cursor;
    }
    /**
     * The cursor's row count tells whether the name exists and how many students share it.
     */
    public Cursor getName2(String name  ){
        SQLiteDatabase db=this.getWritableDatabase();
        String sql = "select NAME from Students where  name  = ?  ";
        String [] x = {name};
        Cursor cursor=db.rawQuery(sql,x);
        return cursor;
    }
    /**
     * There is no DISTINCT, so NAME repeats once for each groups row carrying that SERIAL.
     */
    public Cursor getGroupNamebyserial(String serial ){
        SQLiteDatabase db=this.getWritableDatabase();
        String sql = "select   NAME  from groups where  SERIAL  = ?  ";
        String [] x = {serial};
        Cursor cursor=db.rawQuery(sql,x);
        return cursor;
    }
    public Cursor getGroupNamebyStud(String name ){
        SQLiteDatabase db=this.getWritableDatabase();
        String sql = "select  NAME from groups where  students  = ?  ";
        String [] x = {name};
        Cursor cursor=db.rawQuery(sql,x);
        return cursor;
    }
    /**
     * Filters on the students column; getGroupserialByName2 is the variant that filters on the
     * group NAME.
     */
    public Cursor getGroupserialByName(String name ){
        SQLiteDatabase db=this.getWritableDatabase();
        String sql = "select   SERIAL  from groups where  students  = ?  ";
        String [] x = {name};
        Cursor cursor=db.rawQuery(sql,x);
        return cursor;
    }

    public Cursor getGroupserialByName2(String name ){
        SQLiteDatabase db=this.getWritableDatabase();
        String sql = "select   SERIAL  from groups where  NAME  = ?  ";
        String [] x = {name};
        Cursor cursor=db.rawQuery(sql,x);
        return cursor;
    }
    /**
     * Returns one NAME for each lectures row with that NUMBER.
     */
    public Cursor getNameFromLectureNumber (String number ){
        SQLiteDatabase db=this.getWritableDatabase();
        String sql = "select   NAME  from lectures where  NUMBER  = ?  ";
        String [] x = {number};
        Cursor cursor=db.rawQuery(sql,x);
        return cursor;
    }

    /**
     * COUNT(*) always yields exactly one row, and moveToNext leaves the cursor on it, so the
     * caller reads getInt(0) without moving. A further moveToNext would step past the only row.
     * For example, three groups rows with SERIAL "G1" give a cursor sitting on 3, and no match
     * gives 0.
     */
    public Cursor getGroupCountBySerial(String serial) {
        SQLiteDatabase db=this.getWritableDatabase();
        String count="SELECT COUNT (*) FROM    groups  where  SERIAL  = ?  ";
        String [] x = {serial};
        Cursor mcursor=db.rawQuery(count,x);

        if(mcursor!=null && mcursor.getCount()!=0 ){
            mcursor.moveToNext();
        }

        return mcursor;

    }
    /**
     * Same as getGroupCountBySerial, but counts groups rows by NAME.
     */
    public Cursor getGroupCountByName(String name) {
        SQLiteDatabase db=this.getWritableDatabase();
        String count="SELECT COUNT (*) FROM    groups  where  NAME  = ?  ";
        String [] x = {name};
        Cursor mcursor=db.rawQuery(count,x);

        if(mcursor!=null && mcursor.getCount()!=0 ){
            mcursor.moveToNext();
        }

        return mcursor;

    }

    /**
     * DISTINCT collapses the groups rows that share a NAME, so each group name appears once.
     */
    public Cursor select_distinct(){
        SQLiteDatabase db=this.getWritableDatabase();
        String sql = "select   Distinct  NAME  from  groups";
        Cursor cursor=db.rawQuery(sql,null);
        return cursor;
    }
    /**
     * DISTINCT applies to the pair, so a name stored with two different SERIAL values appears
     * twice.
     */
    public Cursor select_distinct2(){
        SQLiteDatabase db=this.getWritableDatabase();
        String sql = "select   Distinct  NAME  ,  SERIAL   from   groups";
        Cursor cursor=db.rawQuery(sql,null);
        return cursor;
    }
    /**
     * Lists each NUMBER and LEC_NUMBER combination once across all rows of lectures.
     */
    public Cursor select_distinct3(){
        SQLiteDatabase db=this.getWritableDatabase();
        String sql = "select   Distinct  NUMBER  ,  LEC_NUMBER   from   lectures";
        Cursor cursor=db.rawQuery(sql,null);
        return cursor;
    }
    /**
     * DISTINCT over all seven columns drops rows that differ only in students, so a group's
     * details appear once as long as they match across its rows.
     */
    public Cursor select_distinct4(){
        SQLiteDatabase db=this.getWritableDatabase();
        String sql = "select   Distinct  NAME ,  school_year , SERIAL , group_count , group_place , group_time2 , group_time  from  groups";
        Cursor cursor=db.rawQuery(sql,null);
        return cursor;
    }
    /**
     * Same collapse as select_distinct4, limited to one school_year that is bound as a parameter.
     */
    public Cursor select_distinct5(String year){
        SQLiteDatabase db=this.getWritableDatabase();
        String sql = "select   Distinct  NAME ,  school_year , SERIAL , group_count , group_place , group_time2 , group_time , SERIAL  from  groups where  school_year  = ?  ";
        String [] x = {year};
        Cursor cursor=db.rawQuery(sql,x);
        return cursor;
    }

    /**
     * Returns full groups rows for one NAME and one student. check_Student_Exist_In_Group runs the
     * same filter but only reports whether a row exists.
     */
    public Cursor getGroupStudent(String name , String student  ){
        SQLiteDatabase db=this.getWritableDatabase();
        String sql = "select  *  from  groups  where  NAME = ?" +
                " AND " +
                "students = ? ";
        String [] x = {name , student };

        Cursor mcursor=db.rawQuery(sql,x);
        return mcursor;
    }

    /**
     * Empties the table but keeps its AUTOINCREMENT counter, so new ids continue after the old
     * maximum. The shared connection stays open, so a cursor opened before this call can still
     * be read.
     */
    public void deleteAll(String table) {
        SQLiteDatabase db = this.getWritableDatabase();
        // table is concatenated directly and must be an existing table name; unlike delete, no
        // count is returned.
        String deleteTable = "delete from " + table;
        db.execSQL(deleteTable);


    }


    /**
     * Matches by name, so students who share a name each give a row, while getYearBySerial matches
     * at most one row because serial is UNIQUE. SCHOOL_YEAR resolves to school_year since SQLite
     * ignores the case of identifiers.
     */
    public Cursor getYear(String name ){
        SQLiteDatabase db=this.getWritableDatabase();
        String sql = "select SCHOOL_YEAR from Students where  name  = ?  ";
        String [] x = {name};
        Cursor cursor=db.rawQuery(sql,x);
        return cursor;
    }
    public Cursor getYearBySerial(String serial ){
        SQLiteDatabase db=this.getWritableDatabase();
        String sql = "select SCHOOL_YEAR from Students where  serial  = ?  ";
        String [] x = {serial};
        Cursor cursor=db.rawQuery(sql,x);
        return cursor;
    }
    /**
     * Returns the marks rows where both SERIAL and month_number equal the arguments.
     */
    public Cursor getMonthMark(String serial , String month  ){
        SQLiteDatabase db=this.getWritableDatabase();
        String sql = "select  *  from  marks  where  SERIAL = ?" +
                " AND " +
                "month_number = ? ";
        String [] x = {serial , month };

        Cursor mcursor=db.rawQuery(sql,x);
        return mcursor;
    }
    /**
     * Returns every STUDENT_MARK stored for the serial, one per marks row, with no ORDER BY.
     */
    public Cursor getMark(String serial ){
        SQLiteDatabase db=this.getWritableDatabase();
        String sql = "select STUDENT_MARK from marks where  SERIAL  = ?  ";
        String [] x = {serial};
        Cursor cursor=db.rawQuery(sql,x);
        return cursor;
    }

    /**
     * week_number is compared with month_number; the cursor holds every mark of that period for
     * one MyGROUP.
     */
    public Cursor getGroupMarks(String week_number, String group_name) {
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "SELECT * FROM marks WHERE month_number = ? AND  MyGROUP = ?";
        String[] x = {week_number, group_name};
        return db.rawQuery(sql, x);
    }
    /**
     * Same period filter as getGroupMarks, narrowed by school_year instead of group.
     */
    public Cursor getYearMarks(String week_number, String schoolYear) {
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "SELECT * FROM marks WHERE month_number = ? AND  school_year = ?";
        String[] x = {week_number, schoolYear};
        return db.rawQuery(sql, x);
    }
    // true if a mark already exists for this month number and name
    public boolean check_MarkWithWeek(String weekNumber, String studentName) {
        // Closes the cursor before either return, so nothing stays open for the caller.
        SQLiteDatabase db = this.getWritableDatabase();

        String sql = "SELECT * FROM marks WHERE month_number = ? AND  NAME = ?";
        String[] x = {weekNumber, studentName};

        Cursor cursor = db.rawQuery(sql, x);
        if (cursor.getCount() > 0) {
            cursor.close();
            return true;
        }

        cursor.close();
        return false;
    }

    /**
     * Same pattern on lectures, matching the NUMBER and NAME pair that updateLecture and
     * get_Lecture_history also use.
     */
    public boolean check_Lecture_Exist(String weekNumber, String studentName) {
        SQLiteDatabase db = this.getWritableDatabase();

        String sql = "SELECT * FROM lectures WHERE NUMBER = ? AND  NAME = ?";
        String[] x = {weekNumber, studentName};

        Cursor cursor = db.rawQuery(sql, x);
        if (cursor.getCount() > 0) {
            cursor.close();
            return true;
        }

        cursor.close();
        return false;
    }


    /**
     * Matches on both NAME and students and closes its own cursor.
     */
    public boolean check_Student_Exist_In_Group(String groupName,String student) {
        SQLiteDatabase db = this.getWritableDatabase();

        String sql = "SELECT * FROM groups WHERE NAME = ? AND  students = ?";
        String[] x = {groupName , student};

        Cursor cursor = db.rawQuery(sql, x);
        if (cursor.getCount() > 0) {
            cursor.close();
            return true;
        }

        cursor.close();
        return false;
    }

    /**
     * Returns the rows that check_Lecture_Exist only counts; the caller closes this cursor.
     */
    public Cursor get_Lecture_history(String week_number, String name) {
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "SELECT * FROM lectures WHERE NUMBER = ? AND  NAME = ?";
        String[] x = {week_number, name};
        return db.rawQuery(sql, x);
    }


    /**
     * Builds the same two-condition WHERE as delete_BY_SERIAL2 and works on any table.
     */
    public long  deleteMark (String table , String col  , String where ,String col2  , String where2   ) {

        SQLiteDatabase db=this.getWritableDatabase();

        String cl1=col+" = ? AND " + col2 + " =? ";
        String[] x1 = {where , where2};
        long num1=  db.delete(table,cl1,x1);
        return num1;}

    public boolean isMasterEmpty(String tableName) {
        SQLiteDatabase db = this.getReadableDatabase();
        // queryNumEntries runs SELECT COUNT(*) on the table and returns a long; the cast to int
        // only matters past Integer.MAX_VALUE rows.
        int count = (int) DatabaseUtils.queryNumEntries(db, tableName);
        return count == 0;
    }
    // به يحدث الداتا باستخدام رقم المحاضره
    public long updateLecture(String table, String[] columns, String[] data_Up, String lectureNumber, String student) {
        // The table argument is not read. Rows of lectures where NUMBER equals lectureNumber and
        // NAME equals student are updated, and the count of changed rows is returned.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        for (int i = 0; i < columns.length; i++) {
            cv.put(columns[i], data_Up[i]);
        }
        String whereClause = "NUMBER = ? AND NAME = ?";
        String[] whereArgs = {lectureNumber, student};
        return db.update("lectures", cv, whereClause, whereArgs);
    }
    public long updateMarks (String table, String[] columns, String[] data_Up, String weekNumber, String student) {
        // Likewise leaves table unread and updates marks rows that match month_number and NAME; a
        // result of 0 means no mark exists for that pair.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        for (int i = 0; i < columns.length; i++) {
            cv.put(columns[i], data_Up[i]);
        }
        String whereClause = "month_number = ? AND NAME = ?";
        String[] whereArgs = {weekNumber, student};
        return db.update("marks", cv, whereClause, whereArgs);
    }
    /**
     * table_name is not read, so this always queries lectures. NUMBER is TEXT, so the order is
     * textual: "10" sorts before "2".
     */
    public Cursor selectAllOrderByNumber(String table_name, String ColName  , String  value) {
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "SELECT *  FROM lectures WHERE " + ColName +" = ?" + "    ORDER BY NUMBER COLLATE NOCASE ;";
        String[] x = {value};
        Cursor cursor = db.rawQuery(sql, x);
        return cursor;


    }

    // get all lectures info
    public ArrayList<Entity_Lecture> getdata_lec(int x )
    {

        // x picks the sort column: 1 serial, 2 NAME, 3 ABS, 4 school_year, each compared as
        // case-insensitive text. Only those four values assign cursor, so x must lie in 1..4.
        ArrayList<Entity_Lecture> lecture_data = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor=null;
        if (x==1){
            cursor = db.rawQuery("SELECT *  FROM lectures ORDER BY serial COLLATE NOCASE ;", null);}
        else if (x==2) {
            cursor=db.rawQuery("SELECT *  FROM lectures ORDER BY NAME COLLATE NOCASE ;", null);
        }
        else if (x==3) {
            cursor=db.rawQuery("SELECT *  FROM lectures ORDER BY ABS COLLATE NOCASE ;", null);
        }
        else if (x==4) {
            cursor=db.rawQuery("SELECT *  FROM lectures ORDER BY school_year COLLATE NOCASE ;", null);
        }

        // Only serial, NAME, ABS and school_year reach each Entity_Lecture. getColumnIndexOrThrow
        // throws if a column is missing from the row.
        while (cursor.moveToNext()){
            Entity_Lecture ac= new Entity_Lecture();
            String SERIAL = cursor.getString(cursor.getColumnIndexOrThrow("serial"));
            String NAME = cursor.getString(cursor.getColumnIndexOrThrow("NAME"));
            String ABS = cursor.getString(cursor.getColumnIndexOrThrow("ABS"));
            String SCHOOL_YEAR = cursor.getString(cursor.getColumnIndexOrThrow("school_year"));


            ac.setSerial(SERIAL);
            ac.setName(NAME);
            ac.setAbs(ABS);
            ac.setSchool_year(SCHOOL_YEAR);


            lecture_data.add(ac);
        }
        cursor.close();
        // Logs each ABS value under the tag Hellomo after the cursor is closed; this reads the
        // list, not the database.
        for (Entity_Lecture g : lecture_data) {
            Log.i("Hellomo", "" + g.getAbs());
        }
        return lecture_data;
    }
    // get mark info
    public ArrayList<Entity_Marks> getdata_mark(int x )
    {

        // x picks 1 SERIAL, 2 NAME, 3 month_number, 4 STUDENT_MARK, 5 EVAL or 6 school_year; other
        // values leave cursor null. Marks sort as text, so "10" comes before "9".
        ArrayList<Entity_Marks> mark_data = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor=null;
        if (x==1){
            cursor = db.rawQuery("SELECT *  FROM marks ORDER BY SERIAL COLLATE NOCASE ;", null);}
        else if (x==2) {
            cursor=db.rawQuery("SELECT *  FROM marks ORDER BY NAME COLLATE NOCASE ;", null);
        }
        else if (x==3) {
            cursor=db.rawQuery("SELECT *  FROM marks ORDER BY month_number COLLATE NOCASE ;", null);
        }
        else if (x==4) {
            cursor=db.rawQuery("SELECT *  FROM marks ORDER BY STUDENT_MARK COLLATE NOCASE ;", null);
        }
        else if (x==5) {
            cursor=db.rawQuery("SELECT *  FROM marks ORDER BY EVAL COLLATE NOCASE ;", null);
        }
        else if (x==6) {
            cursor=db.rawQuery("SELECT *  FROM marks ORDER BY school_year COLLATE NOCASE ;", null);
        }

        while (cursor.moveToNext()){
            Entity_Marks ac= new Entity_Marks();
            String SERIAL = cursor.getString(cursor.getColumnIndexOrThrow("SERIAL"));
            String NAME = cursor.getString(cursor.getColumnIndexOrThrow("NAME"));
            String MONTH_NUMBER = cursor.getString(cursor.getColumnIndexOrThrow("month_number"));
            String STUDENT_MARK = cursor.getString(cursor.getColumnIndexOrThrow("STUDENT_MARK"));
            String EVAL = cursor.getString(cursor.getColumnIndexOrThrow("EVAL"));
            String  SCHOOL_YEAR = cursor.getString(cursor.getColumnIndexOrThrow("school_year"));

            ac.setSerial(SERIAL);
            ac.setName(NAME);
            // month_number is stored in the entity's test number field.
            ac.setTest_number(MONTH_NUMBER);
            ac.setStudent_mark(STUDENT_MARK);
            ac.setEval(EVAL);
            ac.setSchool_year(SCHOOL_YEAR);

            mark_data.add(ac);
        }
        cursor.close();
        for (Entity_Marks g : mark_data) {
            Log.i("Hellomo", "" + g.getEval());
        }
        return mark_data;
    }
// get stud info
    public ArrayList<Entity_Students> getdata_stud(int x)
    {

        // x picks 1 serial, 2 name, 3 school_year, 4 student_phone or 5 parent_phone, and must lie
        // in 1..5 for cursor to be set. Phone numbers also sort as text, character by character.
        ArrayList<Entity_Students> stud_data = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor=null;
        if (x==1){
            cursor = db.rawQuery("SELECT *  FROM Students ORDER BY serial COLLATE NOCASE ;", null);}
        else if (x==2) {
            cursor=db.rawQuery("SELECT *  FROM Students ORDER BY name COLLATE NOCASE ;", null);
        }
        else if (x==3) {
            cursor=db.rawQuery("SELECT *  FROM Students ORDER BY school_year COLLATE NOCASE ;", null);
        }
        else if (x==4) {
            cursor=db.rawQuery("SELECT *  FROM Students ORDER BY student_phone COLLATE NOCASE ;", null);
        }
        else if (x==5) {
            cursor=db.rawQuery("SELECT *  FROM Students ORDER BY parent_phone COLLATE NOCASE ;", null);
        }

        while (cursor.moveToNext()){
            Entity_Students ac= new Entity_Students();
            String SERIAL = cursor.getString(cursor.getColumnIndexOrThrow("serial"));
            String NAME = cursor.getString(cursor.getColumnIndexOrThrow("name"));
            String SCHOOL_YEAR = cursor.getString(cursor.getColumnIndexOrThrow("school_year"));
            String STUDENT_PHONE = cursor.getString(cursor.getColumnIndexOrThrow("student_phone"));
            String PARENT_PHONE = cursor.getString(cursor.getColumnIndexOrThrow("parent_phone"));

            ac.setSerial(SERIAL);
            ac.setName(NAME);
            ac.setSchool_year(SCHOOL_YEAR);
            ac.setStudent_phone(STUDENT_PHONE);
            ac.setParent_phone(PARENT_PHONE);

            stud_data.add(ac);
        }
        cursor.close();
        for (Entity_Students g : stud_data) {
            Log.i("Hellomo", "" + g.getSchool_year());
        }
        return stud_data;
    }

    public ArrayList<Entity_Group> getgroup_stud(int x)
    {

        ArrayList<Entity_Group> group_data = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        // x is not read, so rows always come sorted by NAME, which ORDER BY name reaches because
        // identifier case is ignored. Only students is copied, giving one entry per groups row.
        Cursor cursor = db.rawQuery("SELECT *  FROM groups ORDER BY name COLLATE NOCASE ;", null);

        while (cursor.moveToNext()){
            Entity_Group ac= new Entity_Group();
            String STUDENTS = cursor.getString(cursor.getColumnIndexOrThrow("students"));

            ac.setGstudents(STUDENTS);

            group_data.add(ac);
        }
        cursor.close();
        for (Entity_Group g : group_data) {
            Log.i("Hellomo", "" + g.getGstudents());
        }
        return group_data;
    }

    public ArrayList<Entity_Marks> getdata_mark2 ()
    {

        ArrayList<Entity_Marks> mark_data = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor=null;

         // Every marks row is read in month_number text order, and only month number, mark and
         // evaluation are copied. Serial, name and year stay unset on each entity.
         cursor=db.rawQuery("SELECT *  FROM marks ORDER BY month_number COLLATE NOCASE ;", null);


        while (cursor.moveToNext()){
            Entity_Marks ac= new Entity_Marks();

            String MONTH_NUMBER = cursor.getString(cursor.getColumnIndexOrThrow("month_number"));
            String STUDENT_MARK = cursor.getString(cursor.getColumnIndexOrThrow("STUDENT_MARK"));
            String EVAL = cursor.getString(cursor.getColumnIndexOrThrow("EVAL"));


            ac.setTest_number(MONTH_NUMBER);
            ac.setStudent_mark(STUDENT_MARK);
            ac.setEval(EVAL);


            mark_data.add(ac);
        }
        cursor.close();
        for (Entity_Marks g : mark_data) {
            Log.i("Hellomo", "" + g.getEval());
        }
        return mark_data;
    }

    public  long updatebackup(String table , String [] columns   , String[] data_Up ){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv=new ContentValues();
        for(int i=0; i<columns.length;i++) {
            cv.put(columns[i],data_Up[i]);
        }


        // With a null WHERE clause, every row of table gets the same values. The return is the
        // number of rows touched, 0 for an empty table.
        return db.update(table, cv,null , null);
    }



}
