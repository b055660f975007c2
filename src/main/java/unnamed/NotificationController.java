/*
 * Builds and posts the radio service's single media-style notification, using id 555 for
 * startForeground, notify and cancel alike. startForegroundNotification must come first: it
 * records the playback status, builds the notification and promotes the service to the foreground.
 * After that, running lets setTrackInfo and clearArtAndRefresh rebuild and re-post it.
 * stopForegroundNotification clears running, so later refreshes do nothing. Artist, title, status
 * and art are shared fields read on every rebuild.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.core.app.NotificationManagerCompat;
import androidx.media.app.NotificationCompat;
import androidx.media3.session.R;

import com.app.classsicradio.activities.MainActivity;
import com.app.classsicradio.services.RadioService;

import java.util.concurrent.atomic.AtomicInteger;

public final class NotificationController {
    public final NotificationManager manager;

    /**
     * volatile, so a stop on one thread is seen by refreshNotification on another.
     */
    public volatile boolean running = false;

    /**
     * Incremented each time the art is cleared; nothing in this class reads it.
     */
    public final AtomicInteger updateCounter = new AtomicInteger();

    public String artist;
    public String title;
    public String playbackStatus;
    public Bitmap artBitmap;

    public final RadioService service;
    public androidx.core.app.NotificationCompat.Builder builder;

    public final void buildNotification() {
        // With no status yet, nothing is built and builder keeps its previous value, which is null
        // before the first build.
        if (this.playbackStatus != null) {
            // 1. Картинка
            Bitmap showArt = null;

            // 2. Если обложки нет, пробуем подобрать её по текущему времени
            if (this.artBitmap == null && ShowsRepository.isEnabled() && NowPlaying.logo == null) {
                // The show lookup uses the service's source id and the current wall-clock time.
                // Its bitmap is used for this build only and is never stored in artBitmap.
                Show currentShow = ShowsRepository.currentShow(ShowsRepository.load(this.service), System.currentTimeMillis());
                if (currentShow != null) {
                    showArt = ShowsRepository.showImage(this.service, currentShow);
                }
            }

            // 3. Fallback: дефолтная иконка, сохраняется до сброса обложки
            if (this.artBitmap == null && showArt == null) {
                this.artBitmap = BitmapFactory.decodeResource(this.service.getResources(), 2131231247);
            }
            // Show art can exist only when artBitmap was null, so it never displaces real artwork.
            Bitmap largeIcon = showArt == null ? this.artBitmap : showArt;
            Intent statusBarNotificationIntent = new Intent(this.service, RadioService.class);
            // The button offers the opposite of the current state: a paused status offers play,
            // and any other status offers pause.
            if (this.playbackStatus.equals(RadioService.PAUSED)) {
                statusBarNotificationIntent.setAction(".ACTION_PLAY");
            } else {
                statusBarNotificationIntent.setAction(".ACTION_PAUSE");
            }
            PendingIntent playPauseIntent =
                    PendingIntent.getService(this.service, this.playbackStatus.hashCode(),
                            statusBarNotificationIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            // Stop uses a fixed request code, while play/pause uses the status string's hash, so
            // the two PendingIntents get separate request codes.
            Intent stopIntent = new Intent(this.service, RadioService.class);
            stopIntent.setAction(".ACTION_STOP");
            PendingIntent stopPlayingIntent =
                    PendingIntent.getService(this.service, 1114107773, stopIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            Intent openActivityIntent = new Intent(this.service, MainActivity.class);
            openActivityIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            PendingIntent openActivityPendingIntent =
                    PendingIntent.getActivity(this.service, 0, openActivityIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            int icon;
            String actionToolTip;
            // Icon and tooltip follow the same paused-versus-other rule as the intent above.
            if (this.playbackStatus.equals(RadioService.PAUSED)) {
                icon = R.drawable.media3_icon_play;
                actionToolTip = this.service.getString(2131952130);
            } else {
                icon = R.drawable.media3_icon_pause;
                actionToolTip = this.service.getString(2131952129);
            }
            MediaSessionCompat mediaSessionCompat = this.service.mediaSession;
            androidx.core.app.NotificationCompat.Builder builder = new androidx.core.app.NotificationCompat.Builder(this.service, "radio_channel");
            builder.setContentTitle(this.title);
            builder.setContentText(this.artist);
            builder.setLargeIcon(largeIcon);
            builder.setContentIntent(openActivityPendingIntent);
            builder.setVisibility(androidx.core.app.NotificationCompat.VISIBILITY_PUBLIC);
            builder.setSmallIcon(R.drawable.media_session_service_notification_ic_music_note);
            // Order matters: play/pause becomes action 0 and stop action 1, the two that
            // setShowActionsInCompactView(0, 1) shows in the collapsed view.
            builder.addAction(icon, actionToolTip, playPauseIntent);
            builder.addAction(R.drawable.media3_icon_stop, this.service.getString(2131952219), stopPlayingIntent);
            builder.setWhen(System.currentTimeMillis());
            builder.setColor(this.service.getResources().getColor(2131100658));
            builder.setPriority(androidx.core.app.NotificationCompat.PRIORITY_DEFAULT);
            NotificationCompat.MediaStyle mediaStyle =
                    new NotificationCompat.MediaStyle()
                            .setMediaSession(mediaSessionCompat.getSessionToken())
                            .setShowActionsInCompactView(0, 1)
                            .setShowCancelButton(true).setCancelButtonIntent(stopPlayingIntent);
            builder.setStyle(mediaStyle);
            // builder is stored before the sleep-timer subtext is set. The subtext still appears
            // because it is set on the same object, and build() is called later by the caller.
            this.builder = builder;
            if (this.service.sleepTimerActive) {
                builder.setSubText(this.service.getString(2131952202));
            }
        }
    }

    public final synchronized void stopForegroundNotification() {
        // running is cleared before cancelling, so later refreshNotification calls do nothing.
        this.running = false;
        this.service.stopForeground(true);
        NotificationManagerCompat.from(this.service).cancel(null, 555);
    }

    /**
     * Synchronized, so two rebuild-and-notify sequences cannot interleave. Does nothing until
     * running is set, and nothing after a stop.
     */
    public final synchronized void refreshNotification() {
        if (this.running && this.playbackStatus != null) {
            buildNotification();
            if (this.builder != null) {
                this.manager.notify(555, this.builder.build());
            }
        }
    }

    public final synchronized void clearArtAndRefresh() {
        // The counter is bumped and the art cleared under the lock. The refresh that follows then
        // takes the show-artwork or default-icon path.
        this.updateCounter.incrementAndGet();
        this.artBitmap = null;
        refreshNotification();
    }

    /**
     * Needs a non-null status, because buildNotification sets builder only in that case. running
     * becomes true only after startForeground returns.
     */
    public final void startForegroundNotification(String playbackStatus) {
        this.playbackStatus = playbackStatus;
        buildNotification();
        this.service.startForeground(555, this.builder.build());
        this.running = true;
    }

    /**
     * The fields are updated even when not running, so the next start shows the latest track.
     */
    public final void setTrackInfo(String artist, String title) {
        this.artist = artist;
        this.title = title;
        refreshNotification();
    }

    public NotificationController(RadioService service) {
        this.service = service;
        this.manager = (NotificationManager) this.service.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26, so older versions skip creating one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel =
                    new NotificationChannel("radio_channel", this.service.getString(2131952135), NotificationManager.IMPORTANCE_LOW);
            channel.setShowBadge(false);
            this.manager.createNotificationChannel(channel);
        }
    }
}
