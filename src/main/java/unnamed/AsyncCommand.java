/*
 * A command that runs asynchronously and returns a future completed when it is done (media3
 * session's ConnectedControllersManager.AsyncCommand, which is package-private there).
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface AsyncCommand {
    ListenableFuture<Void> run();
}
