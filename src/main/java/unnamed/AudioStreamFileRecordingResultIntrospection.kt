package unnamed

import expo.modules.audio.AudioStreamEncoding
import expo.modules.audio.AudioStreamFileRecordingResult
import java.net.URL

/**
 * Describes AudioStreamFileRecordingResult and exposes its properties by index 0 to 5.
 */
object AudioStreamFileRecordingResultIntrospection : IntrospectionData, PropertyAccessor {
  @JvmField
  val DESCRIPTOR = ClassDescriptor(
    AudioStreamFileRecordingResult::class.java,
    arrayOf(AnnotationDescriptor(RecordMarker::class.java, 25, EmptyArgumentMap.INSTANCE)),
    arrayOf(
      PropertyDescriptor("uri", AnnotationArrays.DEFAULT, TypeDescriptors.classType(URL::class.java, true, null), 0, this),
      PropertyDescriptor("duration", AnnotationArrays.DEFAULT, TypeDescriptors.classType(Double::class.java, false, null), 1, this),
      PropertyDescriptor("size", AnnotationArrays.DEFAULT, TypeDescriptors.classType(Long::class.java, false, null), 2, this),
      PropertyDescriptor("channels", AnnotationArrays.DEFAULT, TypeDescriptors.classType(Int::class.java, false, null), 3, this),
      PropertyDescriptor("sampleRate", AnnotationArrays.DEFAULT, TypeDescriptors.classType(Int::class.java, false, null), 4, this),
      PropertyDescriptor("encoding", AnnotationArrays.DEFAULT, TypeDescriptors.classType(AudioStreamEncoding::class.java, false, null), 5, this)
    ),
    Array(6) { MemberFlags(6) }
  )

  override fun getDescriptor(): ClassDescriptor = DESCRIPTOR

  override fun `__pika$PropertyGet`(`$this`: Any, index: Int): Any? {
    val result = `$this` as AudioStreamFileRecordingResult
    return when (index) {
      0 -> result.uri
      1 -> result.duration
      2 -> result.size
      3 -> result.channels
      4 -> result.sampleRate
      5 -> result.encoding
      else -> PropertyErrors.unknownIndex(index.toString()).let { null }
    }
  }

  override fun `__pika$PropertySet`(`$this`: Any, index: Int, value: Any?) {
    val result = `$this` as AudioStreamFileRecordingResult
    when (index) {
      0 -> result.uri = value as URL?
      1 -> result.duration = value as Double
      2 -> result.size = value as Long
      3 -> result.channels = value as Int
      4 -> result.sampleRate = value as Int
      5 -> result.encoding = value as AudioStreamEncoding
      else -> PropertyErrors.unknownIndex(index.toString())
    }
  }
}
