/*
 * One diff job of a list differ: the list shown so far, the list to show next, and the differ
 * whose config holds the item callback that compares their elements (recyclerview's
 * AsyncListDiffer$1). Running it computes the diff through ListDiffCallback.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public final class DiffTask implements Runnable {
    public final List oldList;
    public final List newList;
    public final Differ differ;
    public DiffUtil.DiffResult result;

    public DiffTask(List oldList, List newList, Differ differ) {
        this.oldList = oldList;
        this.newList = newList;
        this.differ = differ;
    }

    @Override
    public void run() {
        result = DiffUtil.calculateDiff(new ListDiffCallback(this));
    }

    /** The differ side of a task: only its config is read. */
    public static final class Differ {
        public final Config config;

        public Differ(Config config) {
            this.config = config;
        }
    }

    /** How the differ compares items. */
    public static final class Config {
        public final DiffUtil.ItemCallback itemCallback;

        public Config(DiffUtil.ItemCallback itemCallback) {
            this.itemCallback = itemCallback;
        }
    }
}
