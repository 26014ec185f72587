package app.collections

import markers.Sentinel

/**
 * A container that contains references to the previous and next element
 */
class Links(private val previous: Any?, private val next: Any?) {

    constructor() : this(Sentinel, Sentinel)
    constructor(previous: Any?) : this(previous, Sentinel)

    /**
     * Sentinel, not null, marks a missing neighbour, because null may itself be a stored element.
     */
    fun hasNext() = next !== Sentinel
    fun hasPrevious() = previous !== Sentinel

    fun getNext() = next
    fun getPrevious() = previous

    fun withNext(newNext: Any?) = Links(previous, newNext)
    fun withPrevious(newPrevious: Any?) = Links(newPrevious, next)

}
