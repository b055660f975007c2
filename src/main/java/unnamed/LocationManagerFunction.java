/*
 * Adapts the stored r instance to FunctionWithThrowable. apply_2 casts its argument to
 * LocationManager and calls r.b for selector 0, or r.a for any other selector. An argument of
 * another type throws ClassCastException.
 */
package unnamed;

import android.location.LocationManager;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;

public final class LocationManagerFunction implements FunctionWithThrowable {
  @Override
  public final Object apply_2(Object manager) {
    switch(selector) {
    case 0:
      return io.appmetrica.analytics.location.impl.r.b(this.provider, (LocationManager)manager);

    }
    return io.appmetrica.analytics.location.impl.r.a(this.provider, (LocationManager)manager);
  }

  public LocationManagerFunction(io.appmetrica.analytics.location.impl.r provider, int selector) {
    this.selector = selector;
    this.provider = provider;
  }

  public final int selector;
  public final io.appmetrica.analytics.location.impl.r provider;
}
