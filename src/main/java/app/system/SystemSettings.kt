package app.system

/**
 * Settings of a system that change what the app offers for it.
 */
data class SystemSettings(val isBriteNiaDisabled: Boolean = false)
