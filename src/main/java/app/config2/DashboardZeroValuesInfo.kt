package app.config2

data class DashboardZeroValuesInfo(
    val enabled: Boolean? = null,
    val title: MultilanguageText? = null,
    val body: MultilanguageText? = null,
) {

    /**
     * Needs only that enabled is true and body has text in the device language; title is not
     * checked.
     */
    fun shouldShow() =
        enabled == true
                && body?.hasText() == true
}
