/*
 * Collects unrelated static helpers used across the app, along with a small abstract callback
 * contract for subclasses. The largest part looks up an artist picture. findArtistImage splits an
 * artist string into names, queries the Deezer track search through fetchJson and ranks the hits
 * with pickBestImageUrl. If that finds nothing, it searches artists directly, filtered by
 * isPlausibleArtist, isInvalidImageUrl and isUrlReachable. A second group reads length-prefixed
 * fields from a Parcel: readSize decodes each header, and callers move the data position to the
 * end of the field. The rest covers segment-chain lookup, saved-state handle creation, trace
 * checks, stream copying, serializer type checks and system-property parsing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.Trace;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.core.os.BundleKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryOwner;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ParseException;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import com.app.classsicradio.albumart.ArtMatcher;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.function.Predicate;

import kotlin.Pair;
import kotlin.UninitializedPropertyAccessException;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.DefaultExecutorKt;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.internal.Symbol;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Sink;
import okio.Source;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Subclasses implement the abstract callbacks, while every static helper below works without an
 * instance.
 */
public abstract class AppUtils {
    /**
     * Subclasses must implement every callback here except onVisibleChanged, which has an empty
     * default.
     */
    public abstract void onEnabledChanged(boolean z);

    public abstract void onError(Throwable th);

    public abstract void onReset();

    public abstract void onResult(ViewModelProvider viewModelProvider);

    public abstract void onResume();

    /**
     * The empty default means subclasses that ignore visibility changes need not override this.
     */
    public void onVisibleChanged(boolean z) {
    }

    /**
     * Holds the value of Trace.TRACE_TAG_APP, read once by reflection in isTraceEnabled on API
     * levels below 29. It is only valid once isTagEnabledMethod is non-null.
     */
    public static long traceTagAppValue;
    /**
     * Holds the reflected Trace.isTagEnabled(long), which stays null until isTraceEnabled first
     * runs on an older device. A non-null value also signals that traceTagAppValue has been filled
     * in.
     */
    public static Method isTagEnabledMethod;
    /**
     * Each array lists the framework attribute ids for one vector-drawable tag. When an array is
     * used to obtain attributes, an attribute's position in the array is its index in the
     * resulting TypedArray, so reordering an array shifts those indices.
     */
    public static final int[] vectorAttrs = {android.R.attr.name, android.R.attr.tint, android.R.attr.height, android.R.attr.width, android.R.attr.alpha, android.R.attr.autoMirrored, android.R.attr.tintMode, android.R.attr.viewportWidth, android.R.attr.viewportHeight};
    public static final int[] groupAttrs = {android.R.attr.name, android.R.attr.pivotX, android.R.attr.pivotY, android.R.attr.scaleX, android.R.attr.scaleY, android.R.attr.rotation, android.R.attr.translateX, android.R.attr.translateY};
    public static final int[] pathAttrs = {android.R.attr.name, android.R.attr.fillColor, android.R.attr.pathData, android.R.attr.strokeColor, android.R.attr.strokeWidth, android.R.attr.trimPathStart, android.R.attr.trimPathEnd, android.R.attr.trimPathOffset, android.R.attr.strokeLineCap, android.R.attr.strokeLineJoin, android.R.attr.strokeMiterLimit, android.R.attr.strokeAlpha, android.R.attr.fillAlpha, android.R.attr.fillType};
    public static final int[] clipPathAttrs = {android.R.attr.name, android.R.attr.pathData, android.R.attr.fillType};
    public static final int[] drawableAttrs = {android.R.attr.drawable};
    public static final int[] animatedVectorAttrs = {android.R.attr.name, android.R.attr.animation};
    /**
     * findSegment compares a segment's next link against this marker and returns the marker
     * instead of a segment when the chain is closed.
     */
    public static final Symbol closedSignal = new Symbol("CLOSED");
    public static final Symbol removedTaskSignal = new Symbol("REMOVED_TASK");
    public static final Symbol closedEmptySignal = new Symbol("CLOSED_EMPTY");
    public static final Symbol nullSignal = new Symbol("NULL");
    public static final Symbol uninitializedSignal = new Symbol("UNINITIALIZED");
    /**
     * createSavedStateHandle uses these keys to read the registry owner, store owner, default-args
     * bundle and view-model key from the extras map.
     */
    public static final ExtrasKey savedStateRegistryOwnerKey = new ExtrasKey(14);
    public static final CreationKey viewModelStoreOwnerKey = new CreationKey(15);
    public static final ExtrasKey defaultArgsKey = new ExtrasKey(15);
    public static final ExtrasKey viewModelKey = new ExtrasKey(20);

    public static void ensureAtEnd(Parcel parcel, int end) {
        // Call this after reading an object's fields, with the end offset that readObjectHeader
        // returns. Any position other than exactly that end, whether short of it or past it,
        // throws ParseException.
        if (parcel.dataPosition() != end) {
            throw new ParseException(Texts.withInt(end, "Overread allowed size end="), parcel);
        }
    }

