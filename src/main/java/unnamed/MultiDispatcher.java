/*
 * Lets one small object stand in for many callback interfaces. The constructor stores a kind
 * number and a target, and each interface method casts the target, and any argument, to the type
 * it expects before forwarding the call. Methods with a switch use kind to choose the forwarding;
 * the rest ignore kind and assume a single target type. A kind that does not match the target's
 * type fails with ClassCastException on the first call, not at construction.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.widget.TextView;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;

import java.util.ArrayList;
import java.util.List;

import yads.cx5;
import yads.da3;
import yads.dr4;
import yads.fk5;
import yads.fq3;
import yads.hc2;
import yads.hf4;
import yads.hr4;
import yads.ht3;
import yads.ic4;
import yads.jt3;
import yads.kg1;
import yads.lh3;
import yads.lx4;
import yads.m54;
import yads.mh3;
import yads.mw2;
import yads.n12;
import yads.n13;
import yads.nk4;
import yads.o06;
import yads.ob3;
import yads.ok4;
import yads.oq5;
import yads.pr2;
import yads.qd2;
import yads.qe2;
import yads.qq1;
import yads.r22;
import yads.rr2;
import yads.s22;
import yads.s95;
import yads.sb4;
import yads.sc2;
import yads.sq4;
import yads.vn4;
import yads.vt3;
import yads.w32;
import yads.wa4;
import yads.wb2;
import yads.yg3;
import yads.yr4;

public final class MultiDispatcher
    implements ic4,
        lx4,
        ht3,
        hr4,
        yr4,
        lh3,
        yads.j90,
        sb4,
        yads.ov,
        yads.vy,
        r22,
        kg1,
        yads.js,
        ob3,
        pr2,
        DispatchCallback,
        qe2,
        FunctionWithThrowable,
        ok4,
        m54,
        yads.hj1,
        yads.dn0 {
  /**
   * Selects the branch in the switching methods; any value outside a method's listed cases falls
   * to that method's default branch.
   */
  public final int kind;
  /**
   * Receives every forwarded call and never changes after construction, so one instance always
   * drives the same target.
   */
  public final Object target;

  public MultiDispatcher(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void a_3() {
    // Kinds 0, 2, 7, 9 and 14 have their own branch; every other kind, such as 5, goes to the
    // default and needs a wa4 target.
    switch (this.kind) {
      case 0:
        cx5.a((cx5) this.target);
        break;
      case 2:
        da3.a((vt3) this.target);
        break;
      case 7:
        mw2.b((yads.rp) this.target);
        break;
      case 9:
        n13.a((n13) this.target);
        break;
      case 14:
        qd2.a((yads.v2) this.target);
        break;
      default:
        wa4.a((wa4) this.target);
        break;
    }
  }

  @Override
  public Object apply_2(Object p0) {
    // Only kind 19 maps an fk5; all other kinds treat the target as a location u and the argument
    // as a LocationManager.
    switch (this.kind) {
      case 19:
        return ((sc2) (this.target)).a((fk5) p0);
      default:
        return io.appmetrica.analytics.location.impl.u.a(
            (io.appmetrica.analytics.location.impl.u) (target), (LocationManager) p0);
    }
  }

  @Override
  public void b(Exception p0) {
    n12.a((n12) this.target, p0);
  }

  @Override
  public Object get() {
    return s95.a((TextView) this.target);
  }

  @Override
  public void invoke(Object p0) {
    // Kinds 22 to 25 and the default all pass the argument on as hf4; kind 22 calls the target
    // itself, while the others hand the target to a static w32 method.
    switch (this.kind) {
      case 16:
        yads.rn0.a((yads.cf) this.target, (yads.ef) p0);
        break;
      case 22:
        ((w32) this.target).a((hf4) p0);
        break;
      case 23:
        w32.a((fq3) this.target, (hf4) p0);
        break;
      case 24:
        w32.a((yads.pf0) this.target, (hf4) p0);
        break;
      case 25:
        w32.a((yads.ms0) this.target, (hf4) p0);
        break;
      default:
        w32.a((o06) this.target, (hf4) p0);
        break;
    }
  }

  @Override
  public long a(long p0) {
    return ((wb2) this.target).a(p0);
  }

  @Override
  public String a_4() {
    // Kind 1 reads from a da3 target; every other kind expects a jt3.
    switch (this.kind) {
      case 1:
        return da3.a((da3) this.target);
      default:
        return jt3.a((jt3) this.target);
    }
  }

  @Override
  public List a() {
    return qq1.a((ArrayList) this.target);
  }

  @Override
  public s22 a(vn4 p0) {
    return oq5.a((s22) this.target, p0);
  }

  @Override
  public int a(Object p0) {
    return mh3.a((hc2) this.target, (yg3) p0);
  }

  @Override
  public void a(long p0, long p1, long p2) {
    ((nk4) this.target).a(p0, p1, p2);
  }

  @Override
  public void a(Drawable p0) {
    rr2.a((DrawableTarget) this.target, p0);
  }

  @Override
  public boolean a(sq4 p0) {
    // The target goes through uncast, so this method cannot throw ClassCastException whatever kind
    // was given.
    return dr4.a(this.target, p0);
  }
}
