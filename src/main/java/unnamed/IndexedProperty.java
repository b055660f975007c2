/*
 * A View property for transitions, picked by kind: 11 is the transition alpha (a Float, set
 * without touching the view's own alpha), 12 the clip bounds (a Rect; null means no clipping).
 */
package unnamed;

import android.graphics.Rect;
import android.util.Property;
import android.view.View;

public final class IndexedProperty extends Property<View, Object> {
    public final int kind;

    public IndexedProperty(Class type, String name, int kind) {
        super(type, name);
        this.kind = kind;
    }

    @Override
    public Object get(View view) {
        if (kind == 11) {
            return view.getTransitionAlpha();
        }
        return view.getClipBounds();
    }

    @Override
    public void set(View view, Object value) {
        if (kind == 11) {
            view.setTransitionAlpha((Float) value);
        } else {
            view.setClipBounds((Rect) value);
        }
    }
}
