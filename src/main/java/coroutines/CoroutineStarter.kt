/*
 * Starts suspend code through the continuation's interceptor, with cancellable resumption.
 * startCancellable creates the coroutine from block and receiver. startCoroutineUnit resumes an
 * existing continuation. In both, anything thrown while starting is delivered as a failure and
 * then rethrown.
 */
package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

@OptIn(InternalCoroutinesApi::class)
object CoroutineStarter {
    /**
     * The error reaches the continuation and still propagates to the caller.
     */
    private fun resumeWithException(d: Continuation<*>, e: Throwable) {
        d.resumeWith(Result.failure(e))
        throw e
    }

    fun <R, T> startCancellable(
        block: suspend R.() -> T,
        receiver: R,
        completion: Continuation<T>,
        onCancellation: ((cause: Throwable) -> Unit)? = null
    ) {
        try {
            val d = block.createCoroutineUnintercepted(receiver, completion).intercepted()
            // onCancellation, when given, is handed to resumeCancellableWith.
            Result.success(Unit).also { d.resumeCancellableWith(it, onCancellation) }
        } catch (e: Throwable) {
            resumeWithException(completion, e)
        }
    }

    fun startCoroutineUnit(completion: Continuation<Unit>, caller: Continuation<*>) {
        try {
            val d = completion.intercepted()
            Result.success(Unit).also { d.resumeCancellableWith(it) }
        } catch (e: Throwable) {
            // The failure goes to caller, not to completion.
            resumeWithException(caller, e)
        }
    }

}
