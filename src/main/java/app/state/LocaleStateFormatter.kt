package app.state

import app.config2.DialogInfo
import app.config2.SystemStateInformation
import app.system.SystemState
import device.status.OperationalMode
import java.util.Locale
import resources.ResourceProvider

/**
 * Fills the remote configuration's system-state texts in the device's language: the entry of that
 * language (else English, else the first one) with the shown value as its subtitle.
 */
class LocaleStateFormatter(private val resProvider: ResourceProvider) : StateFormatter {

    override fun formatState(stateInfo: SystemStateInformation, state: SystemState): DialogInfo =
        stateInfo.localized(state.name)

    override fun formatVersion(stateInfo: SystemStateInformation, version: String): DialogInfo =
        stateInfo.localized(version)

    override fun formatMode(stateInfo: SystemStateInformation, mode: OperationalMode): DialogInfo =
        stateInfo.localized(mode.name)

    override fun currentLocale(): Locale = resProvider.getLocale()

    private fun SystemStateInformation.localized(value: String): DialogInfo {
        val texts = languages[currentLocale().language] ?: languages["en"] ?: languages.values.first()
        return texts.copy(subtitle = value)
    }
}