    public static final Object findSegment(SegmentBase segment, long j, Function2 segmentFactory) {
        // The loop moves forward through the chain until it reaches a segment whose id is at least
        // j and which is not removed, creating any missing successors along the way. A null next
        // link is filled with a factory-built segment whose id is segment.id + 1, installed by
        // compareAndSet. For example, starting at id 3 with j = 5 and no successors, the loop
        // creates 4, then 5, and returns 5.
        while (true) {
            if (segment.id >= j && !segment.isRemoved()) {
                return segment;
            }
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = SegmentBase.NEXT;
            Object obj = atomicReferenceFieldUpdater.get(segment);
            Symbol symbol = closedSignal;
            if (obj == symbol) {
                return symbol;
            }
            SegmentBase segment2 = (SegmentBase) obj;
            if (segment2 == null) {
                SegmentBase segment3 = (SegmentBase) segmentFactory.invoke(Long.valueOf(segment.id + 1), segment);
                // compareAndSet is retried only while the link is still null. If another thread
                // installs a successor first, segment2 stays null and the outer loop rereads that
                // winner, discarding segment3.
                do {
                    if (atomicReferenceFieldUpdater.compareAndSet(segment, null, segment3)) {
                        // The current segment may have been marked removed while it still had no
                        // successor, so remove is called again once a successor is linked.
                        if (segment.isRemoved()) {
                            segment.remove();
                        }
                        segment2 = segment3;
                        break;
                    }
                } while (atomicReferenceFieldUpdater.get(segment) == null);
                if (segment2 == null) {
                    // Another thread linked the next segment first; read it again
                    continue;
                }
            }
            segment = segment2;
        }
    }

    public static Object firstNonNull(Object obj, Object obj2) {
        // If both arguments are null, Checks.failNull is called, and null is returned only if that
        // call returns normally.
        if (obj != null) {
            return obj;
        }
        if (obj2 != null) {
            return obj2;
        }
        Checks.failNull("Both parameters are null");
        return null;
    }

    public static final void encodeBytes(long j, byte[] bArr, int i, int i2, int i3) {
        // Writes bytes of j, most significant first, as two chars each into bArr starting at i.
        // Each table entry packs the first char in bits 8 to 15 and the second char in bits 0 to
        // 7. Writing starts at byte 7 - i2, counted from the low end, and stops after byte 8 - i3.
        int[] iArr = HexTable.byteToChars;
        int i4 = 7 - i2;
        int i5 = 8 - i3;
        // An empty range writes nothing. For example, i2 = 0 and i3 = 8 give bytes 7 down to 0,
        // which is 16 chars. i2 = 2 and i3 = 4 give bytes 5 and 4, which is 4 chars, so bArr needs
        // that much room from i.
        if (i5 > i4) {
            return;
        }
        while (true) {
            int i6 = iArr[(int) ((j >> (i4 << 3)) & 255)];
            bArr[i] = (byte) (i6 >> 8);
            bArr[i + 1] = (byte) i6;
            i += 2;
            if (i4 == i5) {
                return;
            } else {
                i4--;
            }
        }
    }

