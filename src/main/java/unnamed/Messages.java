/*
 * Joins the five parts of a message, such as "Must be called on main thread, but got worker.".
 */
package unnamed;

public final class Messages {
    private Messages() {
    }

    public static String concat(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }
}
