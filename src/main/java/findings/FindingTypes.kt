/*
 * Guava TypeToken capturing SuppressibleFinding as a reflectable runtime type.
 */
package findings

import com.google.common.reflect.TypeToken

val findingType = object : TypeToken<SuppressibleFinding>() {}
