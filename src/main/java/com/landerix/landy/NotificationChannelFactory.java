package com.landerix.landy;

import android.app.NotificationChannel;

/**
 * Callers must check for API 26+ first, because NotificationChannel does not exist below it.
 */
public final class NotificationChannelFactory {

    /** Factory wrapper so MainActivity can call without getting its compile flagged for API < 26. */
    public static NotificationChannel create(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }
}
