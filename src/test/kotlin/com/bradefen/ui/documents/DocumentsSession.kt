package com.bradefen.ui.documents

import app.network.Backend
import app.network.StandIn

/**
 * The documents' repositories as the app's component builds them, over the backend stand-in and a
 * signed-in user. The stand-in serves system 1001 (controller CU-1001) and the resources [members]
 * gives (JSON object members, "path": value, ...).
 */
class DocumentsSession(members: String) {
    private val backend = Backend("{$SYSTEM, $members}")
    val standIn = backend.standIn
    val systems = backend.systemRepository()
    val documents = backend.documentsRepository()

    /** The requests the stand-in received with [method] on [path]. */
    fun received(method: String, path: String) = standIn.received().filter { it.method == method && it.path == path }

    /** Runs a suspending call of the app on the main thread and returns its result. */
    fun <T> await(block: suspend () -> T): T = StandIn.await(block)

    fun stop() = standIn.stop()

    companion object {
        private const val SYSTEM = """"/v1/systems": [{"id": 1001, "controlUnitNumber": "CU-1001", "caseNumber": "C-1001",
            "city": "Sampletown", "countryCode": "DE", "timezoneText": "Europe/Berlin", "privorioIds": [],
            "product": {"generation": "HOME4", "productFamily": "E4"}}]"""
    }
}
