package unnamed

import expo.modules.audio.AudioStreamFileFormat
import expo.modules.audio.AudioStreamFileRecordingOptions
import expo.modules.audio.RecordingDirectory
import java.net.URL

/**
 * Describes AudioStreamFileRecordingOptions and exposes its properties by index 0 to 2.
 */
object AudioStreamFileRecordingOptionsIntrospection : IntrospectionData, PropertyAccessor {
  @JvmField
  val DESCRIPTOR = ClassDescriptor(
    AudioStreamFileRecordingOptions::class.java,
    arrayOf(AnnotationDescriptor(RecordMarker::class.java, 25, EmptyArgumentMap.INSTANCE)),
    arrayOf(
      PropertyDescriptor("uri", AnnotationArrays.DEFAULT, TypeDescriptors.classType(URL::class.java, true, null), 0, this),
      PropertyDescriptor("directory", AnnotationArrays.DEFAULT, TypeDescriptors.classType(RecordingDirectory::class.java, true, null), 1, this),
      PropertyDescriptor("format", AnnotationArrays.DEFAULT, TypeDescriptors.classType(AudioStreamFileFormat::class.java, false, null), 2, this)
    ),
    Array(3) { MemberFlags(6) }
  )

  override fun getDescriptor(): ClassDescriptor = DESCRIPTOR

  override fun `__pika$PropertyGet`(`$this`: Any, index: Int): Any? {
    val options = `$this` as AudioStreamFileRecordingOptions
    return when (index) {
      0 -> options.uri
      1 -> options.directory
      2 -> options.format
      else -> PropertyErrors.unknownIndex(index.toString()).let { null }
    }
  }

  override fun `__pika$PropertySet`(`$this`: Any, index: Int, value: Any?) {
    val options = `$this` as AudioStreamFileRecordingOptions
    when (index) {
      0 -> options.uri = value as URL?
      1 -> options.directory = value as RecordingDirectory?
      2 -> options.format = value as AudioStreamFileFormat
      else -> PropertyErrors.unknownIndex(index.toString())
    }
  }
}
