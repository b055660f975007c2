/*
 * Acts as one adapter for many unrelated one-method callback interfaces from media playback, JSON
 * parsing, networking, analytics, ads and text input. Each method forwards to a static or instance
 * method of the object held in source. Where one interface has several uses, the kind chosen at
 * construction picks the target; the other methods ignore kind. Source is cast to whatever the
 * called method expects, so a mismatched kind and source fails with ClassCastException when
 * invoked.
 */
package unnamed;

import android.app.usage.UsageStatsManager;
import android.content.ClipData;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.Consumer;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.container.ReorderingBufferQueue;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.source.BundledExtractorsAdapter;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor;
import androidx.media3.exoplayer.source.preload.PreloadException;
import androidx.media3.exoplayer.source.preload.PreloadManagerListener;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.RandomTrackSelection;
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.CeaUtil;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.media3.extractor.TrackOutput;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.session.MediaController;

import com.app.classicradio.R;
import com.app.classsicradio.activities.RecordingsActivity;
import com.app.classsicradio.application.MyApplication;
import com.app.classsicradio.models.Recording;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;
import com.yandex.mobile.ads.common.InitializationListener;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback;
import io.appmetrica.analytics.impl.K2;
import io.appmetrica.analytics.impl.U5;
import io.appmetrica.analytics.impl.Ue;
import io.appmetrica.analytics.impl.Ve;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Random;

import okhttp3.Call;
import okhttp3.EventListener;

import yads.cb4;
import yads.g2;
import yads.v72;

public final class CallbackAdapter implements ListenerSet.Event, ObjectConstructor, ReorderingBufferQueue.OutputConsumer, FunctionWithThrowable, BitmapListener, Consumer, InitializationListener, ProgressiveMediaExtractor.Factory, TrackSelectionUtil.AdaptiveTrackSelectionFactory, InputConnectionCompat.OnCommitContentListener, ListenerSet.IterationFinishedEvent, AsyncFunction, ActivationBarrierCallback, Ve, EventListener.Factory, v72, g2 {
    public final int kind;
    public final Object source;

    public CallbackAdapter(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public boolean a() {
        // Source must be a String array here; it is passed straight to Ue.b.
        return Ue.b((String[]) this.source);
    }

    @Override // androidx.media3.common.util.Consumer
    public void accept(Object value) {
        // Kind 12 tells a MediaController listener that the controller disconnected; every other
        // kind treats source as a CuesListener that receives the cues.
        switch (this.kind) {
            case 12:
                ((MediaController.Listener) value).onDisconnected((MediaController) this.source);
                break;
            default:
                ((CuesListener) this.source).onCues((CuesWithTiming) value);
                break;
        }
    }

    @Override // io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
    public Object apply_2(Object value) {
        return K2.b((io.appmetrica.analytics.impl.s2) this.source, (UsageStatsManager) value);
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        ((ImageAdapter) this.source).notifyDataSetChanged();
    }

    public void c() {
        cb4.b((cb4) this.source);
    }

    @Override // com.google.gson.internal.ObjectConstructor
    public Object construct() {
        // Kind 2 builds from a stored Class; any other kind invokes a stored Constructor.
        switch (this.kind) {
            case 2:
                return newUnsafe((Class) this.source);
            default:
                return newInstance((Constructor) this.source);
        }
    }

    /** Allocates an instance without running a constructor, as gson does for classes without one. */
    private static Object newUnsafe(Class type) {
        try {
            return UnsafeAllocator.INSTANCE.newInstance(type);
        } catch (Exception e) {
            throw new RuntimeException("Unable to create instance of " + type, e);
        }
    }

    /** Invokes a no-argument constructor, as gson's default constructor path does. */
    private static Object newInstance(Constructor constructor) {
        try {
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Failed to invoke " + constructor + " with no args", e);
        }
    }

    @Override // androidx.media3.container.ReorderingBufferQueue.OutputConsumer
    public void consume(long presentationTimeUs, ParsableByteArray parsableByteArray) {
        // Every kind hands the samples to CeaUtil.consume for the source's track outputs.
        switch (this.kind) {
            case 7:
                CeaUtil.consume(presentationTimeUs, parsableByteArray, (TrackOutput[]) this.source);
                break;
            default:
                CeaUtil.consume(presentationTimeUs, parsableByteArray, (TrackOutput[]) this.source);
                break;
        }
    }

    @Override // okhttp3.EventListener.Factory
    public EventListener create(Call call) {
        // Kind 26 derives each call's listener from a fixed EventListener; other kinds ask the
        // AppMetrica network module for one per call.
        switch (this.kind) {
            case 26:
                return (EventListener) this.source;
            default:
                return io.appmetrica.analytics.networkokhttp.impl.c.a(
                        (io.appmetrica.analytics.networkokhttp.impl.d) this.source, call);
        }
    }

    @Override // androidx.media3.exoplayer.trackselection.TrackSelectionUtil.AdaptiveTrackSelectionFactory
    public ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        return new RandomTrackSelection(definition.group, definition.tracks, definition.type, (Random) this.source);
    }

