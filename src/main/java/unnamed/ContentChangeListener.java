/*
 * Told when the content a host shows has changed (ActivityOwner ignores it).
 */
package unnamed;

public interface ContentChangeListener {
    void onContentChanged();
}
