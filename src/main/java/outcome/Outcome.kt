/*
 * Models three results of an operation: success, failure carrying its Throwable, or cancellation.
 */
package outcome

sealed class Outcome {
    data object Success : Outcome()

    class Failure(val error: Throwable) : Outcome()

    data object Canceled : Outcome()
}
