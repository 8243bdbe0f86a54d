/*
 * Turns a broadcast that carries extras into a system notification, and ignores broadcasts without
 * extras. onReceive registers a channel, builds the notification from the title and content
 * extras, and adds a tap action that opens DashboardActivity when a name extra is present. It then
 * asks Glide for the image extra and posts from the load callback, adding the picture only if it
 * loads.
 */
package com.ixrotia.waterfall.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixrotia.waterfall.DashboardActivity;
import com.ixrotia.waterfall.R;

public class FirebaseDataReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, final Intent intent) {
        if(intent.getExtras() != null) {
            CharSequence name = "Waterfall";
            String description = "Important alerts";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // The builder below must use this same channel id, because on Android 8 and later a
            // notification posted to a channel that was never created is not shown.
            NotificationChannel channel = new NotificationChannel("Waterfall_Channel_01", name, importance);
            channel.setDescription(description);

            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);

            notificationManager.createNotificationChannel(channel);

            // The content is also set as big text so long messages can expand; this style is
            // replaced by a big picture if the image loads.
            final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "Waterfall_Channel_01")
                    .setSmallIcon(R.drawable.ic_bw_logo)
                    .setColor(0x07A1DD)
                    .setContentTitle(intent.getExtras().getCharSequence("title"))
                    .setContentText(intent.getExtras().getCharSequence("content"))
                    .setStyle(new NotificationCompat.BigTextStyle()
                            .bigText(intent.getExtras().getCharSequence("content")))
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setAutoCancel(true);

            final NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);

            // Without a name extra no content intent is set, so tapping the notification opens
            // nothing.
            if(intent.getExtras().containsKey("name")) {

                Intent dashboardIntent = new Intent(context, DashboardActivity.class).putExtra("name", intent.getExtras().getCharSequence("name"));
                // NEW_TASK is needed to start an activity from a receiver's context, and
                // CLEAR_TASK drops the existing task so the dashboard opens fresh.
                dashboardIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // Request code 0 is reused every time, so UPDATE_CURRENT overwrites the extras of
                // any earlier pending intent. IMMUTABLE stops later changes to the wrapped intent.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, dashboardIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

                builder.setContentIntent(pendingIntent);
            }

            // The notification is posted once the "image" bitmap has loaded, or without a picture
            // if it is missing or cannot be loaded.
            Glide
                    .with(context)
                    .asBitmap()
                    .load(intent.getExtras().getCharSequence("image"))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            builder.setStyle(new NotificationCompat.BigPictureStyle()
                                    .bigPicture(resource));

                            // The notification id is always 1, so each new message replaces the
                            // one still shown.
                            notificationManagerCompat.notify(1, builder.build());
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            notificationManagerCompat.notify(1, builder.build());
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        }
    }
}
