/*
 * Lists the .mp3 files saved in the app's private files directory, after styling the screen from a
 * stored theme choice. onCreate runs in a fixed order: the theme style and system-bar icon shade
 * come first, then layout inflation with the themed gradient and toolbar colours, then the toolbar
 * title. Banner and interstitial setup follows outside car mode, then the back handler, and last
 * the file scan that fills the list handed to RecordingsAdapter. When nothing matches,
 * showEmptyDialog opens a non-cancelable dialog, yet the list is still attached empty.
 */
package com.app.classsicradio.activities;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.classicradio.R;
import com.app.classsicradio.models.Recording;

import java.io.File;
import java.util.ArrayList;

import unnamed.BannerAdLoader;
import unnamed.BaseActivity;
import unnamed.CallbackAdapter;
import unnamed.DialogClickListener;
import unnamed.FontLoader;
import unnamed.Flags;
import unnamed.InsetsListener;
import unnamed.InterstitialManager;
import unnamed.OnBackCallback;
import unnamed.RadioManager;
import unnamed.RecordingsAdapter;
import unnamed.ResultCallback;
import unnamed.Themes;

public class RecordingsActivity extends BaseActivity {
    
    /**
     * Built once at the end of onCreate from the recordings list, with a CallbackAdapter tied to
     * this activity.
     */
    public RecordingsAdapter adapter;
    /**
     * Filled only by the directory scan in onCreate; the adapter receives this same list instance.
     */
    public ArrayList<Recording> recordings;
    public MediaPlayer mediaPlayer;
    public RadioManager radioManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Flags.themedUi) {
            // A stored value that isn't a known theme is replaced by the default before the
            // switch, and the switch's default branch also lands on Efir, so any string maps to
            // some style.
            SharedPreferences prefs = getApplicationContext().getSharedPreferences("app_settings", MODE_PRIVATE);
            String theme = prefs.getString("ui_theme", Themes.defaultName);
            if (!Themes.isValid(theme)) {
                theme = Themes.defaultName;
            }
            int resId;
            switch (theme) {
                case "sky": resId = R.style.Theme_ClassicRadio_Sky; break;
                case "mint": resId = R.style.Theme_ClassicRadio_Mint; break;
                case "beige": resId = R.style.Theme_ClassicRadio_Beige; break;
                case "light": resId = R.style.Theme_ClassicRadio_Light; break;
                case "brand": resId = R.style.Theme_ClassicRadio_Brand; break;
                case "efir":
                default: resId = R.style.Theme_ClassicRadio_Efir; break;
            }
            // Applied before setContentView so that the views inflated below resolve their theme
            // attributes from the chosen style.
            getTheme().applyStyle(resId, true);
            // Светлые или тёмные значки системных панелей под выбранную тему.
            Window window = getWindow();
            // androidx picks the implementation for the running API level.
            WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, window.getDecorView());
            // The same light-or-dark answer drives both the status bar and the navigation bar
            // icons.
            controller.setAppearanceLightStatusBars(Themes.isLight(theme));
            controller.setAppearanceLightNavigationBars(Themes.isLight(theme));
        }
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(R.layout.activity_recordings);
        if (Flags.themedUi) {
            View root = findViewById(R.id.main);
            // Each colour falls back through a chain of theme attributes and ends at opaque black.
            // background tries one more attribute first and otherwise ends in the same chain as
            // surface, so when that attribute is missing both stops are equal and the gradient is
            // a flat colour.
            int surface = Themes.resolveColor(this, R.attr.radioSurface, Themes.resolveColor(this, R.attr.radioBackground, Color.BLACK));
            int background = Themes.resolveColor(this, R.attr.radioGradientBottom,
                    Themes.resolveColor(this, R.attr.radioSurface, Themes.resolveColor(this, R.attr.radioBackground, Color.BLACK)));
            GradientDrawable bg = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{surface, background});
            root.setBackground(bg);
            View toolbar = findViewById(R.id.toolbar_recordings);
            // The toolbar, list and ad container are made transparent so the gradient on the root
            // shows through them.
            toolbar.setBackgroundColor(android.graphics.Color.TRANSPARENT);
            toolbar.setElevation(0);
            TextView title = findViewById(R.id.recordings_title);
            int onSurface = Themes.resolveColor(this, R.attr.radioTextPrimary, Color.WHITE);
            title.setTextColor(onSurface);
            title.setTypeface(FontLoader.load(this, R.font.jsc_bold));
            if (toolbar instanceof Toolbar) {
                Toolbar tb = (Toolbar) toolbar;
                tb.setNavigationIcon(R.drawable.rounded_arrow_back_ios_24);
                // The icon takes the title colour; the null check covers a toolbar that returns no
                // icon.
                if (tb.getNavigationIcon() != null) tb.getNavigationIcon().setTint(onSurface);
            }
            findViewById(R.id.recordingsRecyclerView).setBackgroundColor(android.graphics.Color.TRANSPARENT);
            findViewById(R.id.adContainer).setBackgroundColor(android.graphics.Color.TRANSPARENT);
        }
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new InsetsListener(23));
        mediaPlayer = new MediaPlayer();
        radioManager = RadioManager.getInstance();
        Toolbar toolbar = findViewById(R.id.toolbar_recordings);
        String titleStr = getString(R.string.title_recordings);
        setToolbar(toolbar);
        // With the custom title view present, the default title is hidden and the text goes into
        // that view; otherwise the action bar's own title is used.
        if (actionBar() != null) {
            actionBar().setDisplayHomeAsUpEnabled(true);
            actionBar().hideDefaultTitle();
            TextView custom = findViewById(R.id.recordings_title);
            if (custom != null) {
                actionBar().useCustomTitle();
                custom.setText(titleStr);
            } else {
                actionBar().setTitle(titleStr);
            }
        }

        // Banner and interstitial setup runs only when the device neither declares the automotive
        // feature nor reports car UI mode.
        if (!getPackageManager().hasSystemFeature(android.content.pm.PackageManager.FEATURE_AUTOMOTIVE) &&
            (getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_TYPE_CAR)
                != android.content.res.Configuration.UI_MODE_TYPE_CAR) {
            LinearLayout adContainer = findViewById(R.id.adContainer);
            if (adContainer != null) {
                try {
                    BannerAdLoader bannerAdLoader = new BannerAdLoader(adContainer, this);
                    bannerAdLoader.createBannerView();
                } catch (Exception e) {
                    // Ads failed to load - app continues normally
                }
            }
            InterstitialManager.getInstance(this).start();
        }

        // Registered with this activity as lifecycle owner, so the callback is active only while
        // the activity is started.
        getOnBackPressedDispatcher().addCallback(this, new OnBackCallback(this, 2));
        RecyclerView recyclerView = findViewById(R.id.recordingsRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        
        recordings = new ArrayList<>();
        
        File directory = getFilesDir();
        // listFiles returns null if the directory can't be read, and both null and an empty array
        // show the dialog. Only direct children are scanned, in whatever order listFiles gives.
        // The suffix test is case-sensitive, so track.MP3 is skipped.
        File[] files = directory.listFiles();
        
        if (files == null || files.length == 0) {
            showEmptyDialog();
        } else {
            for (File file : files) {
                if (file.isFile() && file.getName().endsWith(".mp3")) {
                    recordings.add(new Recording(file.getName(), file.getAbsolutePath()));
                }
            }
            
            // Reached when files exist but none is a regular file ending in .mp3.
            if (recordings.isEmpty()) {
                showEmptyDialog();
            }
        }
        
        // Created even for an empty list, so the RecyclerView always has an adapter.
        adapter = new RecordingsAdapter(recordings, new CallbackAdapter(17, this));

        recyclerView.setAdapter(adapter);
    }
    


    /**
     * Treats du as milliseconds and keeps minutes modulo 60, so hours are dropped. For example,
     * 3,725,000 gives 3725 s, minutes 62 % 60 = 2, seconds 5, result "02:05".
     */
    public static String formatDuration(RecordingsActivity activity, int du) {
        long minutes = (du / 1000) / 60 % 60;
        long seconds = (du / 1000) % 60;
        return String.format("%02d:%02d", minutes, seconds);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {

            // Home is consumed here and returns true; what follows is left to the ResultCallback
            // given to the interstitial dialog.
            InterstitialManager.getInstance(this).showDialog(this, new ResultCallback(25, this));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    
    public final void showEmptyDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The message and the non-cancelable flag are set on the builder before show() is called.
        builder.setTitle(R.string.title_empty_recordings);
        builder.setMessage(builder.getContext().getText(R.string.message_empty_recordings));
        builder.setPositiveButton(R.string.button_ok, new DialogClickListener(1, this));
        builder.setCancelable(false);
        builder.show();
    }

    /** Releases the player of the recordings when the screen goes away. */
    @Override
    public void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

}
