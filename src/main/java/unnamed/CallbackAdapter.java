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
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.util.Log;
import android.view.MenuItem;

import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.container.ReorderingBufferQueue;
import androidx.media3.datasource.cache.CacheWriter;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.ProgressiveDownloader;
import androidx.media3.exoplayer.scheduler.RequirementsWatcher;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.source.preload.BasePreloadManager;
import androidx.media3.exoplayer.source.preload.PreloadException;
import androidx.media3.exoplayer.source.preload.PreloadManagerListener;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.RandomTrackSelection;
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil;
import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleExtractor;
import androidx.media3.extractor.ts.SeiReader;
import androidx.media3.session.MediaController;

import com.app.classsicradio.application.MyApplication;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.yandex.mobile.ads.common.InitializationListener;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback;
import io.appmetrica.analytics.impl.K2;
import io.appmetrica.analytics.impl.U5;
import io.appmetrica.analytics.impl.Ue;
import io.appmetrica.analytics.impl.Ve;

import java.lang.reflect.Constructor;
import java.util.List;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal._UtilJvmKt;

import yads.cb4;
import yads.g2;
import yads.v72;

public final class CallbackAdapter implements ListenerSet.Event, ObjectConstructor, DefaultTrackSelector.TrackInfo.Factory, RequirementsWatcher.Listener, BinarySearchSeeker.SeekTimestampConverter, ReorderingBufferQueue.OutputConsumer, FunctionWithThrowable, BitmapListener, Consumer, InitializationListener, CacheWriter.ProgressListener, ProgressiveMediaExtractor.Factory, TrackSelectionUtil.AdaptiveTrackSelectionFactory, CommitContentListener, ListenerSet.IterationFinishedEvent, FutureFunction, ActivationBarrierCallback, Ve, EventListener.Factory, v72, g2 {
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
        // Kinds 12 and 22 forward to static helpers; every other kind treats source as a
        // CuesListener that receives the cues.
        switch (this.kind) {
            case 12:
                MediaController.a((MediaController) this.source, (MediaController.Listener) value);
                break;
            case 22:
                SubtitleExtractor.a((SubtitleExtractor) this.source, (CuesWithTiming) value);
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
                return ConstructorConstructor.e((Class) this.source);
            default:
                return ConstructorConstructor.s((Constructor) this.source);
        }
    }

    @Override // androidx.media3.container.ReorderingBufferQueue.OutputConsumer
    public void consume(long presentationTimeUs, ParsableByteArray parsableByteArray) {
        // Kind 7 feeds the fragmented MP4 extractor; every other kind feeds the SEI reader.
        switch (this.kind) {
            case 7:
                FragmentedMp4Extractor.c((FragmentedMp4Extractor) this.source, presentationTimeUs, parsableByteArray);
                break;
            default:
                SeiReader.a((SeiReader) this.source, presentationTimeUs, parsableByteArray);
                break;
        }
    }

    @Override // okhttp3.EventListener.Factory
    public EventListener create(Call call) {
        // Kind 26 derives each call's listener from a fixed EventListener; other kinds ask the
        // AppMetrica network module for one per call.
        switch (this.kind) {
            case 26:
                return _UtilJvmKt.b((EventListener) this.source, call);
            default:
                return io.appmetrica.analytics.networkokhttp.impl.c.a(
                        (io.appmetrica.analytics.networkokhttp.impl.d) this.source, call);
        }
    }

    @Override // androidx.media3.exoplayer.trackselection.TrackSelectionUtil.AdaptiveTrackSelectionFactory
    public ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        return RandomTrackSelection.Factory.a((RandomTrackSelection.Factory) this.source, definition);
    }

    @Override // androidx.media3.exoplayer.source.ProgressiveMediaExtractor.Factory
    public ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        return ProgressiveMediaSource.Factory.a((ExtractorsFactory) this.source, playerId);
    }

    // Hands content committed by an input method to the view, asking for read permission first when flagged.
    public boolean onCommitContent(ContentPayload contentInfo, int flags, Bundle bundle) {
        // sdk is read once and reused for both version checks below.
        ContentEditText view = (ContentEditText) this.source;
        int sdk = Build.VERSION.SDK_INT;
        // The lowest flag bit is honoured only from API 25; if requesting permission throws, the
        // content is refused and false is returned.
        if (sdk >= 25 && (flags & 1) != 0) {
            try {
                ((ContentInfoSource) contentInfo.payload).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) ((ContentInfoSource) contentInfo.payload).getContentInfo();
            // The caller's bundle is copied, not modified, before the content info is attached
            // under the extras key.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        ContentInfoSource info = (ContentInfoSource) contentInfo.payload;
        // The committed URI and its description become a single-item ClipData, the form the
        // receive-content path takes.
        ClipData data = new ClipData(info.getDescription(), new ClipData.Item(info.getContentUri()));
        ContentInfoBuilder builder;
        // API 31 and later use ContentPayload, while older releases fill the legacy builder's
        // fields directly, both with source value 2.
        if (sdk >= 31) {
            builder = new ContentPayload(data, 2);
        } else {
            LegacyContentInfoBuilder legacy = new LegacyContentInfoBuilder();
            builder = legacy;
            legacy.clip = data;
            legacy.source = 2;
        }
        builder.setLinkUri(info.getLinkUri());
        builder.setExtras(bundle);
        // Reports true only when performReceiveContent returns null.
        return ContentReceivers.performReceiveContent(view, builder.build()) == null;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object listener) {
        // Kind 0 reports a MediaSource to each preload listener; every other kind reports a
        // PreloadException.
        switch (this.kind) {
            case 0:
                BasePreloadManager.e((MediaSource) this.source, (PreloadManagerListener) listener);
                break;
            default:
                BasePreloadManager.d((PreloadException) this.source, (PreloadManagerListener) listener);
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

    @Override // androidx.media3.datasource.cache.CacheWriter.ProgressListener
    public void onProgress(long requestLength, long bytesCached, long newBytesCached) {
        // Download progress goes unchanged to the ProgressiveDownloader held in source.
        ProgressiveDownloader.a((ProgressiveDownloader) this.source, requestLength, bytesCached, newBytesCached);
    }

    @Override // androidx.media3.exoplayer.scheduler.RequirementsWatcher.Listener
    public void onRequirementsStateChanged(RequirementsWatcher requirementsWatcher, int notMetRequirements) {
        // Requirement changes go to the DownloadManager in source, together with the bitmask of
        // unmet requirements.
        DownloadManager.a((DownloadManager) this.source, requirementsWatcher, notMetRequirements);
    }

    @Override // io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback
    public void onWaitFinished() {
        U5.a((U5) this.source);
    }

    @Override // androidx.media3.extractor.BinarySearchSeeker.SeekTimestampConverter
    public long timeUsToTargetTime(long timeUs) {
        // Turns a time in microseconds into a FLAC sample number, which the binary search seeker
        // uses as its target.
        return ((FlacStreamMetadata) this.source).getSampleNumber(timeUs);
    }

    @Override
    public boolean a(MenuItem menuItem) {
        ((MenuItemHandler) this.source).onMenuItemClick(menuItem);
        // Always reports the click as handled after delegating, whatever the handler did.
        return true;
    }

    @Override // androidx.media3.common.util.ListenerSet.IterationFinishedEvent
    public void invoke(Object listener, FlagSet flagSet) {
        SimpleBasePlayer.s((SimpleBasePlayer) this.source, (Player.Listener) listener, flagSet);
    }

    @Override
    public PendingResult apply(Object value) {
        return SimpleBasePlayer.r((PendingResult) this.source, value);
    }

    @Override // androidx.media3.exoplayer.trackselection.DefaultTrackSelector.TrackInfo.Factory
    public List create(int rendererIndex, TrackGroup trackGroup, int[] formatSupports) {
        // Track info for each renderer and track group is built from the selector parameters
        // stored in source.
        return DefaultTrackSelector.b((DefaultTrackSelector.Parameters) this.source, rendererIndex, trackGroup, formatSupports);
    }
}
