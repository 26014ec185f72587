/*
 * Sealed root of the drawing styles that DrawScope primitives accept.
 */
package graphics.drawing

sealed class DrawStyle
