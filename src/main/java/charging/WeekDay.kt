package charging

/**
 * A day of a charging schedule. The names are the upper-cased day names of the API.
 */
enum class WeekDay {
    MON, TUE, WED, THU, FRI, SAT, SUN
}
