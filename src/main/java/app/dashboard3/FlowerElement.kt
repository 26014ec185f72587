package app.dashboard3

interface FlowerElement {

    /**
     * The current value of the dashboard element.
     */
    val count: Int

    /**
     * How much the value was filled.
     */
    val fillLevel: Double

    val dashboardElement: DashboardFlowerElement

    /**
     * The navigation callback.
     */
    fun navigate()

    /**
     * The primary text.
     */
    val primaryText: String

    /**
     * The secondary text.
     */
    val secondaryText: String


    /**
     * The subtitle resource.
     */
    val valueSubtitleRes: Int?

    companion object FlowerElementHelpers {

        /**
         * Checks if the value is a predefined zero value.
         */
        fun FlowerElement.isZeroValue(): Boolean {
            // Exact match on the formatted text, so a zero written another way, such as "0.00",
            // counts as non-zero. "0/0" covers the two-value form.
            return listOf("0.0", "0,0", "0", "0/0").contains(secondaryText)
        }

    }
}
