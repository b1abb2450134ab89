/*
 * Holds the SQLite schema for dated notes, in a table named notes rather than after the class: an
 * id, a title, the note text and a date, all TEXT but the id.
 */
package com.dorderel.mobile_developer.my_stud_affairs.DataBaseSQLite;

public class Notes_Day {

    public static final String TABLE_NAME = "notes";

    public static  final  String ID = "id";
    public static  final  String TITLE = "title";

    public static  final  String NOTE_DAY = "note_day";
    public static  final  String OUR_DATE = "our_date";

    public static final String CREATE_NOTES_TABLE = "CREATE TABLE notes ( id INTEGER PRIMARY KEY AUTOINCREMENT ,   title TEXT , note_day TEXT     , our_date  TEXT  );";

}
