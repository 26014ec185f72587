package com.bradefen.ui.documents

import app.network.Backend
import app.network.StandIn
import resources.ResourceProvider

/**
 * The documents' repositories as the app's component builds them, over the backend stand-in and a
 * signed-in user. The stand-in serves system 1001 (controller CU-1001) and the resources [members]
 * gives (JSON object members, "path": value, ...).
 */
class DocumentsSession(members: String) {
    private val backend = Backend("{$SYSTEM, $members}")
    val context = backend.context
    val standIn = backend.standIn
    val resources = ResourceProvider(context)
    val systems = backend.systemRepository()
    val documents = backend.documentsRepository()

    /** Collects what a view model posts to its screen. */
    fun events(provider: app.base.EventProvider): List<events.Event> =
        mutableListOf<events.Event>().also { received -> provider.events.observeForever { received += it } }

    /** The requests the stand-in received with [method] on [path]. */
    fun received(method: String, path: String) = standIn.received().filter { it.method == method && it.path == path }

    /** Lets the main looper run until [done] holds. */
    fun runUntil(done: () -> Boolean) = backend.runUntil(done)

    /** Runs a suspending call of the app on the main thread and returns its result. */
    fun <T> await(block: suspend () -> T): T = StandIn.await(block)

    fun stop() = standIn.stop()

    companion object {
        /** The technical data of system 1001, which replaced the exchanged system 901. */
        const val EXCHANGED = """"/v1/systems/1001/technical-data": {"systemOverview": {"systemId": 1001,
            "productName": "Home 4", "installationDateTime": null, "hid": null, "exchangedSystemId": 901}}"""

        private const val SYSTEM = """"/v1/systems": [{"id": 1001, "controlUnitNumber": "CU-1001", "caseNumber": "C-1001",
            "city": "Sampletown", "countryCode": "DE", "timezoneText": "Europe/Berlin", "privorioIds": [],
            "product": {"generation": "HOME4", "productFamily": "E4"}}]"""
    }
}
