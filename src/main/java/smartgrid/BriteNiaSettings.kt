package smartgrid

/**
 * The Int values are not checked against briteNiaConfigurationMetadata here. A null
 * shutdownLevelInWatt means disabled, which is different from zero.
 */
data class BriteNiaSettings(
    /**
     * Whether SG-Ready is enabled
     */
    val enabled: Boolean,

    /**
     * Whether SG-Ready hardware is installed
     */
    val hardwareInstalled: Boolean,

    /**
     * Current SG-Ready mode.
     */
    val state: BriteNiaMode,

    /**
     * Switching time for SG-Ready in minutes
     */
    val switchingTimeInMinutes: Int,

    /**
     * Additional power demand (in Watt), the SG-Ready solution recommends to start.
     */
    val startRecommendationInWatt: Int,

    /**
     * Additional power demand (in Watt), the SG-Ready solution forces to start
     */
    val startCommandInWatt: Int,

    /**
     * Power consumption threshold below a certain module should be shut down
     * or null if shutdown threshold is disabled
     */
    val shutdownLevelInWatt: Int?,

    val briteNiaConfigurationMetadata: BriteNiaConfigurationMetadata
)
