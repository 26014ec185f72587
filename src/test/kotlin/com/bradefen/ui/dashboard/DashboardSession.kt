package com.bradefen.ui.dashboard

/** The dashboard data the backend stand-in serves for system 1001 in the tests of the main screen. */
object DashboardSession {
    /** Generating 4.2 kW, using 1.3 kW, charging the battery (64 %) with 1 kW, feeding 1.9 kW in. */
    const val DASHBOARD = """{"currently": {"powerGenerationInW": 4200.0, "powerConsumptionInW": 1300.0,
        "gridFeedInInW": 1900.0, "gridDrawInW": 0.0, "batteryChargeInW": 1000.0, "batteryDischargeInW": 0.0,
        "batteryLevelInPercent": 64.0, "selfSufficiencyInPercent": 100.0, "privorioInW": 0.0},
        "today": {"powerGenerationInWh": 18300.0, "powerConsumptionInWh": 9100.0, "gridFeedInInWh": 6200.0,
        "gridDrawInWh": 400.0, "batteryChargeInWh": 5100.0, "batteryDischargeInWh": 2100.0,
        "batteryLevelInPercent": 64.0, "selfSufficiencyInPercent": 95.6, "privorioInWh": 0.0},
        "timestamp": "2024-06-03T12:00:00Z", "electricVehicleConnected": false}"""
}
