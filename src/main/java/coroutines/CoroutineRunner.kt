/*
 * Starts a suspend block with a receiver directly on the calling thread, without dispatching, and
 * routes the outcome. runCoroutine applies the completion's thread context only around the start.
 * It then resumes the continuation from g_2.a(completion) with the result or the thrown error,
 * unless the block suspended. runSelectBlock starts the block against a ScopeCoroutine, passes its
 * value or error through that coroutine, and returns either a result or COROUTINE_SUSPENDED.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import z6.g_2
import z9.h1_2
import z9.p_2

object CoroutineRunner {
    @Suppress("UNCHECKED_CAST")
    fun <R, T> runCoroutine(
        block: suspend R.() -> T,
        receiver: R,
        completion: Continuation<T>
    ) {
        val d = g_2.a(completion)
        val ret = try {
            val context = completion.context
            // Restored in finally, so a block that throws does not leave the context applied on
            // this thread.
            val oldValue = updateThreadContext(context, null)
            try {
                block.startCoroutineUninterceptedOrReturn(receiver, d)
            } finally {
                restoreThreadContext(context, oldValue)
            }
        } catch (e: Throwable) {
            d.resumeWith(Result.failure(e))
            return
        }
        // A suspended block resumes d itself later.
        if (ret === COROUTINE_SUSPENDED) {
            // The completion must not be resumed
            return
        }
        d.resumeWith(Result.success(ret as T))
    }

    fun <R, T> runSelectBlock(
        select: ScopeCoroutine<T>,
        receiver: R,
        block: suspend R.() -> T
    ): Any? {
        val ret = try {
            block.startCoroutineUninterceptedOrReturn(receiver, select)
        } catch (e: Throwable) {
            p_2(e)
        }
        if (ret === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        val update = select.T(ret)
        if (update === h1_2.b) return COROUTINE_SUSPENDED
        if (update is p_2) throw update.a
        return h1_2.h(update)
    }

}
