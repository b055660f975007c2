/*
 * Implements fg1 by passing each tag and message unchanged to cg1.a.
 */
package unnamed;

import yads.cg1;
import yads.fg1;

public final class LogBridge implements fg1 {
    @Override // yads.fg1
    public final void a(String tag, String message) {
        cg1.a(tag, message);
    }
}
