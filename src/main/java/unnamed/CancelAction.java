/*
 * Implements wb3's cancel by calling the static dm1.b(); it holds no state.
 */
package unnamed;

import yads.dm1;
import yads.wb3;

public final class CancelAction implements wb3 {
  @Override
  public final void cancel() {
    dm1.b();
  }
}
