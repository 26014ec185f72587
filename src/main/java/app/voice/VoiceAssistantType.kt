package app.voice

/**
 * Three assistant choices, with NONE first before GOOGLE_HOME and ALEXA.
 */
enum class VoiceAssistantType {
    NONE, GOOGLE_HOME, ALEXA
}
