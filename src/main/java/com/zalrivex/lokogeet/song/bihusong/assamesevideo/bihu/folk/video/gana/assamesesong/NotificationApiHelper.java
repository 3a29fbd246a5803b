/*
 * Static wrappers for calls available from API 26, marked with @TargetApi; the private constructor
 * stops instances being made.
 */
package com.zalrivex.lokogeet.song.bihusong.assamesevideo.bihu.folk.video.gana.assamesesong;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.O)
final class NotificationApiHelper {
    private NotificationApiHelper() {
        // private constructor.
    }

    /**
     * Callers must first check that SDK_INT is at least O, as sendNotification does.
     */
    static NotificationChannel createNotificationChannel(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }

    static Object getSystemService(MainActivity activity, Class<NotificationManager> notificationManagerClass) {
        return activity.getSystemService(notificationManagerClass);
    }
}
