/*
 * UI event whose position starts at 0 and is read-only from outside.
 */
package events

class PositionEvent: UiEvent() {
    var position: Int = 0
        private set
}
