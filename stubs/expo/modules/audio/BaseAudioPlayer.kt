package expo.modules.audio

/** Stand-in for expo-audio's player base: w is the status update interval in milliseconds. */
open class BaseAudioPlayer(@JvmField var w: Int)
