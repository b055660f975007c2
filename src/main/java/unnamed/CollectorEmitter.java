/*
 * Combines Flow and FlowCollector, redeclaring emit to take a value and a Continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public interface CollectorEmitter extends Flow, FlowCollector {
  @Override
  Object emit(Object value, Continuation continuation);
}
