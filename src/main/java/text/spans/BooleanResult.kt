/*
 * Wraps a fixed Boolean as an unchanging Compose State value.
 */
package text.spans

import androidx.compose.runtime.State as ResolveResult

internal class BooleanResult(override val value: Boolean) : ResolveResult<Boolean>
