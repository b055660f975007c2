/*
 * What a fragment host must answer about its window (fragment's FragmentContainer, part of
 * FragmentHostCallback): find a view by id, and whether a view hierarchy exists yet.
 */
package unnamed;

import android.view.View;

public abstract class HostCallback {
    public abstract View findViewById(int id);

    public abstract boolean hasDecorView();
}
