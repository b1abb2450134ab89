package com.dorderel.mobile_developer.my_stud_affairs.time_table.NO_Note;

/**
 * One note; its id is also the id of its notification, and isVisible tells whether it is shown in
 * the notification bar.
 */
public class NotificationNote {

    public int id;
    public String title;
    public String text;
    public boolean isVisible;

    public NotificationNote(int id, String title, String text, boolean isVisible) {
        this.id = id;
        this.title = title;
        this.text = text;
        this.isVisible = isVisible;
    }
}
