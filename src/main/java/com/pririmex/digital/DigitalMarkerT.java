/*
 * Declares an empty final class: nothing but the implicit constructor.
 */
package com.pririmex.digital;

public final class DigitalMarkerT {
}
