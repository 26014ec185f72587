package com.bradefen.data.repositories.firebase.models

import app.config2.DashboardZeroValuesInfo
import app.config2.DialogInfo
import app.config2.ForceUpdateInfo
import app.config2.MultilanguageText
import app.config2.SystemStateInformation
import app.config2.Version
import popup.AbilityTarget
import popup.SystemTarget

/**
 * [ForceUpdateInfoDto] -> [ForceUpdateInfo] mapper.
 *
 * @receiver Source [ForceUpdateInfoDto].
 * @return Destination [ForceUpdateInfo].
 */
fun ForceUpdateInfoDto.toForceUpdateInfo() = ForceUpdateInfo(
    enabled = this.enabled,
    iosVersion = this.iosVersion?.toVersion(),
    androidVersion = this.androidVersion?.toVersion(),
    title = this.title?.toMultilanguageText(),
    message = this.message?.toMultilanguageText(),
    iosWhitelist = this.iosWhitelist.map { it.toVersion() },
    androidWhitelist = this.androidWhitelist.map { it.toVersion() }
)

/**
 * [DashboardZeroValuesInfoDto] -> [DashboardZeroValuesInfo] mapper.
 *
 * @receiver Source [DashboardZeroValuesInfoDto].
 * @return Destination [DashboardZeroValuesInfo].
 */
fun DashboardZeroValuesInfoDto.toZeroValuesInfo() = DashboardZeroValuesInfo(
    enabled = this.enabled,
    title = this.title?.toMultilanguageText(),
    body = this.body?.toMultilanguageText()
)

/**
 * [VersionDto] -> [Version] mapper.
 *
 * @receiver Source [VersionDto].
 * @return Destination [Version].
 */
private fun VersionDto.toVersion() = Version(
    osVersion = this.osVersion,
    appVersion = this.appVersion
)

/**
 * [MultilanguageTextDto] -> [MultilanguageText] mapper.
 *
 * @receiver Source [MultilanguageTextDto].
 * @return Destination [MultilanguageText].
 */
private fun MultilanguageTextDto.toMultilanguageText() = MultilanguageText(
    de = this.de,
    en = this.en,
    it = this.it
)

/**
 * [SystemStateInformationDto] -> [SystemStateInformation] mapper.
 *
 * @receiver Source [SystemStateInformationDto].
 * @return Destination [SystemStateInformation].
 */
fun SystemStateInformationDto.toSystemStateInfo() = SystemStateInformation(
    enabled = this.enabled,
    type = this.type.toStateType(),
    languages = this.languages.mapValues { it.value.toDialogInfo() }
)

/**
 * [String] -> [AbilityTarget] mapper.
 *
 * @receiver Source [String].
 * @return Destination [AbilityTarget].
 */
fun String.toControlMode() = when (this.uppercase()) {
    "PRIVORIO"      -> AbilityTarget.PRIVORIO
    "PEAK_SHAVING" -> AbilityTarget.PEAK_SHAVING
    "SG_READY"     -> AbilityTarget.SG_READY
    "OPEN_API"     -> AbilityTarget.OPEN_API
    "BACKUP_POWER" -> AbilityTarget.BACKUP_POWER
    "ANY"          -> AbilityTarget.ANY
    else           -> AbilityTarget.UNKNOWN
}

/**
 * [String] -> [SystemTarget] mapper.
 *
 * @receiver Source [String].
 * @return Destination [SystemTarget].
 */
fun String.toHardwareGeneration() = when (this.uppercase()) {
    "V2"      -> SystemTarget.V2
    "V3"      -> SystemTarget.V3
    "E4"      -> SystemTarget.E4
    "H4"      -> SystemTarget.H4
    "P4"      -> SystemTarget.P4
    "ANY"     -> SystemTarget.ANY
    else      -> SystemTarget.UNKNOWN
}

/**
 * [SystemStateInformationDto.Type] -> [SystemStateInformation.Type] mapper.
 *
 * @receiver Source [SystemStateInformationDto.Type].
 * @return Destination [SystemStateInformation.Type].
 */
private fun SystemStateInformationDto.Type.toStateType() = SystemStateInformation.Type(
    name = this.name,
    value = this.value
)

/**
 * [DialogInfoDto] -> [DialogInfo] mapper.
 *
 * @receiver Source [DialogInfoDto].
 * @return Destination [DialogInfo].
 */
private fun DialogInfoDto.toDialogInfo() = DialogInfo(
    title = this.title,
    subtitle = this.subtitle,
    dialogTitle = this.dialogTitle,
    dialogDescription = this.dialogDescription
)
