package text.spans

import runtime.ResolveResult

/**
 * Holds one fixed value, so the value never changes after construction.
 */
internal class BooleanResult(override val value: Boolean) : ResolveResult<Boolean>
