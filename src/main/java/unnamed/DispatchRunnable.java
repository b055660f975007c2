/*
 * Lets one Runnable class carry a posted call with a boolean argument: kind picks the receiver,
 * target is cast to it, and flag is passed along. Most kinds forward straight to a library or
 * helper method. Kind 3 holds inline logic that decides whether a RadioService should schedule a
 * reconnect.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.source.preload.PreCacheHelper;

import com.app.classsicradio.services.RadioService;

public final class DispatchRunnable implements Runnable {
  public final int kind;
  public final Object target;
  public final boolean flag;

  public DispatchRunnable(int kind, Object target, boolean flag) {
    this.kind = kind;
    this.target = target;
    this.flag = flag;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 0:
        ((AudioRendererEventListener.EventDispatcher) this.target)
            .skipSilenceEnabledChanged(this.flag);
        break;
      case 1:
        // The library's private onMediaPrepared callback has no public entry point.
        throw new UnsupportedOperationException("DownloadHelper.onMediaPrepared is private");
      case 2:
        ((PreCacheHelper) this.target).release(this.flag);
        break;
      case 3:
        {
          RadioNetworkCallback holder = (RadioNetworkCallback) this.target;
          // Does nothing once the service is stopped.
          if (!((RadioService) holder.owner).isStopped) {
            RadioService service = (RadioService) holder.owner;
            // Reconnects only if reconnecting is enabled, something went wrong (lost connection,
            // the flag, or an error status), and playback is not already playing.
            if (service.reconnectEnabled
                && (service.connectionLost
                    || this.flag
                    || RadioService.ERROR.equals(service.playbackStatus))
                && !RadioService.PLAYING.equals(service.playbackStatus)) {
              // Clears the failure state so the reconnect starts with a fresh retry count;
              // reconnectEnabled stays true.
              service.connectionLost = false;
              service.reconnectEnabled = true;
              service.retryCount = 0;
              if (!service.isStopped) {
                // Recovery state is reset, and onRecoveryReset called, only when there is
                // something to clear, so that call does not fire on every reconnect.
                if (service.recoveryPending || service.recoveryAttempts != 0) {
                  service.recoveryPending = false;
                  service.recoveryAttempts = 0;
                  service.onRecoveryReset();
                }
              }
              service.showStatus(1, service.getString(2131952215));
              // Removing both callbacks first means repeated runs leave just one queued reconnect,
              // due 1500 ms after the latest, with no stall check pending before it.
              service.handler.removeCallbacks(service.stallCheckRunnable);
              service.handler.removeCallbacks(service.reconnectRunnable);
              service.handler.postDelayed(service.reconnectRunnable, 1500L);
            }
          }
          break;
        }
      case 4:
        io.appmetrica.analytics.impl.jc.a(
            (io.appmetrica.analytics.impl.jc) this.target, this.flag);
        break;
      case 5:
        yads.kb.b((ViewGroup) this.target, this.flag);
        break;
      // Kinds 6 and up land here and need an sn target.
      default:
        ((yads.sn) this.target).a(this.flag);
        break;
    }
  }
}
