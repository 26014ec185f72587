/*
 * Signals an update subclass with no target state; update rethrows it.
 */
package app.usecase.openapi

class UnknownOpenApiTokenStateException : IllegalArgumentException()
