/*
 * fetchConfig passes the given name straight to AppConfig.dismissAnnouncement and returns nothing.
 */
package app.remoteconfig

import app.analytics2.AppConfig

class RemoteConfigFetcher(private val remoteConfigRepository: AppConfig) {
    fun fetchConfig(name: String) {
        remoteConfigRepository.dismissAnnouncement(name)
    }
}
