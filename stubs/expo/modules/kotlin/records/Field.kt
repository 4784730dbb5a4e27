// Stand-in for Expo modules core's @Field (expo.modules.kotlin.records): marks a Record property
// that the host fills from the JavaScript object.
package expo.modules.kotlin.records

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class Field
