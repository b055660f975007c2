/*
 * Gathers small static wrappers over Android media APIs. Four of them switch on a MediaParser
 * feature by setting a named parameter to true. Two cast untyped objects to MediaRouter2 callback
 * types, and the others build a route discovery preference builder and a CloseGuard. Callers can
 * hold Object-typed references and touch the platform types only through these methods.
 */
package unnamed;

import android.media.MediaParser;
import android.media.MediaRouter2;
import android.media.RouteDiscoveryPreference;
import android.util.CloseGuard;

import java.util.List;

/**
 * Helper for media framework APIs.
 */
public abstract class MediaApiHelper {
    public static void enableDummySeekMap(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.exposeDummySeekMap", Boolean.TRUE);
    }

    public static void disableMatroskaCuesSeeking(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.matroska.disableCuesSeeking", Boolean.TRUE);
    }

    public static void enableChunkIndexAsMediaFormat(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaParser.exposeChunkIndexAsMediaFormat", Boolean.TRUE);
    }

    public static void enableOverrideInBandCaptionDeclarations(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaParser.overrideInBandCaptionDeclarations", Boolean.TRUE);
    }

    /**
     * The cast throws ClassCastException when obj is not a ControllerCallback, and a null obj
     * passes through as null.
     */
    public static MediaRouter2.ControllerCallback toControllerCallback(Object obj) {
        return (MediaRouter2.ControllerCallback) obj;
    }

    public static MediaRouter2.RouteCallback toRouteCallback(Object obj) {
        return (MediaRouter2.RouteCallback) obj;
    }

    /**
     * The given list is passed as the preferred route features, and active scanning is always off
     * for builders made here.
     */
    public static RouteDiscoveryPreference.Builder newRouteDiscoveryPreferenceBuilder(List<String> supportedRouteTypes) {
        return new RouteDiscoveryPreference.Builder(supportedRouteTypes, /* activeScan= */ false);
    }

    public static CloseGuard createCloseGuard() {
        return new CloseGuard();
    }

    /** Does nothing. */
    public static void noop() {}
}