    @Override // androidx.media3.exoplayer.source.ProgressiveMediaExtractor.Factory
    public ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        return new BundledExtractorsAdapter((ExtractorsFactory) this.source);
    }

    // Hands content committed by an input method to the view, asking for read permission first when flagged.
    public boolean onCommitContent(InputContentInfoCompat contentInfo, int flags, Bundle bundle) {
        android.view.View view = (android.view.View) this.source;
        // The read-permission flag is honoured only from API 25; if requesting permission throws,
        // the content is refused and false is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1
                && (flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                contentInfo.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) contentInfo.unwrap();
            // The caller's bundle is copied, not modified, before the content info is attached
            // under the extras key.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        // The committed URI and its description become a single-item ClipData, the form the
        // receive-content path takes.
        ClipData data = new ClipData(contentInfo.getDescription(), new ClipData.Item(contentInfo.getContentUri()));
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(data, ContentInfoCompat.SOURCE_INPUT_METHOD);
        builder.setLinkUri(contentInfo.getLinkUri());
        builder.setExtras(bundle);
        // Reports true only when performReceiveContent returns null.
        return ViewCompat.performReceiveContent(view, builder.build()) == null;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object listener) {
        // Kind 0 reports a MediaSource to each preload listener; every other kind reports a
        // PreloadException.
        switch (this.kind) {
            case 0:
                ((PreloadManagerListener) listener).onCompleted(((MediaSource) this.source).getMediaItem());
                break;
            default:
                ((PreloadManagerListener) listener).onError((PreloadException) this.source);
                break;
        }
    }

    @Override // com.yandex.mobile.ads.common.InitializationListener
    public void onInitializationCompleted() {
        MyApplication myApplication = (MyApplication) this.source;
        // Posting to the main looper runs the follow-up ResultCallback of kind 20 on the main
        // thread, whichever thread reports completion.
        new Handler(Looper.getMainLooper()).post(new ResultCallback(20, myApplication));
    }

    @Override // io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback
    public void onWaitFinished() {
        U5.a((U5) this.source);
    }

    public long timeUsToTargetTime(long timeUs) {
        // Turns a time in microseconds into a FLAC sample number, which the binary search seeker
        // uses as its target.
        return ((FlacStreamMetadata) this.source).getSampleNumber(timeUs);
    }

    @Override
    public boolean a(MenuItem menuItem) {
        ((MenuItem.OnMenuItemClickListener) this.source).onMenuItemClick(menuItem);
        // Always reports the click as handled after delegating, whatever the handler did.
        return true;
    }

    @Override // androidx.media3.common.util.ListenerSet.IterationFinishedEvent
    public void invoke(Object listener, FlagSet flagSet) {
        ((Player.Listener) listener).onEvents((SimpleBasePlayer) this.source, new Player.Events(flagSet));
    }

    @Override
    public ListenableFuture apply(Object value) {
        return (ListenableFuture) this.source;
    }

    /** Plays a saved recording with the screen's MediaPlayer after pausing the radio. */
    public void onPlayRecording(Recording recording) {
        RecordingsActivity activity = (RecordingsActivity) this.source;
        activity.radioManager.pauseRadio();
        MediaPlayer player = activity.mediaPlayer;
        try {
            player.reset();
            player.setDataSource(recording.getPath());
            player.prepare();
            player.start();
        } catch (IOException | RuntimeException e) {
            Log.w("Recordings", "cannot play " + recording.getPath(), e);
            player.reset();
        }
    }

    /** Asks before deleting a recording; DialogClickHandler kind 3 deletes it on OK. */
    public void onDeleteRecording(Recording recording) {
        RecordingsActivity activity = (RecordingsActivity) this.source;
        new AlertDialog.Builder(activity)
                .setTitle(R.string.title_delete_recording)
                .setMessage(recording.getName())
                .setPositiveButton(R.string.recording_delete_confirm,
                        new DialogClickHandler(activity, recording, 3))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
