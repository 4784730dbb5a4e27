package app.fennenia.androidshell

import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record

/**
 * A launcher shortcut as JavaScript passes it to setShortcuts. Blank labels, unknown icons and
 * links outside acmenotes:// are replaced when the shortcut is built.
 */
class ShortcutRecord : Record {
  @Field
  var id: String = ""

  @Field
  var label: String = ""

  @Field
  var longLabel: String = ""

  @Field
  var url: String = ""

  @Field
  var icon: String = ""
}
