/*
 * Checks the descriptor generated for CheckboxProps: RecordTypeConverter.fill writes a map of
 * values into a fresh record through it, and the test then reads each property back by its
 * position. The order of the properties fixes the indexes that the accessor's get and set dispatch
 * on.
 */
package unnamed

import expo.modules.kotlin.records.RecordTypeConverter
import expo.modules.ui.CheckboxProps
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test

class CheckboxPropsAccessorTest {
  private val properties = CheckboxPropsAccessor.DESCRIPTOR.properties

  @Test
  fun descriptorReadsAndWritesPropsByIndex() {
    val props = CheckboxProps()
    val green = 0xFF00FF00.toInt()
    val modifiers = listOf(mapOf("type" to null))
    RecordTypeConverter.fill(CheckboxPropsAccessor.DESCRIPTOR, props,
      mapOf("value" to true, "enabled" to false, "nativeClickable" to false, "colors" to mapOf("checkedColor" to green), "modifiers" to modifiers))

    assertEquals(listOf("value", "enabled", "nativeClickable", "colors", "modifiers"), properties.map { it.name })
    assertEquals(listOf(true, false, false), properties.take(3).map { it.get(props) })
    // Index 3 is colors, typed by CheckboxColorsAccessor's descriptor, so that descriptor's
    // property 0, checkedColor, holds the green value from the map.
    assertSame(CheckboxColorsAccessor.DESCRIPTOR, properties[3].type.descriptor)
    assertEquals(green, CheckboxColorsAccessor.DESCRIPTOR.properties[0].get(properties[3].get(props)))
    assertSame(modifiers, properties[4].get(props))
  }

  @Test
  fun unknownIndexIsReported() {
    val accessor = properties[0].accessor
    // Five properties give indexes 0 to 4, so 5 is one past the end and -1 is below it; both must
    // raise IllegalArgumentException.
    assertThrows(IllegalArgumentException::class.java) { accessor.`__pika$PropertyGet`(CheckboxProps(), 5) }
    assertThrows(IllegalArgumentException::class.java) { accessor.`__pika$PropertySet`(CheckboxProps(), -1, true) }
  }
}
