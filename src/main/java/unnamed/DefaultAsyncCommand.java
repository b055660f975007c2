/*
 * An async command that does no work and immediately returns an already completed void
 * future.
 */
package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class DefaultAsyncCommand implements AsyncCommand {
  @Override
  public final ListenableFuture<Void> run() {
    return Futures.immediateVoidFuture();
  }
}
