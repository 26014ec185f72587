package app.voice

/**
 * Holds an access key and PIN; equality compares both values.
 */
data class VoiceAssistantResult(val accessKey: String, val pin: String)
