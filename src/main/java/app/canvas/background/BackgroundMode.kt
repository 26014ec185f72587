/*
 * Lists the three modes a BackgroundDrawer can resolve for a canvas.
 */
package app.canvas.background

enum class BackgroundMode {
  UNCHANGED,
  TRANSLUCENT,
  OPAQUE;
}
