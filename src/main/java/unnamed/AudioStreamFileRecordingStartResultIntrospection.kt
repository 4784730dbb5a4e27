/*
 * Lets introspection read and write the uri of an AudioStreamFileRecordingStartResult. DESCRIPTOR
 * lists the class, its annotation and one uri property whose accessor is this object at index 0,
 * and getDescriptor returns that descriptor. Get and set cast the receiver and route index 0 to
 * uri; any other index goes, as a string, to PropertyErrors.unknownIndex.
 */
package unnamed

import expo.modules.audio.AudioStreamFileRecordingStartResult
import java.net.URL

/**
 * Describes AudioStreamFileRecordingStartResult and exposes its one property by index 0.
 */
object AudioStreamFileRecordingStartResultIntrospection : IntrospectionData, PropertyAccessor {
  @JvmField
  val DESCRIPTOR = ClassDescriptor(
    AudioStreamFileRecordingStartResult::class.java,
    arrayOf(AnnotationDescriptor(RecordMarker::class.java, 25, EmptyArgumentMap.INSTANCE)),
    arrayOf(PropertyDescriptor("uri", AnnotationArrays.DEFAULT, TypeDescriptors.classType(URL::class.java, true, null), 0, this)),
    arrayOf(MemberFlags(6))
  )

  override fun getDescriptor(): ClassDescriptor = DESCRIPTOR

  override fun `__pika$PropertyGet`(`$this`: Any, index: Int): Any? {
    if (index == 0) return (`$this` as AudioStreamFileRecordingStartResult).uri
    PropertyErrors.unknownIndex(index.toString())
    return null
  }

  override fun `__pika$PropertySet`(`$this`: Any, index: Int, value: Any?) {
    // value must be a URL or null; any other type fails the cast with ClassCastException.
    if (index == 0) (`$this` as AudioStreamFileRecordingStartResult).uri = value as URL?
    else PropertyErrors.unknownIndex(index.toString())
  }
}
