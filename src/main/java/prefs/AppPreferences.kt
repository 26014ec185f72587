/*
 * Exposes two SharedPreferences settings as properties. The access key reads as an empty string
 * when unset. The voice assistant type falls back to NONE when unset. Writes use apply, which
 * saves in the background without reporting failure.
 */
package prefs

import android.content.SharedPreferences
import app.voice.VoiceAssistantType

class AppPreferences(private val sharedPreferences: SharedPreferences) {
    var accessKey: String
    get() {
        val accessKey = sharedPreferences.getString("current_access_key", null)
        return accessKey ?: ""
    }
    set(value) {
        val edit = sharedPreferences.edit()
        edit.putString("current_access_key", value);
        edit.apply()
    }

    var voiceAssistant: VoiceAssistantType
    get() {
        val assistant = sharedPreferences.getString("current_voice_assistant", null)
        // A stored name is parsed by parseVoiceAssistant, so an unrecognized name also yields
        // NONE.
        return if (assistant != null) {
            parseVoiceAssistant(assistant)
        } else {
            VoiceAssistantType.NONE
        }
    }
    set(value) {
        val edit = sharedPreferences.edit()
        edit.putString("current_voice_assistant", serializeVoiceAssistant(value));
        edit.apply()
    }
}
