/*
 * The stream URL lists the radio service chooses from by region (RadioService.region, set by the
 * region lookup in RadioTask 1): euUrls for "EU", defaultUrls otherwise. Index 0 of each list is
 * the primary stream, the rest are backups tried in order. Both come from Flags.streamUrls (the
 * build has no separate EU list) unless the system property "radio.streams" names a
 * pipe-separated list, which points the app at another server (a local stand-in, for example).
 */
package unnamed;

public final class StreamUrls {
    public static String[] defaultUrls = configured();
    public static String[] euUrls = defaultUrls;

    private StreamUrls() {
    }

    static String[] configured() {
        String override = System.getProperty("radio.streams");
        if (override != null && !override.trim().isEmpty()) {
            return Flags.parseList(override.trim());
        }
        return Flags.streamUrls;
    }

    /** The list for a region: euUrls for "EU", defaultUrls for anything else. */
    public static String[] forRegion(String region) {
        return "EU".equals(region) ? euUrls : defaultUrls;
    }
}
