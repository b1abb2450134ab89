/*
 * Callbacks for clicking a note and toggling its check, by list position.
 */
package com.dorderel.mobile_developer.my_stud_affairs.time_table.NO_Note;

interface NotesController {
    void onNoteClicked(int position);
    void onNoteCheckedChanged(int position, boolean isChecked);
}
