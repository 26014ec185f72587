/*
 * Converts VoiceAssistantType to and from the string kept in preferences.
 */
package prefs

import app.voice.VoiceAssistantType

fun parseVoiceAssistant(key: String) =  fromName(key)
fun serializeVoiceAssistant(type: VoiceAssistantType): String = toName(type)

private fun fromName(key: String): VoiceAssistantType {
    // Matching is case-insensitive, so a lower-case stored name still matches; any other string,
    // including "NONE", maps to NONE.
    return when(key.uppercase()) {
        "GOOGLE_HOME" -> VoiceAssistantType.GOOGLE_HOME
        "ALEXA" -> VoiceAssistantType.ALEXA
        else -> VoiceAssistantType.NONE
    }
}

/**
 * This when lists every type, so adding a new type fails to compile until it is mapped here.
 */
private fun toName(type: VoiceAssistantType) = when(type) {
    VoiceAssistantType.NONE -> "NONE"
    VoiceAssistantType.GOOGLE_HOME -> "GOOGLE_HOME"
    VoiceAssistantType.ALEXA -> "ALEXA"
}
