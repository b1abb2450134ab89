/*
 * Restores note notifications after a reboot. It reads the saved notes JSON from the
 * "MainActivity" preferences, parses it into a note list, and starts NotificationService once for
 * each visible note, passing its id, title and text.
 */
package com.dorderel.mobile_developer.my_stud_affairs.time_table.NO_Note;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;

public class BootCompletedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        SharedPreferences prefs = context.getSharedPreferences("MainActivity", Context.MODE_PRIVATE);

        // Defaults to an empty JSON array when no notes have been saved.
        String note_set = prefs.getString("notes", "[]");
        Log.d("Notification Notes", "Boot completed: " + note_set);
        ArrayList<NotificationNote> notes = Globals.jsonToNoteList(note_set);

        // Restart the notification service for every note that was visible before reboot
        for(int i = 0; i < notes.size(); i++){
            NotificationNote note=notes.get(i);

            // Hidden notes are skipped, so SHOW is always true in the intents sent here.
            if(note.isVisible)
                context.startService(new Intent(context, NotificationService.class)
                        .putExtra("ID", note.id)
                        .putExtra("SHOW", note.isVisible)
                        .putExtra("TITLE", note.title)
                        .putExtra("TEXT", note.text));

        }
    }

}