    public static final byte[] readAllBytes(InputStream inputStream) throws IOException {
        inputStream.getClass();
        // The initial capacity is the larger of 8192 and the stream's available() estimate. The
        // stream is read to its end by copyStream and is not closed here.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(Math.max(8192, inputStream.available()));
        copyStream(inputStream, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        byteArray.getClass();
        return byteArray;
    }

    public static final void requireJsonEncoder(ValueEncoder encoder) {
        // getClass throws NullPointerException for a null encoder. A non-Json encoder is reported
        // through JsonErrors.invalidSerializer with its class.
        encoder.getClass();
        JsonEncoder jsonEncoder = encoder instanceof JsonEncoder ? (JsonEncoder) encoder : null;
        if (jsonEncoder == null) {
            JsonErrors.invalidSerializer(Reflections.getKClass(encoder.getClass()), "This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got ");
        }
    }

    public static void addCallback(ListenableFuture future, FutureCallback callback, Executor executor) {
        // The callback is wrapped in guava's callback listener that runs on executor once the
        // future completes. The getClass call rejects a null callback up front.
        callback.getClass();
        Futures.addCallback(future, callback, executor);
    }

    public static void trimStackTrace(RuntimeException runtimeException, String throwableClassName) {
        // Drops every frame up to and including the last frame whose class is throwableClassName,
        // so the trace starts at that class's caller. If no frame matches, i stays -1 and the
        // whole trace is kept. For example, frames [A, U, U, B] with class U become [B].
        StackTraceElement[] stackTrace = runtimeException.getStackTrace();
        int length = stackTrace.length;
        int i = -1;
        for (int i2 = 0; i2 < length; i2++) {
            if (throwableClassName.equals(stackTrace[i2].getClassName())) {
                i = i2;
            }
        }
        runtimeException.setStackTrace(Arrays.copyOfRange(stackTrace, i + 1, length));
    }

    public static final int findIndex(IndexedArray nObject, int i) {
        // The search covers only the first keys.length entries of indices, which must be sorted in
        // that range, and looks for i + 1. For example, with indices [2, 5, 9], i = 4 finds 5 at
        // position 1. With i = 5 the search for 6 returns -3, and its complement gives the
        // insertion point 2.
        int index = java.util.Arrays.binarySearch(nObject.indices, 0, nObject.keys.length, i + 1);
        // Not found: return the insertion point
        return index >= 0 ? index : ~index;
    }

    public static boolean doubleObjectsEqual(Double d, Double d2) {
        // Uses primitive == rather than Double.equals, so NaN never equals NaN and 0.0 equals
        // -0.0. Two nulls count as equal.
        if (d == null) {
            return d2 == null;
        }
        return d2 != null && d.doubleValue() == d2.doubleValue();
    }

    public static String findArtistImage(String artist, String track) {
        // Only the first four non-empty names are kept, and they are used both in the queries and
        // in the matching. With a track title, one combined free-text search runs first, then a
        // strict artist and track search for each name. The direct artist search runs only after
        // both fail and only when the whole string has no separator.
        List<String> list = new ArrayList<>();
        if (artist != null) {
            // The pattern is case-insensitive and treats comma, semicolon, ampersand, slash, feat,
            // ft, featuring, Cyrillic и, ×, x, vs and with as separators. For example, "A feat. B
            // & C" yields [A, B, C]. An empty or null artist gives an empty list and a null
            // result.
            for (String part : artist.split("(?iu)\\s*(,|;|&|/| feat\\.?| ft\\.?| featuring | и | × | x | vs\\.? | with )\\s*")) {
                if (!part.trim().isEmpty()) list.add(part.trim());
            }
        }
        if (list.isEmpty()) return null;
        if (list.size() > 4) { list = list.subList(0, 4); }

        if (track != null && !track.trim().isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (String a : list) sb.append(a).append(' ');
            sb.append(track.trim());
            String query = sb.toString();
            // If encoding fails, encoded stays empty and the search is sent with an empty q.
            String encoded = ""; try { encoded = URLEncoder.encode(query, "UTF-8"); } catch (Exception ignored) {}
            String json = fetchJson(System.getProperty("classicradio.artwork.base", "https://api.deezer.com/") + "search/track?limit=25&q=" + encoded);
            String url = pickBestImageUrl(list, track, json, new ImageUrlFilter());
            if (url != null) return url;

            for (String a : list) {
                // Double quotes inside a name or title are replaced with spaces so they cannot
                // close the quoted field early.
                String strictQ = "artist:\"" + a.replace('"',' ') + "\" track:\"" + track.trim().replace('"',' ') + "\"";
                String enc=""; try { enc = URLEncoder.encode(strictQ, "UTF-8"); } catch (Exception ignored) {}
                String sj = fetchJson(System.getProperty("classicradio.artwork.base", "https://api.deezer.com/") + "search/track?limit=25&q=" + enc);
                // Each strict search is ranked against the whole name list, not only the name
                // queried, so a hit credited to another listed artist is accepted too.
                url = pickBestImageUrl(list, track, sj, new ImageUrlFilter());
                if (url != null) return url;
            }
        }

        String full = (artist != null) ? artist.trim() : null;
        if (full != null && !full.isEmpty()) {
            String fl = full.toLowerCase(Locale.ROOT);
            // Separators are detected by plain substring checks here. Any hit marks the string as
            // a multi-artist credit, and that credit is never sent to the artist search.
            boolean pure = !(fl.contains(",") || fl.contains(";") || fl.contains(" & ") || fl.contains(" feat")
                    || fl.contains(" ft.") || fl.contains(" и ") || fl.contains(" × ") || fl.contains(" x ")
                    || fl.contains("/") || fl.contains(" vs") || fl.contains(" with "));
            if (pure) {
                String encG=""; try { encG = URLEncoder.encode(full, "UTF-8"); } catch (Exception ignored) {}
                // Results are tried in order. The first one whose name matches, which passes
                // isPlausibleArtist, has an http picture and is reachable is returned. A JSON
                // parse error ends the search with null.
                String js = fetchJson(System.getProperty("classicradio.artwork.base", "https://api.deezer.com/") + "search/artist?limit=6&q=" + encG);
                if (js != null) {
                    try {
                        org.json.JSONObject root = new org.json.JSONObject(js);
                        org.json.JSONArray data = root.optJSONArray("data");
                        if (data != null) {
                            for (int i=0; i<data.length(); i++) {
                                org.json.JSONObject a = data.optJSONObject(i);
                                if (a == null) continue;
                                if (!SharedUtils.namesMatch(full, a.optString("name"))) continue;
                                if (!isPlausibleArtist(full, a)) continue;
                                String img = null;
                                // Pictures are tried from largest to smallest, and only a value
                                // starting with http is accepted. optString returns an empty
                                // string for missing keys, so those entries are skipped.
                                for (String candidate : new String[]{a.optString("picture_xl"), a.optString("picture_big"), a.optString("picture_medium")}) {
                                    if (candidate != null && candidate.startsWith("http")) { img = candidate; break; }
                                }
                                if (img!=null && !isInvalidImageUrl(img) && isUrlReachable(img))
                                    return img;
                            }
                        }
                    } catch (Exception e) { e.getMessage(); }
                }
            }
        }
        return null;
    }

    /** Выбирает картинку артиста из ответа поиска треков: точное совпадение названия и более ранний артист в списке важнее. */
    public static String pickBestImageUrl(List list, String track, String json, Predicate predicate) {
        // Returns null for a missing body, missing data or any parse error. An item is considered
        // only if its title equals or matches the track and its artist matches a listed name, and
        // the position of that name becomes the item's rank.
        if (json == null) return null;
        try {
            JSONArray data = new JSONObject(json).optJSONArray("data");
            if (data == null) return null;
            int bestIndex = Integer.MAX_VALUE;
            String best = null;
            boolean bestExact = false;
            for (int i = 0; i < data.length(); i++) {
                JSONObject item = data.optJSONObject(i);
                if (item == null) continue;
                String title = item.optString("title");
                boolean exact = ArtMatcher.titleEquals(track, title);
                if (!exact && !ArtMatcher.titleMatches(track, title)) continue;
                JSONObject artistObj = item.optJSONObject("artist");
                if (artistObj == null) continue;
                int index = -1;
                for (int k = 0; k < list.size(); k++) {
                    if (SharedUtils.namesMatch((String) list.get(k), artistObj.optString("name"))) { index = k; break; }
                }
                if (index < 0) continue;
                String img = null;
                for (String candidate : new String[]{artistObj.optString("picture_xl"), artistObj.optString("picture_big"), artistObj.optString("picture_medium")}) {
                    if (candidate != null && candidate.startsWith("http")) { img = candidate; break; }
                }
                // A candidate replaces the current pick when nothing is chosen yet, when it is
                // exact and the current pick is not, or when both have the same exactness and its
                // rank is lower. For example, a fuzzy hit for list[0] loses to a later exact hit
                // for list[2], which in turn loses to a later exact hit for list[1]. The predicate
                // is tested last, and only for a candidate that would otherwise win.
                if (img != null && !isInvalidImageUrl(img)
                        && (best == null || exact && !bestExact || exact == bestExact && index < bestIndex)
                        && predicate.test(img)) {
                    bestIndex = index;
                    bestExact = exact;
                    best = img;
                }
            }
            return best;
        } catch (Exception e) { e.getMessage(); return null; }
    }

    /** Грубая проверка: при малом числе фанов принимаем только имя из 2–3 кириллических слов и хотя бы с одним альбомом. */
    public static boolean isPlausibleArtist(String want, org.json.JSONObject a) {
        // Missing nb_fan and nb_album count as 0. Below the fan threshold, each word must be at
        // least two chars long, must contain a Cyrillic char, and may contain no non-Cyrillic
        // letters, while digits and punctuation pass. For example, a two-word Cyrillic name with
        // 100 fans and 2 albums passes, but the same name written in Latin letters fails.
        long fans = a.optLong("nb_fan", 0);
        if (fans >= 3000) return true;
        String[] parts = want.trim().split("\\s+");
        if (parts.length < 2 || parts.length > 3) return false;
        for (String p : parts) {
            boolean cyr = false;
            for (int i=0;i<p.length();i++) {
                char ch = p.charAt(i);
                if (Character.UnicodeBlock.of(ch) == Character.UnicodeBlock.CYRILLIC) cyr = true;
                else if (Character.isLetter(ch)) return false;
            }
            if (!cyr || p.length() < 2) return false;
        }
        return a.optInt("nb_album", 0) >= 1;
    }

    public static void updateEditorHint(EditorInfo info, InputConnection connection, TextView view) {
        if (connection != null && info.hintText == null) {
            // Only walks up the parent chain; no hint is applied
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            }
        }
    }

