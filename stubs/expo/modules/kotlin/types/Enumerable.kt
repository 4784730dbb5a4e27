// Stand-in for Expo modules core's Enumerable (expo.modules.kotlin.types): an enum that crosses to
// JavaScript as the value of its one constructor property.
package expo.modules.kotlin.types

interface Enumerable
