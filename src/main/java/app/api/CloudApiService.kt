package app.api

/**
 * The cloud consumption service; CloudConsumptionRepository calls none of its endpoints yet.
 */
interface CloudApiService
