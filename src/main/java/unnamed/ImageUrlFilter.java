/*
 * The last filter pickBestImageUrl applies to a winning picture URL: the picture must answer a HEAD
 * request (AppUtils.isUrlReachable: placeholders and redirects to placeholders are rejected, a
 * network error counts as reachable).
 */
package unnamed;

import java.util.function.Predicate;

public final class ImageUrlFilter implements Predicate<String> {

    @Override
    public boolean test(String url) {
        return AppUtils.isUrlReachable(url);
    }
}
