/*
 * Adapts a UriHandlerConfig to the re1 callback. Kind 0 routes each uri and view to je0.b and
 * every other kind to je0.a, returning its answer.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import yads.je0;
import yads.re1;

public final class UriViewFilter implements re1 {
    public final int kind;
    public final UriHandlerConfig config;

    public UriViewFilter(UriHandlerConfig config, int kind) {
        this.kind = kind;
        this.config = config;
    }

    @Override
    public final boolean a(Uri uri, View view) {
        switch (kind) {
            case 0:
                return je0.b(config, uri, view);
            default:
                return je0.a(config, uri, view);
        }
    }
}
