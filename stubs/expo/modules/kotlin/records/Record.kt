// Stand-in for Expo modules core's Record (expo.modules.kotlin.records): the marker of a type that
// the host converts from and to a JavaScript object.
package expo.modules.kotlin.records

interface Record
