/*
 * Bundles several one-method callbacks and a set of throw helpers, with behaviour chosen by the
 * kind fixed at construction. a_4, b_3 and a(Bundle) switch on kind and forward their argument to
 * a static method elsewhere, cast to the type that kind expects. The insets and list callbacks
 * ignore kind. The static helpers build an exception and throw it, some through sneakyThrow so
 * checked exceptions leave without a throws clause.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import java.io.EOFException;
import java.io.IOException;
import java.util.List;

import yads.er5;
import yads.fq1;
import yads.g01;
import yads.gn1;
import yads.h91;
import yads.hc;
import yads.hc2;
import yads.hv2;
import yads.i0;
import yads.i2;
import yads.i81;
import yads.ih1;
import yads.ih5;
import yads.mx;
import yads.n62;
import yads.nb3;
import yads.nx;
import yads.qy3;
import yads.s62;

public final class ValueDispatcher implements er5, nb3, s62, mx, OnApplyWindowInsetsListener {
    public final int kind;

    public ValueDispatcher(int kind) {
        this.kind = kind;
    }

    public static void throwEof() {
        // Written as throw sneakyThrow(...) so the compiler sees the method end here; sneakyThrow
        // itself always throws and never returns.
        throw sneakyThrow(new EOFException());
    }

    public static void throwIo(int value, String message) {
        throw sneakyThrow(new IOException(message + value));
    }

    public static void throwNotFound(long limit, Object content) throws EOFException {
        throw new EOFException("\\n not found: limit=" + limit + " content=" + content + "…");
    }

    public static void throwAssertion(Object detail) {
        throw new AssertionError(detail);
    }

    public static void throwIllegalArgument(Object arg, String message) {
        throw new IllegalArgumentException(message + arg);
    }

    public static void throwRuntime(String message) {
        throw sneakyThrow(new qy3(message));
    }

    public static void throwIllegalArgumentWithValue(StringBuilder builder, int value) {
        builder.append(value);
        // The value is appended to the caller's builder, so that builder is already changed when
        // the exception is raised.
        throw new IllegalArgumentException(builder.toString());
    }

    public static void throwIllegalState(int value, String message) {
        throw new IllegalStateException(message + value);
    }

    @Override
    public boolean a_4(Object obj) {
        // An argument of the wrong type for the kind fails with ClassCastException; any kind not
        // listed, such as 3 or 5, falls to the Double branch.
        switch (kind) {
            case 0:
                return fq1.a(((Double) obj).doubleValue());
            case 1:
                return fq1.a(((Long) obj).longValue());
            case 2:
                return fq1.b(((Long) obj).longValue());
            case 4:
                return g01.a((String) obj);
            case 6:
                return gn1.a(((Double) obj).doubleValue());
            case 7:
                return gn1.a(((Long) obj).longValue());
            case 15:
                return h91.a((String) obj);
            case 16:
                return h91.b((String) obj);
            case 19:
                return hv2.a((Long) obj);
            case 22:
                return i81.a(((Long) obj).longValue());
            case 23:
                return i81.b((Long) obj);
            case 24:
                return i81.c((Long) obj);
            case 25:
                return i81.d((Long) obj);
            case 26:
                return i81.e((Long) obj);
            case 27:
                return i81.f((Long) obj);
            default:
                return ih1.a((Double) obj);
        }
    }

    @Override
    public n62[] b_3() {
        // Only kind 17 uses hc.a; every other kind uses i0.a.
        switch (kind) {
            case 17:
                return hc.a();
            default:
                return i0.a();
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return i2.a(view, insets);
    }

    @Override
    public nx a(Bundle bundle) {
        // Only kind 18 uses hc2.a; every other kind uses ih5.a.
        switch (kind) {
            case 18:
                return hc2.a(bundle);
            default:
                return ih5.a(bundle);
        }
    }

    @Override
    public boolean a(List list) {
        return fq1.a(list);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable escape as T; the return type exists only so
        // callers can write throw at the call site.
        throw (T) thrown;
    }
}
