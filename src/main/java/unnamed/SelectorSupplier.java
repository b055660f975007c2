/*
 * Supplier bound to one jx2 instance: selectors 0, 1 and 2 call jx2.b, a and c, and any other
 * value calls jx2.d, always passing the stored target.
 */
package unnamed;

import yads.jx2;

public final class SelectorSupplier implements kotlin.jvm.functions.Function0 {
  @Override
  public final Object invoke() {
    switch(selector) {
    case 0:
      return yads.jx2.b(this.arg1);
    case 1:
      return yads.jx2.a(this.arg1);
    case 2:
      return yads.jx2.c(this.arg1);
    }
    return yads.jx2.d(this.arg1);
  }

  public SelectorSupplier(jx2 target, int selector) {
    this.selector = selector;
    this.arg1 = target;
  }

  public final int selector;
  public final jx2 arg1;
}