    // Quick reachability check with a HEAD request
    public static boolean isUrlReachable(String url) {
        // Placeholder URLs are rejected before any network call. Redirects are not followed, so a
        // 3xx response is judged by its Location header. A missing Location gives null, which
        // isInvalidImageUrl does not flag, so that redirect counts as reachable. Other responses
        // count only when they are exactly 200.
        if (url == null || isInvalidImageUrl(url)) return false;
        HttpURLConnection c = null;
        try {
            URL target = new URL(url);
            c = (HttpURLConnection) target.openConnection();
            c.setInstanceFollowRedirects(false); // <-- останавливаемся на первом 302
            c.setRequestMethod("HEAD");
            c.setConnectTimeout(4000);
            c.setReadTimeout(4000);
            int code = c.getResponseCode();
            if (code >= 300 && code < 400) {
                // Редирект на плейсхолдер считаем недоступным
                String loc = c.getHeaderField("Location");
                return !isInvalidImageUrl(loc);
            }
            return code == HttpURLConnection.HTTP_OK;
        } catch (Exception ignored) {
            // Сетевую ошибку не считаем признаком битой ссылки
            return true;
        } finally {
            // Disconnecting in finally releases the connection on every path, including the early
            // returns and the caught exception.
            if (c != null) c.disconnect();
        }
    }

    public static int resolveThemeColor(Context context, int i, int i2) {
        // A theme value that references a resource is loaded through getColor, while an inline
        // value is taken from data. If the attribute does not resolve, the result is i2.
        TypedValue resolveTypedValue = resolveTypedValue(context, i);
        Integer valueOf = resolveTypedValue != null ? Integer.valueOf(resolveTypedValue.resourceId != 0 ? context.getColor(resolveTypedValue.resourceId) : resolveTypedValue.data) : null;
        return valueOf != null ? valueOf.intValue() : i2;
    }

    /**
     * Resolves the attribute the same way as resolveThemeColor, but throws
     * IllegalArgumentException naming the view class and the attribute resource when the theme
     * lacks it.
     */
    public static int getThemeColorOrThrow(View view, int i) {
        Context context = view.getContext();
        Context context2 = view.getContext();
        String canonicalName = view.getClass().getCanonicalName();
        TypedValue resolveTypedValue = resolveTypedValue(context2, i);
        Object[] objArr;
        if (resolveTypedValue != null) {
            return resolveTypedValue.resourceId != 0 ? context.getColor(resolveTypedValue.resourceId) : resolveTypedValue.data;
        }
        objArr = new Object[]{canonicalName, context2.getResources().getResourceName(i)};
        throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", objArr));
    }

    public static Object getUninterruptibly(Future future) throws ExecutionException {
        Object obj;
        // This only works for futures that are already done. Otherwise it passes a message to
        // Logger.log and returns null without waiting.
        if (future.isDone()) {
            boolean z = false;
            while (true) {
                // Interrupts during get are swallowed and the call is retried. The interrupt flag
                // is restored afterwards, or before rethrowing, so the caller still sees the
                // interrupt. ExecutionException and other failures propagate.
                try {
                    obj = future.get();
                    break;
                } catch (InterruptedException e) {
                    z = true;
                } catch (Throwable th) {
                    if (z) {
                        Thread.currentThread().interrupt();
                    }
                    throw th;
                }
            }
            if (z) {
                Thread.currentThread().interrupt();
            }
            return obj;
        }
        Logger.log(Strings.lenientFormat("Future was expected to be done: %s", future));
        return null;
    }

