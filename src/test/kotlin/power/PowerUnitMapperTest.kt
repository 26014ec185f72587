/*
 * Checks that PowerUnitMapper's parse undoes format for every PowerUnit, and that parse throws
 * IllegalArgumentException for the lower-case "kw".
 */
package power

import energy.unit.PowerUnit
import org.junit.Assert.assertEquals
import org.junit.Test

class PowerUnitMapperTest {

    private val mapper = PowerUnitMapper()

    @Test
    fun `every unit round-trips through its qualifier`() {
        PowerUnit.values().forEach { assertEquals(it, mapper.parse(mapper.format(it))) }
    }

    @Test(expected = IllegalArgumentException::class)
    fun `a qualifier in another case is refused`() {
        mapper.parse("kw")
    }
}
