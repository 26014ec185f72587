/*
 * Lists four numbered modes plus UNKNOWN; BriteNiaSettings.state holds one.
 */
package smartgrid

enum class BriteNiaMode {
    MODE1,

    MODE2,

    MODE3,

    MODE4,

    UNKNOWN,
}
