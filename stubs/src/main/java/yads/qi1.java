/*
 * Stand-in for obfuscated Yandex Mobile Ads SDK class yads.qi1 (not served here): only the called
 * members, doing nothing visible.
 */
package yads;

public class qi1 {
    public static Object a(jj1 a0, Object a1, qi1 a2, androidx.recyclerview.widget.RecyclerView a3, boolean a4) {
        return null;
    }
}
