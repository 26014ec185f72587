/*
 * Exception whose message is always "Internet disconnected"; its constructor takes no arguments.
 */
package app.energy

class InternetDisconnectedException : Exception("Internet disconnected")
