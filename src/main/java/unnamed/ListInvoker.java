/*
 * Casts the value to pe2 and passes it, with the stored list, to sc3.a, b or c for selectors 0–2,
 * or sc3.d otherwise; arg1 holds the selector and arg2 the list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import yads.pe2;
import yads.sc3;

public final class ListInvoker implements kotlin.jvm.functions.Function1 {
  @Override
  public final Object invoke(Object value) {
    switch(arg1) {
    case 0:
      return sc3.a(arg2, (pe2)value);
    case 1:
      return sc3.b(arg2, (pe2)value);
    case 2:
      return sc3.c(arg2, (pe2)value);
    }
    return sc3.d(arg2, (pe2)value);
  }

  public ListInvoker(ArrayList list, int selector) {
    this.arg1 = selector;
    this.arg2 = list;
  }

  public final int arg1;
  public final List arg2;
}
