/*
 * Runs the collector block through a SafeCollector bound to the caller's coroutine context. The
 * collector's intercepted continuation is always released, even when the block throws.
 */
package kotlinx.coroutines.flow

import dispatch.android.flow.Flow
import dispatch.android.flow.FlowCollector
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.internal.SafeCollector

class SafeFlow<T>(val block: suspend FlowCollector<T>.() -> Unit) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        val safeCollector = SafeCollector<T>(collector, coroutineContext)
        try {
            safeCollector.block()
        } finally {
            safeCollector.releaseIntercepted()
        }
    }
}
