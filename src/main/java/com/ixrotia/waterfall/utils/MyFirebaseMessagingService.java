/*
 * Turns each incoming push message that carries a data payload into one notification on the app's
 * own channel, which opens the dashboard when tapped. onMessageReceived first registers the
 * channel and builds a text notification from the title and content fields. It then attaches a tap
 * action and hands the optional image field to Glide. The notification is posted only from Glide's
 * callbacks: with the picture when the load succeeds, and as text when it fails. The channel id
 * string must stay identical in both methods, or the builder targets a channel that was never
 * created.
 */
package com.ixrotia.waterfall.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ixrotia.waterfall.DashboardActivity;
import com.ixrotia.waterfall.R;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

        @Override
        public void onMessageReceived(RemoteMessage remoteMessage) {
            Log.e("TAG", "onMessageReceived: "+remoteMessage.getData());

            // Messages with an empty data map post nothing, so a push that carries only a
            // notification block is ignored here.
            if (remoteMessage.getData().size() > 0) {
                // Runs before every post; re-registering an existing channel id creates no
                // duplicate, so the channel always exists before notify is called.
                createNotificationChannel();
                // Content feeds both the collapsed text and the expanded BigTextStyle; a missing
                // title or content key just leaves that field null.
                final NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "Waterfall_Channel_01")
                        .setSmallIcon(R.drawable.ic_bw_logo)
                        .setColor(500189)
                        .setContentTitle(remoteMessage.getData().get("title"))
                        .setContentText(remoteMessage.getData().get("content"))
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(remoteMessage.getData().get("content")))
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setAutoCancel(true);

               final NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);

                Intent intent;
                // Only the presence of name changes the tap target: its value rides along as an
                // extra, while the other branch opens the dashboard without one.
                if(remoteMessage.getData().containsKey("name")){
                    intent = new Intent(this, DashboardActivity.class).putExtra("name", remoteMessage.getData().get("name"));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and
                    // overwrites its extras, so the latest message's name wins; the new-task and
                    // clear-task flags are needed because a service has no activity stack to
                    // launch into.
                    PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    builder.setContentIntent(pendingIntent);
                }else{
                    intent = new Intent(this, DashboardActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    builder.setContentIntent(pendingIntent);
                }

                // Posting waits for these callbacks, so the notification appears only after the
                // image load ends; a missing image key also ends in onLoadFailed.
                Glide.with(this)
                        .asBitmap()
                        .load(remoteMessage.getData().get("image"))
                        .error(R.drawable.waterfall_logo)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // The picture style replaces the BigTextStyle set above, so the
                                // expanded view shows the image instead of the long content.
                                builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(resource));
                                // The fixed id 1 makes each new message replace the previous
                                // notification rather than stack beside it.
                                notificationManager.notify(1, builder.build());
                            }

                            // Without an image the text notification is still shown
                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                notificationManager.notify(1, builder.build());
                            }

                            // Nothing to release, since the bitmap is used once in onResourceReady
                            // and not kept.
                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
            }

        }

    /**
     * The channel's default importance governs on devices that use channels, overriding the
     * PRIORITY_MAX set on the builder.
     */
    private void createNotificationChannel() {
        String name = "Waterfall";
        String description = "Important alerts";
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        NotificationChannel channel = new NotificationChannel("Waterfall_Channel_01", name, importance);
        channel.setDescription(description);
        NotificationManager notificationManager = getSystemService(NotificationManager.class);
        notificationManager.createNotificationChannel(channel);

    }
}
