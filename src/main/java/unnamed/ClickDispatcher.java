/*
 * Routes a click on any view to one of two static js0 methods: kind 0 uses one, every other kind
 * uses the other.
 */
package unnamed;

import android.view.View;

public final class ClickDispatcher implements View.OnClickListener {
  public final int kind;
  public final yads.js0 handler;

  public ClickDispatcher(yads.js0 handler, int kind) {
    this.kind = kind;
    this.handler = handler;
  }

  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      case 0:
        yads.js0.a(handler, view);
        break;
      default:
        yads.js0.b(handler, view);
    }
  }
}
