/*
 * An async command that does no work and immediately returns the already completed
 * CompletedResults.DONE.
 */
package unnamed;

import androidx.media3.session.ConnectedControllersManager;

public final class DefaultAsyncCommand implements ConnectedControllersManager.AsyncCommand {
  @Override
  public final PendingResult run() {
    return CompletedResults.DONE;
  }
}
