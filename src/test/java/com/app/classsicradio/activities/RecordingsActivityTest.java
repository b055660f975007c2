/*
 * The recordings screen: lists the saved .mp3 files, plays one, deletes one after asking, and
 * shows the empty dialog whose OK closes the screen.
 */
package com.app.classsicradio.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.app.classicradio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class RecordingsActivityTest {

    /**
     * Writes a small four-byte file into the app's files folder, which is the folder the screen
     * reads; the File is returned so the test can find the row and check the file later.
     */
    private static File save(String name) throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xFB, 0x10, 0x00});
        }
        return file;
    }

    @Test
    public void listsTwoRecordingsPlaysOneAndDeletesOne() throws IOException {
        File first = save("20260101_100000.mp3");
        save("20260101_110000.mp3");
        // Two .mp3 files and one .txt are saved, and the adapter count of 2 shows that only the
        // .mp3 files are listed.
        save("notes.txt");
        // Registers a 5000 ms duration for this file's path with the shadow media player, so the
        // player can open and start the file when its row's play is clicked.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(first.getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo(5000, 0));

        RecordingsActivity activity = Robolectric.buildActivity(RecordingsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recordingsRecyclerView);
        // A RecyclerView creates row holders only during layout; without measure and layout,
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals(2, list.getAdapter().getItemCount());

        // The listing order is not assumed: the saved file's position is found by comparing paths.
        int index = activity.recordings.get(0).getPath().equals(first.getAbsolutePath()) ? 0 : 1;
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(index);
        row.itemView.findViewById(R.id.recording_play).performClick();
        assertTrue(activity.mediaPlayer.isPlaying());

        row.itemView.findViewById(R.id.recording_delete).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicking delete only asks first; the file is still on disk until the positive button is
        // clicked.
        assertTrue(first.exists());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the queued main-thread work lets the deletion update the list before the counts
        // are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(first.exists());
        assertEquals(1, activity.recordings.size());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void emptyFolderShowsTheDialogWhoseOkClosesTheScreen() {
        RecordingsActivity activity = Robolectric.buildActivity(RecordingsActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals(0, activity.recordings.size());

        // The dialog cannot be cancelled, so only its OK button dismisses it, and that button
        // finishes the screen.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
