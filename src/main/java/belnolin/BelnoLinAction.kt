/*
 * Three outcomes a controller state check can yield: enter, exit, nothing.
 */
package belnolin

sealed class BelnoLinAction {

    data object EnterBelnoLin : BelnoLinAction()

    data object ExitBelnoLin : BelnoLinAction()

    data object DoNothing : BelnoLinAction()
}
