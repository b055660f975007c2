/*
 * Binds four arguments and a selector. invoke passes them, plus the value, to one of six no1
 * static methods: 0 a, 1 c, 2 e, 3 d, 4 b, any other f. Field arg1 holds the selector, not the
 * first argument.
 */
package unnamed;

import yads.no1;
import yads.to1;
import yads.w52;

public final class BoundInvoker implements kotlin.jvm.functions.Function1 {
  @Override
  public final Object invoke(Object value) {
    switch(arg1) {
    case 0:
      return no1.a((no1) arg2, (to1) arg3, (w52) arg4, (yads.e81) arg5, value);
    case 1:
      return no1.c((no1) arg2, (to1) arg3, (w52) arg4, (yads.e81) arg5, value);
    case 2:
      return no1.e((no1) arg2, (to1) arg3, (w52) arg4, (yads.e81) arg5, value);
    case 3:
      return no1.d((no1) arg2, (to1) arg3, (w52) arg4, (yads.e81) arg5, value);
    case 4:
      return no1.b((no1) arg2, (to1) arg3, (w52) arg4, (yads.e81) arg5, value);
    }
    return no1.f((no1) arg2, (to1) arg3, (w52) arg4, (yads.e81) arg5, value);
  }

  /**
   * The arguments shift by one: first is stored in arg2, fourth in arg5, and the selector in arg1.
   */
  public BoundInvoker(no1 first, to1 second, w52 third, yads.e81 fourth, int selector) {
    this.arg1 = selector;
    this.arg2 = first;
    this.arg3 = second;
    this.arg4 = third;
    this.arg5 = fourth;
  }

  public final int arg1;
  public final no1 arg2;
  public final to1 arg3;
  public final w52 arg4;
  public final yads.e81 arg5;
}
