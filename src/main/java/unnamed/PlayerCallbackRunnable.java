/*
 * Runs one of three h23 callbacks on the stored player: selector 0 calls h23.b, selector 1 reports
 * a fixed error message, and any other value calls one-argument h23.a.
 */
package unnamed;

import yads.h23;

public final class PlayerCallbackRunnable implements Runnable {
  @Override
  public final void run() {
    switch(selector) {
    case 0:
      h23.b(player);
      break;
    case 1:
      h23.a(this.player, "Video player returned error");
      break;
    default:
      h23.a(this.player);
    }
  }

  public PlayerCallbackRunnable(h23 player, int selector) {
    this.selector = selector;
    this.player = player;
  }

  public final int selector;
  public final h23 player;
}
