/*
 * Stand-in for the Facebook SDK (not served by any registry): only the application context that
 * the app asks it for, taken from the running application.
 */
package com.facebook;

import android.app.ActivityThread;
import android.content.Context;

public final class FacebookSdk {

    public static Context getApplicationContext() {
        return ActivityThread.currentApplication();
    }
}
