/*
 * Something of the bundled ads SDK that receives a loaded Drawable (MultiDispatcher's a(Drawable)).
 */
package unnamed;

public interface DrawableTarget {
}
