/*
 * Records which optional features are active for one system; as a plain class, instances compare
 * by identity.
 */
package app.system.features

class SystemFeatures(

    val systemId: String,
    val isEmergencyPowerReserveActive: Boolean,
    val isBriteNiaActive: Boolean,
    val isPrivorioActive: Boolean,
    val isDorveRelActive: Boolean,
    val isOpenApiActive: Boolean,

)
