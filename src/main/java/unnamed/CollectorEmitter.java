/*
 * Combines Collector and Emitter, redeclaring emit to take a value and a SuspendContext.
 */
package unnamed;

public interface CollectorEmitter extends Collector, Emitter {
  @Override
  Object emit(Object value, SuspendContext continuation);
}
