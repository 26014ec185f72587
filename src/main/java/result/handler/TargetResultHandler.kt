/*
 * Delivers a stored result by type: Failure calls the target's onFailure, Success its onSuccess,
 * each with the wrapped value; other results do nothing.
 */
package result.handler

import result.Failure
import result.Result
import result.Success

public class TargetResultHandler(
    private val target: ResultTarget,
    private val result: Result,
) : ResultHandler {

    override fun dispatch() {
        if (result is Failure) {
            target.onFailure(result.value)
        } else if (result is Success) {
            target.onSuccess(result.value)
        }
    }

    public class DefaultFactory : Factory {

        override fun create(target: ResultTarget, result: Result): ResultHandler {
            return TargetResultHandler(target, result)
        }

        /**
         * All DefaultFactory instances compare equal and share one hash, since the factory holds
         * no state.
         */
        override fun equals(other: Any?): Boolean {
            return other is DefaultFactory
        }

        override fun hashCode(): Int {
            return DefaultFactory::class.java.hashCode()
        }
    }
}
