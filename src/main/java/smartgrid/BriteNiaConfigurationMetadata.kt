package smartgrid

/**
 * Each default, min and max triple shares one unit: minutes for switching time, Watt for the rest.
 * Nothing here enforces min <= default <= max, so callers must not assume that ordering.
 */
data class BriteNiaConfigurationMetadata(
    /**
     *  Default value for power switching time in Min.
     */
    val smartGridReadyTimeInMinutesDefaultValue: Int,

    /**
     *  Min value for power switching time in Min.
     */
    val smartGridReadyTimeInMinutesMinValue: Int,

    /**
     *  Max value for power switching time in Min.
     */
    val smartGridReadyTimeInMinutesMaxValue: Int,

    /**
     *  Default power proposal value in Watt
     */
    val smartGridReadyPowerProposalInWattDefaultValue: Int,

    /**
     *  Minimum power proposal value in Watt.
     */
    val smartGridReadyPowerProposalInWattMinValue: Int,

    /**
     *  Maximum power proposal value in Watt.
     */
    val smartGridReadyPowerProposalInWattMaxValue: Int,

    /**
     *  Default power command value in Watt
     */
    val smartGridReadyPowerCommandInWattDefaultValue: Int,

    /**
     * Minimum power command value in Watt.
     */
    val smartGridReadyPowerCommandInWattMinValue: Int,

    /**
     * Maximum power command value in Watt.
     */
    val smartGridReadyPowerCommandInWattMaxValue: Int,

    /**
     * Default shutdown level value in Watt
     */
    val shutdownLevelInWattDefaultValue: Int,

    /**
     * Minimum shutdown level value in Watt.
     */
    val shutdownLevelInWattMinValue: Int,

    /**
     * Maximum shutdown level value in Watt.
     */
    val shutdownLevelInWattMaxValue: Int,
)
