/*
 * Buttons and choices of the main screen's dialogs, by kind: 0 "yes" of the exit confirmation
 * (stops the radio service and closes the app), 1 "no" (just closes the dialog), 2 the About
 * dialog's neutral button (opens the station's website), 3 a pick in the theme list (stores it
 * as "ui_theme" in "app_settings" and recreates the screen in that theme).
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.app.classsicradio.activities.MainActivity;
import com.app.classsicradio.services.RadioService;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public DialogActionListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MainActivity a = activity;
        switch (kind) {
            case 0: {
                dialog.dismiss();
                MainActivity.stopRadioService(a);
                if (a.recorder != null && a.recorder.recording) {
                    a.recorder.stop();
                    a.recordingActive = false;
                }
                if (a.radioConnection != null) a.radioConnection.unbind(a);
                a.stopService(new Intent(a, RadioService.class));
                a.finishAffinity();
                break;
            }
            case 1:
                dialog.dismiss();
                break;
            case 2:
                Objects2.openUrl(a, Flags.websiteUrl);
                break;
            case 3: {
                String theme = Themes.names[which];
                a.getApplicationContext().getSharedPreferences("app_settings", Context.MODE_PRIVATE).edit()
                        .putString("ui_theme", theme).apply();
                dialog.dismiss();
                if (!theme.equals(a.themeName)) a.recreate();
                break;
            }
            default:
                break;
        }
    }
}
