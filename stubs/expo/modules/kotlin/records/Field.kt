package expo.modules.kotlin.records

/** Stands in for Expo modules core's @Field: marks a Record's field that takes the object's key of its name. */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class Field
