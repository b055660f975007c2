/*
 * Robolectric tests that drive MainActivity from the splash start through its tabs, theme, exit,
 * menu and language dialogs. Time is simulated: each test advances the main looper's clock with
 * idle, so delayed work runs without any real waiting. Most tests build the screen with open() and
 * then click views, menu items or dialog buttons, advancing time after each click. clearStatus
 * resets the static status, language and app locales after every test, so one test's choices
 * cannot reach the next.
 */
package com.app.classsicradio.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import com.app.classicradio.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppHelpers;
import unnamed.DialogClickHandler;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The status override and the current language are static fields, and the app locale list is
     * process-wide, so each one is put back to its default here.
     */
    @After
    public void clearStatus() {
        MainActivity.statusOverride = null;
        AppHelpers.currentLanguage = null;
        // An empty locale list makes the app follow the system locale again, undoing any language
        // a test applied.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList());
    }

    private static void idle(long ms) {
        // Moves the main looper's fake clock forward by ms and runs each task that falls due in
        // that span; no real time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static ActivityController<MainActivity> open() {
        // setup() takes the activity through create, start, resume and visible; the extra 100 ms
        // lets work posted during start-up run before the test looks at the views.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle(100);
        return controller;
    }

    @Test
    public void launchFromTheManifestReachesThePlayerTabAndTicksTheStatusLine() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // The splash delay lies between 1900 and 2000 ms: at 1900 ms nothing has started yet, and
        // 100 ms later MainActivity has been started and the splash is finishing.
        idle(1900);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(100);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The screen is built from the intent the splash started, so it opens the way a real
        // launch would.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle(100);
        assertEquals(0, main.pager.getCurrentItem());
        // Page position 0 maps to tab id 0, the player tab, where the mini player stays hidden.
        assertEquals(0, main.getTabIdAt(main.pager.getCurrentItem()));
        assertTrue(main.firstTabLabel.isSelected());
        assertEquals(View.GONE, main.miniPlayer.getVisibility());
        assertEquals(main.getString(R.string.status_idle), main.statusText.getText().toString());

        // The one-second tick redraws the status line from the current state.
        MainActivity.statusOverride = "Reconnecting";
        // One second is enough for a tick to run, so the status line shows the override instead of
        // the idle text.
        idle(1000);
        assertEquals("Reconnecting", main.statusText.getText().toString());
    }

    @Test
    public void tabLabelsSwitchPagesAndMoveTheDots() {
        MainActivity main = open().get();
        // Tabs 3 (schedule) and 4 (shows) are off in this build: three pages.
        assertEquals(3, main.countVisibleTabs());

        // The third label is tab id 2; getVisibleTabIndex(2) turns that id into its page position,
        // and the page dots follow to 2.
        main.thirdTabLabel.performClick();
        idle(500);
        assertEquals(main.getVisibleTabIndex(2), main.pager.getCurrentItem());
        assertEquals(2, main.pageDots.position);
        assertTrue(main.thirdTabLabel.isSelected());
        assertFalse(main.firstTabLabel.isSelected());
        // Away from tab 0 the mini player shows; clicking it returns the pager to page 0.
        assertEquals(View.VISIBLE, main.miniPlayer.getVisibility());

        main.findViewById(R.id.mini_click_area).performClick();
        idle(500);
        assertEquals(0, main.pager.getCurrentItem());
    }

    @Test
    public void hiddenTabsAreSkippedByThePositionMapping() {
        MainActivity main = open().get();
        // Tab 4 is hidden, so it has no page position (-1), while tab 1 is still at position 1.
        assertEquals(-1, main.getVisibleTabIndex(4));
        assertEquals(1, main.getTabIdAt(1));

        // With the recent tab off, the visible ids go from {0, 1, 2} to {0, 2}: tab 1 loses its
        // position, position 1 now holds tab 2, and the count drops to 2.
        main.recentTabEnabled = false;
        assertEquals(-1, main.getVisibleTabIndex(1));
        assertEquals(2, main.getTabIdAt(1));
        assertEquals(-1, main.getVisibleTabIndex(3));
        assertEquals(2, main.countVisibleTabs());
        // A position past the last visible tab maps to tab 0.
        assertEquals(0, main.getTabIdAt(3));

        // Asking for tab 1, which is now hidden, leaves the pager on position 0 and hides the
        // second label.
        main.refreshTabs(1);
        idle(300);
        assertEquals(0, main.pager.getCurrentItem());
        assertEquals(View.GONE, main.secondTabLabel.getVisibility());
    }

    @Test
    public void themeDialogStoresTheChoiceAndRecreatesTheScreen() {
        ActivityController<MainActivity> controller = open();
        MainActivity first = controller.get();
        assertEquals("efir", first.themeName);

        first.onOptionsItemSelected(new RoboMenuItem(R.id.action_theme));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Theme names come from the build's list: efir, light, brand.
        assertEquals(3, dialog.getListView().getCount());
        // Item 1 of the three-item list is "light"; the click stores it and the screen is
        // recreated.
        dialog.getListView().performItemClick(null, 1, 1);
        idle(500);

        assertEquals("light", RuntimeEnvironment.getApplication()
                .getSharedPreferences("app_settings", 0).getString("ui_theme", null));
        // After the recreate the controller holds a new instance, and that instance reads the
        // stored theme.
        MainActivity second = controller.get();
        assertNotSame(first, second);
        assertEquals("light", second.themeName);
    }

    @Test
    public void exitConfirmationStaysOnNoAndClosesOnYes() {
        MainActivity main = open().get();
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_exit));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The negative button dismisses the dialog and leaves the screen running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(100);
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_exit));
        // Each selection of the exit item shows a new dialog, so the latest one is fetched again
        // before the positive button is clicked.
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertTrue(main.isFinishing());
    }

    @Test
    public void menuButtonOpensTheMenuAndAnItemReachesItsAction() {
        MainActivity main = open().get();
        main.findViewById(R.id.menu_button).performClick();
        idle(100);
        // The panel is a window of its own whose content is the list of the menu's items.
        ListView list = null;
        // Every window added to the window manager is scanned; the menu is the one whose first
        // child is a ListView.
        for (View root : ((ShadowWindowManagerImpl) Shadow.extract(main.getWindowManager())).getViews()) {
            View first = ((ViewGroup) root).getChildAt(0);
            if (first instanceof ListView) list = (ListView) first;
        }
        assertTrue(list != null && list.isShown());
        // The store link names a package, the site is set, and no UI languages are configured.
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) ids.add(((MenuItem) list.getItemAtPosition(i)).getItemId());
        // Nine items are shown; the rate and site items are included, and the language item is
        // left out.
        assertEquals(9, ids.size());
        assertTrue(ids.contains(R.id.action_rate) && ids.contains(R.id.action_site));
        assertFalse(ids.contains(R.id.action_language));

        int about = ids.indexOf(R.id.action_about);
        // The item is clicked by its position in the list, so the test does not depend on where
        // About falls in the order.
        list.performItemClick(null, about, about);
        idle(100);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(main.getString(2131951643),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void pickingALanguageSavesItAndAppliesTheAppLocale() {
        MainActivity main = open().get();
        // A real, shown dialog is passed to the handler, so the test can check that the click
        // dismisses it.
        AlertDialog dialog = new AlertDialog.Builder(main).setItems(new String[]{"System", "Русский"}, null).show();
        // Choice 1 selects the value "ru" from the parallel array; the handler saves it under
        // app_lang and applies it as the app locale.
        new DialogClickHandler(main, new String[]{"", "ru"}, 2).onClick(dialog, 1);

        assertEquals("ru", main.getSharedPreferences("app_settings", 0).getString("app_lang", null));
        assertEquals("ru", AppCompatDelegate.getApplicationLocales().toLanguageTags());
        assertFalse(dialog.isShowing());
    }
}
