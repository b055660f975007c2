/*
 * ServiceConnection of RadioConnection: publishes the bound RadioService in
 * RadioConnection.service and tells the now-playing listeners, so the screen picks up the
 * service's state at once; clears it again when the service goes away.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.app.classsicradio.services.RadioService;

public final class RadioServiceConnection implements ServiceConnection {
    public final RadioConnection owner;

    public RadioServiceConnection(RadioConnection owner) {
        this.owner = owner;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        if (binder instanceof RadioService.RadioBinder) {
            RadioConnection.service = ((RadioService.RadioBinder) binder).getService();
            NowPlaying.notifyListeners();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        RadioConnection.service = null;
        this.owner.bound = false;
        NowPlaying.notifyListeners();
    }
}
