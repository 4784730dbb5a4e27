package unnamed

import app.fennenia.androidshell.ShortcutRecord
import kotlin.reflect.KType
import kotlin.reflect.typeOf

/** The full Kotlin types of AndroidShellModule's arguments, given to their ProvidedTypes when first needed. */
object AndroidShellTypeProviders {
  val setPredictiveBackProvider: () -> KType = { typeOf<Boolean>() }
  val setShortcutsListProvider: () -> KType = { typeOf<List<ShortcutRecord>>() }
  val setShortcutsStringProvider: () -> KType = { typeOf<String?>() }
  val reportShortcutUsedProvider: () -> KType = { typeOf<String>() }
  val requestAddTileProvider: () -> KType = { typeOf<String>() }
}
