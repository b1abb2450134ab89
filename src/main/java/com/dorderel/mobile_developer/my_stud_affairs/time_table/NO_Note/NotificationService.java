/*
 * Handles each start command on its own. It reads ID and SHOW from the intent, posts a
 * notification under that id or cancels it, and then stops itself for that start id. Posting an id
 * that is already shown replaces that notification, which is how an edited note's text is updated.
 */
package com.dorderel.mobile_developer.my_stud_affairs.time_table.NO_Note;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.dorderel.mobile_developer.my_stud_affairs.R;

/**
 * Posts (SHOW true) or cancels (SHOW false) the notification with id ID, showing TITLE and TEXT;
 * then stops, as the notification stays without it.
 */
public class NotificationService extends Service {

    static final String CHANNEL = "notes";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // An intent without an ID extra uses 0.
            int id = intent.getIntExtra("ID", 0);
            if (intent.getBooleanExtra("SHOW", false)) {
                // From Android 8 on, a notification needs a channel. Creating a channel that
                // already exists is allowed, so this runs on every post.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    manager.createNotificationChannel(new NotificationChannel(CHANNEL,
                            getString(R.string.notes_channel), NotificationManager.IMPORTANCE_DEFAULT));
                // The text is set both as the collapsed line and in BigTextStyle, so a long note
                // can be read in full when expanded.
                String text = intent.getStringExtra("TEXT");
                manager.notify(id, new NotificationCompat.Builder(this, CHANNEL)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(intent.getStringExtra("TITLE"))
                        .setContentText(text)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                        .build());
            } else {
                manager.cancel(id);
            }
        }
        // stopSelf(startId) stops the service only if no newer start has arrived, so a quick
        // second command is not cut off.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
