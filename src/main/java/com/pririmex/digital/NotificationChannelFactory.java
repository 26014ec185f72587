/*
 * Wraps the Android NotificationChannel constructor in one static method, passing id, name and
 * importance through unchanged.
 */
package com.pririmex.digital;

import android.app.NotificationChannel;

public final class NotificationChannelFactory {
   public static NotificationChannel createNotificationChannel(String id, CharSequence name, int importance) {
      return new NotificationChannel(id, name, importance);
   }
}
