package app.units

/**
 * The unit of a Measurement: the symbol it is shown with and its factor to the smallest unit of
 * its kind (W, Ws, %), by which measurements of one kind convert into each other.
 */
interface Unit {
    val symbol: String
    val factor: Double
}