    public static final SavedStateHandlesVM createSavedStateViewModel(ViewModelStoreOwner owner) {
        CreationExtras extras;
        // Uses the owner's default creation extras when the owner provides them, otherwise empty
        // extras. The view model is fetched from the owner's store under a fixed key, so calls for
        // the same store look up the same entry.
        SavedStateHandlesVMFactory factory = new SavedStateHandlesVMFactory();
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            extras = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
        } else {
            extras = CreationExtras.Empty.INSTANCE;
        }
        extras.getClass();
        ViewModelStore store = owner.getViewModelStore();
        store.getClass();
        ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
        return provider.get("androidx.lifecycle.internal.SavedStateHandlesVM", SavedStateHandlesVM.class);
    }

    public static SettableFuture immediateFailedFuture(RuntimeException e) {
        // Returns a future that has already failed with e, so its listeners receive e.
        SettableFuture future = SettableFuture.create();
        future.setException(e);
        return future;
    }

    public static int compare(int i, int i2) {
        // Returns -1, 0 or 1 by comparing directly, with no subtraction that could overflow.
        if (i < i2) {
            return -1;
        }
        return i == i2 ? 0 : 1;
    }

    public static ListenableFuture wrapNullable(Object obj) {
        // Null maps to the shared ImmediateFuture.NULL instance rather than a new wrapper.
        return Futures.immediateFuture(obj);
    }

    public static DisposableHandle invokeOnTimeout(long timeMillis, Runnable block, CoroutineContext context) {
        return DefaultExecutorKt.getDefaultDelay().invokeOnTimeout(timeMillis, block, context);
    }

    public static int layer(float alpha, int background, int overlay) {
        // Scales the overlay's own alpha by alpha, then composites the result over background. For
        // example, an overlay alpha of 200 with alpha 0.5 becomes 100 before compositing.
        return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(overlay, Math.round(Color.alpha(overlay) * alpha)), background);
    }

    public static final long copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        // Copies in 8192-byte chunks until read returns -1, and returns the total byte count. A
        // read of 0 just continues the loop. Neither stream is closed or flushed here.
        inputStream.getClass();
        long j = 0;
        byte[] bArr = new byte[8192];
        int read = inputStream.read(bArr);
        while (read >= 0) {
            outputStream.write(bArr, 0, read);
            j += read;
            read = inputStream.read(bArr);
        }
        return j;
    }

    public static boolean objectsEqual(Object obj, Object obj2) {
        // Null-safe, and otherwise relies on the first argument's equals, so the result follows
        // that class's definition of equality.
        if (obj == null) {
            return obj2 == null;
        }
        return obj.equals(obj2);
    }

    public static final JsonDecoder requireJsonDecoder(ValueDecoder decoder) {
        // Returns null only if JsonErrors.invalidSerializer returns normally for a non-Json
        // decoder.
        decoder.getClass();
        JsonDecoder jsonDecoder = decoder instanceof JsonDecoder ? (JsonDecoder) decoder : null;
        if (jsonDecoder != null) {
            return jsonDecoder;
        }
        JsonErrors.invalidSerializer(Reflections.getKClass(decoder.getClass()), "This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got ");
        return null;
    }

    public static boolean isTraceEnabled() {
        Object invoke;
        // API 29 and above ask Trace.isEnabled. Older levels call hidden Trace members through
        // reflection. A lookup or access failure returns false, while an exception thrown inside
        // isTagEnabled itself is rethrown unchecked.
        if (Build.VERSION.SDK_INT >= 29) {
            return Trace.isEnabled();
        }
        try {
            if (isTagEnabledMethod == null) {
                // The tag value is stored before the method, so once isTagEnabledMethod is
                // non-null, traceTagAppValue is already valid.
                traceTagAppValue = Trace.class.getField("TRACE_TAG_APP").getLong(null);
                Method declaredMethod = Trace.class.getMethod("isTagEnabled", Long.TYPE);
                isTagEnabledMethod = declaredMethod;
            }
            invoke = isTagEnabledMethod.invoke(null, Long.valueOf(traceTagAppValue));
            return (Boolean) invoke;
        } catch (Exception e) {
            if (!(e instanceof InvocationTargetException)) {
                return false;
            }
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new RuntimeException(cause);
        }
    }

    public static final BufferedSink createEncoder(Sink sink) {
        // getClass rejects a null sink before it is wrapped in a buffer.
        sink.getClass();
        return Okio.buffer(sink);
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        // The field must be exactly 4 bytes long, and any non-zero int reads as true.
        enforceSize(parcel, header, 4);
        return parcel.readInt() != 0;
    }

    public static void skipField(Parcel parcel, int i) {
        // Skips the field's payload without reading it. For an extended header, readSize first
        // consumes the separate length int, so the jump starts after it.
        int readHeaderSize = readSize(parcel, i);
        parcel.setDataPosition(parcel.dataPosition() + readHeaderSize);
    }

    public static boolean floatObjectsEqual(Float f, Float f2) {
        // Uses primitive ==, so NaN never equals NaN and 0.0f equals -0.0f. Two nulls count as
        // equal.
        if (f == null) {
            return f2 == null;
        }
        return f2 != null && f.floatValue() == f2.floatValue();
    }

    public static int readSize(Parcel parcel, int header) {
        // A header keeps the size in its high 16 bits. When those bits are all ones, the real size
        // follows as a separate int, and that int is consumed here. For example, header 0x00080003
        // gives size 8, while header 0xFFFF0003 reads the next int.
        if ((header & (-65536)) != 0xFFFF0000) {
            return (char) (header >> 16);
        }
        return parcel.readInt();
    }

    public static final BufferedSource createDecoder(Source source) {
        // getClass rejects a null source before it is wrapped in a buffer.
        source.getClass();
        return Okio.buffer(source);
    }

    public static int readObjectHeader(Parcel parcel) {
        // The size, including any extended length int, is read before the type check, so the data
        // position is already past the header when the check fails.
        int header = parcel.readInt();
        int size = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        // The low 16 bits of the header must equal 20293, or the data is not treated as an object.
        if ((char) header != 20293) {
            String hexString = Integer.toHexString(header);
            throw new ParseException("Expected object header. Got 0x".concat(String.valueOf(hexString)), parcel);
        }
        // Returns the absolute end offset. For example, a start of 4 and a size of 40 give 44,
        // which is valid when dataSize is at least 44. An int overflow shows up as end < start and
        // is rejected.
        int end = size + dataPosition;
        if (end < dataPosition || end > parcel.dataSize()) {
            throw new ParseException(Texts.withInts(dataPosition, end, "Size read is invalid start=", " end="), parcel);
        }
        return end;
    }

    public static void checkHandlerThread(Handler handler) {
        String name;
        Looper looperSafely = Looper.myLooper();
        // On a looper mismatch this only logs a message naming both threads and does not stop the
        // caller. A thread without a looper is reported as "null current looper".
        if (looperSafely == handler.getLooper()) {
            return;
        }
        if (looperSafely != null) {
            name = looperSafely.getThread().getName();
        } else {
            name = "null current looper";
        }
        Logger.log(Messages.concat("Must be called on ", handler.getLooper().getThread().getName(), " thread, but got ", name, "."));
    }

    public static void throwUninitialized(String str) {
        UninitializedPropertyAccessException uninitializedPropertyAccessException = new UninitializedPropertyAccessException(Texts.join("lateinit property ", str, " has not been initialized"));
        // Trimming removes the frames up to the last AppUtils frame, so the thrown trace starts at
        // the code that called this helper.
        trimStackTrace(uninitializedPropertyAccessException, AppUtils.class.getName());
        throw uninitializedPropertyAccessException;
    }

    public static final void checkHyphenAt(int i, String str) {
        // i must be a valid index into str, otherwise charAt throws
        // StringIndexOutOfBoundsException before the hyphen check.
        if (str.charAt(i) != '-') {
            String message = Texts.builderWithInt(i, "Expected '-' (hyphen) at index ", ", but was '").append(str.charAt(i)).append('\'').toString();
            throw new IllegalArgumentException(message);
        }
    }

    public static void failOnMainThread(String message) {
        // Logs only when called on the main looper's thread. On any other thread it returns at
        // once.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            return;
        }
        Logger.log(message);
    }

    public static ImmutableListHolder copyOfIterable(Iterable iterable) {
        iterable.getClass();
        ImmutableList immutableList;
        // Collections are copied through ImmutableList.copyOf. Other iterables are walked once: no
        // elements gives the empty constant, one element gives a singleton, and more go through a
        // builder starting with capacity 4.
        if (iterable instanceof Collection) {
            immutableList = ImmutableList.copyOf((Collection) iterable);
        } else {
            Iterator it = iterable.iterator();
            if (!it.hasNext()) {
                immutableList = ImmutableList.of();
            } else {
                Object next = it.next();
                if (!it.hasNext()) {
                    immutableList = ImmutableList.of(next);
                } else {
                    ImmutableList.Builder immutableListBuilder = ImmutableList.builderWithExpectedSize(4);
                    immutableListBuilder.add(next);
                    while (it.hasNext()) {
                        immutableListBuilder.add(it.next());
                    }
                    immutableList = immutableListBuilder.build();
                }
            }
        }
        return new ImmutableListHolder(18, immutableList);
    }

    public static final void checkParallelism(int i) {
        // Zero and negative values are passed to Checks.failArgument.
        if (i >= 1) {
            return;
        }
        Checks.failArgument(Texts.withInt(i, "Expected positive parallelism level, but got "));
    }

    public static int readIntField(Parcel parcel, int header) {
        // The field must be exactly 4 bytes long, or enforceSize throws.
        enforceSize(parcel, header, 4);
        return parcel.readInt();
    }

    public static void enforceSize(Parcel parcel, int header, int expected) {
        // A wrong size throws ParseException with the expected and actual sizes, the actual
        // one also shown in hex. For example, a 4-byte field read with expected 8 fails.
        int size = readSize(parcel, header);
        if (size != expected) {
            String hexString = Integer.toHexString(size);
            String message = Texts.finish(Texts.builderWithInts("Expected size ", expected, " got ", size, " (0x"), hexString, ")");
            throw new ParseException(message, parcel);
        }
    }

    public static final void closeFinally(Closeable closeable, Throwable th) {
        // With no earlier failure th, a close error propagates. When th is set, a close error is
        // added to th as suppressed and not thrown, so the original failure stays primary.
        try {
            if (closeable != null) {
                if (th == null) {
                    closeable.close();
                    return;
                }
                try {
                    closeable.close();
                } catch (Throwable th2) {
                    Objects2.addSuppressed(th, th2);
                }
            }
        } catch (Throwable undeclared) {
            // rethrowUnchecked lets a checked close exception escape without this method declaring
            // it.
            throw rethrowUnchecked(undeclared);
        }
    }

    public static void checkNotNull(Object obj) {
        // A null value is handed to Checks.failNull with a fixed message.
        if (obj != null) {
            return;
        }
        Checks.failNull("null reference");
    }

    public static int compareLongs(long j, long j2) {
        // Returns -1, 0 or 1 by comparing directly rather than subtracting, so extreme values
        // cannot overflow.
        if (j < j2) {
            return -1;
        }
        return j == j2 ? 0 : 1;
    }

    public static Parcelable readParcelable(Parcel parcel, int header, Parcelable.Creator creator) {
        // A size of 0 means null was written. Otherwise the position is forced to the field's end
        // after the creator reads, so a creator that reads too little or too much does not shift
        // later fields.
        int size = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Parcelable parcelable = (Parcelable) creator.createFromParcel(parcel);
        parcel.setDataPosition(dataPosition + size);
        return parcelable;
    }

    public static final SavedStateHandle createSavedStateHandle(MutableCreationExtras creationExtras) {
        // Each required extra that is missing is passed to Checks.failRequirement. Without a
        // registered SavedStateHandlesProvider, the method logs and returns null.
        LinkedHashMap linkedHashMap = creationExtras.extras;
        SavedStateRegistryOwner savedStateRegistryOwner = (SavedStateRegistryOwner) linkedHashMap.get(savedStateRegistryOwnerKey);
        if (savedStateRegistryOwner != null) {
            ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) linkedHashMap.get(viewModelStoreOwnerKey);
            if (viewModelStoreOwner != null) {
                Bundle bundle = (Bundle) linkedHashMap.get(defaultArgsKey);
                String str = (String) linkedHashMap.get(AppUtils.viewModelKey);
                if (str != null) {
                    SavedStateRegistry.SavedStateProvider findProvider = savedStateRegistryOwner.getSavedStateRegistry().getSavedStateProvider("androidx.lifecycle.internal.SavedStateHandlesProvider");
                    SavedStateHandlesProvider savedStateHandlesProvider = findProvider instanceof SavedStateHandlesProvider ? (SavedStateHandlesProvider) findProvider : null;
                    if (savedStateHandlesProvider != null) {
                        LinkedHashMap linkedHashMap2 = createSavedStateViewModel(viewModelStoreOwner).handles;
                        // A handle already cached under this key in the view model is reused, so
                        // restored state is consumed only on the first request.
                        SavedStateHandle savedStateHandle = (SavedStateHandle) linkedHashMap2.get(str);
                        if (savedStateHandle != null) {
                            return savedStateHandle;
                        }
                        savedStateHandlesProvider.performRestore();
                        Bundle restoredState = savedStateHandlesProvider.restoredState;
                        Bundle bundle2 = null;
                        // A key that is present but has no bundle value gets an empty bundle
                        // instead.
                        if (restoredState != null && restoredState.containsKey(str)) {
                            Bundle bundle3 = restoredState.getBundle(str);
                            if (bundle3 != null) {
                                bundle2 = bundle3;
                            } else {
                                bundle2 = BundleKt.bundleOf(Arrays.copyOf(new Pair[0], 0));
                            }
                            // Removing the entry means the restored state is applied once.
                            // Dropping restoredState after its last key frees it.
                            restoredState.remove(str);
                            if (restoredState.isEmpty()) {
                                savedStateHandlesProvider.restoredState = null;
                            }
                        }
                        // The handle is built from the restored bundle, which may be null,
                        // together with the default-args bundle, and is cached so later calls
                        // return this same instance.
                        SavedStateHandle createSavedStateHandle = SharedUtils.createSavedStateHandle(bundle2, bundle);
                        linkedHashMap2.put(str, createSavedStateHandle);
                        return createSavedStateHandle;
                    }
                    Logger.log("enableSavedStateHandles() wasn't called prior to createSavedStateHandle() call");
                } else {
                    Checks.failRequirement("CreationExtras must have a value by `VIEW_MODEL_KEY`");
                }
            } else {
                Checks.failRequirement("CreationExtras must have a value by `VIEW_MODEL_STORE_OWNER_KEY`");
            }
        } else {
            Checks.failRequirement("CreationExtras must have a value by `SAVED_STATE_REGISTRY_OWNER_KEY`");
        }
        return null;
    }

    public static void logWarning(String msg) {
        // Logs only when the "InstallReferrerClient" tag is enabled at level 5, which is Log.WARN.
        if (Log.isLoggable("InstallReferrerClient", Log.WARN)) {
            Log.w("InstallReferrerClient", msg);
        }
    }

    public static String readStringField(Parcel parcel, int header) {
        // A size of 0 means null. Otherwise the position is forced to the end of the field,
        // whatever readString actually consumed.
        int readHeaderSize = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (readHeaderSize == 0) {
            return null;
        }
        String readString = parcel.readString();
        parcel.setDataPosition(dataPosition + readHeaderSize);
        return readString;
    }

    public static Object[] readTypedArray(Parcel parcel, int header, Parcelable.Creator creator) {
        // A size of 0 means null. Otherwise the position is forced to the end of the field after
        // the array is created.
        int size = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Object[] array = parcel.createTypedArray(creator);
        parcel.setDataPosition(dataPosition + size);
        return array;
    }

    public static final void enableSavedStateHandles(SavedStateRegistryOwner owner) {
        // Must run while the lifecycle is INITIALIZED or CREATED, otherwise Checks.failRequirement
        // is called. The owner must also be a ViewModelStoreOwner, or the cast below throws
        // ClassCastException.
        Lifecycle.State currentState = owner.getLifecycle().getCurrentState();
        if (currentState != Lifecycle.State.INITIALIZED && currentState != Lifecycle.State.CREATED) {
            Checks.failRequirement("Failed requirement.");
            return;
        }
        // Registering only when no provider exists makes repeat calls harmless. The observer is
        // added together with the provider, so it is added only once.
        if (owner.getSavedStateRegistry().getSavedStateProvider("androidx.lifecycle.internal.SavedStateHandlesProvider") == null) {
            SavedStateHandlesProvider provider = new SavedStateHandlesProvider(owner.getSavedStateRegistry(), (ViewModelStoreOwner) owner);
            owner.getSavedStateRegistry().registerSavedStateProvider("androidx.lifecycle.internal.SavedStateHandlesProvider", provider);
            owner.getLifecycle().addObserver(new ProviderObserver(4, provider));
        }
    }

    public static final StreamReader createStreamReader(InputStream inputStream) {
        // Pairs the stream with a new StreamDecoder for each reader.
        return new StreamReader(inputStream, new StreamDecoder());
    }

    public static final long getLongProperty(String str, long j, long j2, long j3) {
        String property = null;
        // A missing property, or one hidden by a SecurityException, returns the default j.
        try {
            property = System.getProperty(str);
        } catch (SecurityException unused) {
        }
        if (property == null) {
            return j;
        }
        Long parseLong = StringsKt.toLongOrNull(property);
        // The parsed value must lie within j2..j3, otherwise IllegalStateException is thrown. A
        // value that does not parse also throws. For example, "0" with a range of 1..10 throws,
        // while "7" returns 7.
        if (parseLong != null) {
            long longValue = parseLong.longValue();
            if (j2 <= longValue && longValue <= j3) {
                return longValue;
            }
            throw new IllegalStateException(("System property '" + str + "' should be in range " + j2 + ".." + j3 + ", but is '" + longValue + "'").toString());
        }
        throw new IllegalStateException(("System property '" + str + "' has unrecognized value '" + property + "'").toString());
    }

    public static final SerialDescriptorImpl buildSerialDescriptor(String serialName, SerialKind kind, TypeDescriptor[] typeParameters, Function1 builder) {
        // Blank names and the CLASS kind are passed to Checks.failRequirement. The builder
        // callback runs on a fresh SerialDescriptorBuilder, and the element count is read only
        // after it has added its elements.
        if (NameUtils.isBlank(serialName)) {
            Checks.failRequirement("Blank serial names are prohibited");
            return null;
        }
        if (kind.equals(SerialKinds.CLASS)) {
            Checks.failRequirement("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
            return null;
        }
        SerialDescriptorBuilder builder2 = new SerialDescriptorBuilder(serialName);
        builder.invoke(builder2);
        return new SerialDescriptorImpl(serialName, kind, builder2.elements.size(), ArrayUtils.asList(typeParameters), builder2);
    }

    public static SerialDescriptorImpl createSerialDescriptor(String serialName, SerialKind kind, TypeDescriptor[] typeParameters) {
        // Applies the same checks as buildSerialDescriptor but runs no builder callback, so the
        // descriptor always has zero elements.
        if (NameUtils.isBlank(serialName)) {
            Checks.failRequirement("Blank serial names are prohibited");
            return null;
        }
        if (kind.equals(SerialKinds.CLASS)) {
            Checks.failRequirement("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
            return null;
        }
        SerialDescriptorBuilder builder = new SerialDescriptorBuilder(serialName);
        return new SerialDescriptorImpl(serialName, kind, builder.elements.size(), ArrayUtils.asList(typeParameters), builder);
    }

    public static void checkNotNullWithMessage(Object obj, String str) {
        // A null value is handed to Checks.failNull with the caller's message.
        if (obj != null) {
            return;
        }
        Checks.failNull(str);
    }

    public static int getIntProperty(int i, int i2, String str) {
        // i is the default. The allowed range is 1..2097150, or 1..Integer.MAX_VALUE when bit 8 of
        // i2 is set. For example, i2 = 8 accepts values up to 2147483647.
        return (int) getLongProperty(str, i, 1L, (i2 & 8) != 0 ? Integer.MAX_VALUE : 2097150L);
    }

    public static void beginTraceSection(String section) {
        // Android's Trace.beginSection rejects names longer than 127 chars, so longer names are
        // cut to their first 127 chars.
        if (section.length() > 127) {
            section = section.substring(0,127);
        }
        Trace.beginSection(section);
    }

    /**
     * Resolves a theme attribute in the context's theme; null when the theme does not define it.
     */
    private static TypedValue resolveTypedValue(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        return context.getTheme().resolveAttribute(attr, typedValue, true) ? typedValue : null;
    }

    /**
     * The cast to T is erased, so th is thrown unchanged even when it is a checked exception. The
     * declared return type lets callers write "throw rethrowUnchecked(...)".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }

    public static boolean isInvalidImageUrl(String url) {
        // Null is not flagged here, and callers handle null themselves. The checks are plain
        // substring matches anywhere in the URL.
        if (url == null) return false;
        // Явно режем пустые или дефолтные плейсхолдеры
        if (url.contains("/artist//")) return true;         // пустой id
        if (url.contains("/cover//")) return true;
        if (url.contains("d41d8cd98f00b204e9800998ecf8427e")) return true; // md5 пустоты
        return false;
    }

    public static String fetchJson(String urlString) {
        // Sends a GET with 5-second connect and read timeouts, caching off, and an Accept header
        // for JSON. Any status other than 200, or any exception, returns null, and the connection
        // is disconnected on every path.
        HttpURLConnection conn = null;
        try {
            URL url = new URL(urlString);
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            conn.setUseCaches(false);
            conn.setRequestProperty("Accept", "application/json");
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) return null;
            StringBuilder sb = new StringBuilder();
            try (BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"))) {
                // Lines are joined without newline separators. Reading stops once the text reaches
                // 262144 chars, and the last line appended may go past that limit.
                String line; int limit = 262_144;
                while ((line = br.readLine()) != null && sb.length() < limit) sb.append(line);
            }
            return sb.toString();
        } catch (Exception e) { e.getMessage(); return null; }
        finally { if (conn != null) conn.disconnect(); }
    }
}
