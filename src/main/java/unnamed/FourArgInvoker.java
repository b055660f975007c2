/*
 * Dispatches a single invoke call to one of thirteen static methods. The selector picks the
 * method, and the four stored arguments plus the invocation value are passed to it with casts. The
 * general constructor takes any selector. The specialised constructor fixes selector 12 and takes
 * its arguments in a different order. Any selector outside 0–12 takes the default ym1 call.
 */
package unnamed;

import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import yads.cb1;
import yads.cd1;
import yads.cm1;
import yads.dn1;
import yads.fb1;
import yads.hc1;
import yads.lq1;
import yads.nm1;
import yads.nr5;
import yads.pm1;
import yads.qq1;
import yads.rq1;
import yads.s52;
import yads.tm1;
import yads.ue5;
import yads.w52;
import yads.wm1;
import yads.wq1;
import yads.ym1;

public final class FourArgInvoker implements kotlin.jvm.functions.Function1 {
  @Override
  public final Object invoke(Object value) {
    // Argument types are not checked at construction; a mismatch for the chosen selector surfaces
    // as a ClassCastException only when invoke runs.
    switch (selector) {
    case 0:
      return yads.c01.a((yads.c01)arg1, (yads.dv0)arg2, (ArrayList)arg3, arg4, (nr5)value);

    case 1:
      return yads.cb1.a((cb1)arg1, (View)arg2, (w52)arg3, (yads.p21)arg4, value);

    case 2:
      return yads.cb1.a((fb1)arg1, (s52)arg2, (w52)arg3, (s52)arg4, value);

    case 3:
      return yads.cd1.a((yads.xc1)arg1, (w52)arg2, (yads.je1)arg3, (cd1)arg4, value);

    case 4:
      return yads.hc1.a((hc1)arg1, (yads.ri1)arg2, (w52)arg3, (yads.gc1)arg4, value);

    case 5:
      return yads.jz0.a((Integer)arg1, (yads.dv0)arg2, (String)arg3, arg4, (JSONArray)value);

    case 6:
      return yads.ka1.a((yads.ka1)arg1, (cm1)arg2, (yads.uv)arg3, (yads.ha1)arg4, value);

    case 7:
      return yads.pb1.a((yads.pb1)arg1, (yads.dc1)arg2, (yads.uv)arg3, (yads.jb1)arg4, value);

    case 8:
      // value must be an Integer here; it is unboxed, so a null value throws NullPointerException.
      return pm1.a((tm1)arg1, (List)arg2, (nm1)arg3, (yads.uv)arg4, ((Integer)value).intValue());

    case 9:
      // value must be a non-null Boolean, unboxed for the call.
      return yads.qi1.a((yads.jj1)arg1, (RecyclerView.Adapter)arg2, (yads.qi1)arg3, (RecyclerView)arg4, ((Boolean)value).booleanValue());

    case 10:
      return yads.qq1.a((qq1)arg1, (wq1)arg2, (w52)arg3, (lq1)arg4, value);

    case 11:
      return rq1.a((yads.g81)arg1, (ue5)arg2, (w52)arg3, (DisplayMetrics)arg4, value);

    case 12:
      // arg4 is passed in second position here, unlike the other cases.
      return yads.uz0.a((yads.uz0)arg1, arg4, (yads.dv0)arg2, (String)arg3, (nr5)value);

    }
    return yads.ym1.a((ym1)arg1, (dn1)arg2, (wm1)arg3, (w52)arg4, value);
  }

  /**
   * Parameter order differs from the field numbering: fourth goes to arg4 and second to arg2, so
   * callers must pass the jx-style order (uz0, Object, dv0, String).
   */
  public FourArgInvoker(yads.uz0 first, Object fourth, yads.dv0 second, String third) {
    this.selector = 12;
    this.arg1 = first;
    this.arg4 = fourth;
    this.arg2 = second;
    this.arg3 = third;
  }

  public FourArgInvoker(Object first, Object second, Object third, Object fourth, int selector) {
    this.selector = selector;
    this.arg1 = first;
    this.arg2 = second;
    this.arg3 = third;
    this.arg4 = fourth;
  }

  public final int selector;
  public final Object arg1;
  public final Object arg2;
  public final Object arg3;
  public final Object arg4;
}
