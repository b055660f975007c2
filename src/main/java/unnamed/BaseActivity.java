/*
 * Base of the app's screens: an AppCompatActivity whose support action bar is reached through
 * setToolbar and actionBar(). BannerAdLoader takes it as its host (context and lifecycle).
 * Without an action bar, openOptionsMenu opens AppCompat's own options panel, as the MENU key does.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class BaseActivity extends AppCompatActivity {

    public void setToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    @Override
    public void openOptionsMenu() {
        if (getSupportActionBar() != null) {
            super.openOptionsMenu();
            return;
        }
        View decor = getWindow().getDecorView();
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
    }

    /** The support action bar with the calls the screens make on it, or null without one. */
    public Bar actionBar() {
        ActionBar bar = getSupportActionBar();
        return bar == null ? null : new Bar(bar);
    }

    public static final class Bar {
        public final ActionBar bar;

        Bar(ActionBar bar) {
            this.bar = bar;
        }

        public void setDisplayHomeAsUpEnabled(boolean enabled) {
            bar.setDisplayHomeAsUpEnabled(enabled);
        }

        public void hideDefaultTitle() {
            bar.setDisplayShowTitleEnabled(false);
        }

        public void useCustomTitle() {
            bar.setDisplayShowCustomEnabled(true);
        }

        public void setTitle(CharSequence title) {
            bar.setTitle(title);
        }
    }
}
