package findings

import com.google.common.reflect.TypeCapture

/**
 * The empty anonymous subclass keeps SuppressibleFinding as a type argument that can be read at
 * runtime.
 */
val findingType = object : TypeCapture.Token<SuppressibleFinding>() {}
