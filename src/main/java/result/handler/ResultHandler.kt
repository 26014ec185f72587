/*
 * Declares a handler that delivers one result to a target, plus a factory interface whose shared
 * default creates TargetResultHandler instances.
 */
package result.handler

import result.Result

public interface ResultHandler {

    /**
     * Delivers the result to its target.
     */
    public fun dispatch()

    public interface Factory {

        public fun create(target: ResultTarget, result: Result): ResultHandler

        public companion object {

            @JvmField
            public val DEFAULT_FACTORY: Factory = TargetResultHandler.DefaultFactory()
        }
    }
}
