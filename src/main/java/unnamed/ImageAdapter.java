/*
 * A list adapter whose rows show pictures from ImageLoader. CallbackAdapter.onBitmapLoaded refreshes
 * it when a row's picture arrives; RecyclerView.Adapter and BaseAdapter both already provide
 * notifyDataSetChanged, so an adapter only has to declare that it implements this.
 */
package unnamed;

public interface ImageAdapter {

    void notifyDataSetChanged();
}
