package expo.modules.kotlin.records

/** Stands in for Expo modules core's Record: a class JavaScript passes as an object, by its @Field fields. */
interface Record
