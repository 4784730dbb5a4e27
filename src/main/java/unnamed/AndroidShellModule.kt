/*
 * Declares the native module named FenneniaAndroid and describes its JavaScript surface in
 * definition(). That surface is two events, one async function, eight sync functions and listeners
 * for module destruction and new intents. Each function gets argument types and a return type,
 * which are looked up in shared caches and built on a miss, plus a body object chosen by an
 * integer index. Most bodies are created with this module, so they can reach the public fields
 * kept on the instance. sendBackProgress reads one of those fields, edge, into every back-progress
 * event.
 */
package unnamed

import android.content.Intent
import android.os.Trace

import app.fennenia.androidshell.ShortcutRecord

import com.facebook.react.bridge.ReactApplicationContext

import java.lang.ref.WeakReference
import java.util.Arrays

/**
 * Expo module with share, predictive back, shortcut, color and tile functions.
 */
class AndroidShellModule : ModuleBase() {
  var progressTracker: ProgressTracker? = null
  /**
   * Held through a WeakReference, so this field does not keep the referenced object reachable, and
   * get() may return null once it is collected.
   */
  var activityRef: WeakReference<*>? = null
  @JvmField
  var backInProgress = false
  /**
   * Copied into the payload of every onBackProgress event by sendBackProgress; it stays "left"
   * until something assigns it.
   */
  var edge = "left"
  @JvmField
  var shareIntent: Intent? = null

  /**
   * Opens a trace section, fills the builder's event names, function maps and lifecycle listeners,
   * then returns builder.build(). The finally block closes the section even if a type lookup or
   * the build throws.
   */
  override fun definition(): ModuleSpec {
    TraceSections.begin(".ModuleDefinition", "[ExpoModulesCore] ", AndroidShellModule::class.java)
    try {
      val builder = ModuleSpecBuilder(this, false)
      // Local handles on the builder's collections; every function and listener below is added
      // through them.
      val syncFunctions = builder.syncFunctions
      val eventListeners = builder.eventListeners
      val converters = builder.typeConverters
      builder.name = "FenneniaAndroid"

      // Only these two event names are declared, so sendBackProgress must use one of them.
      builder.events("onShare", "onBackProgress")

      // setPredictiveBack(Boolean): Boolean
      var enabledType = ArgumentTypeCache.types[Pair(ReflectionSupport.factory.classFor(Boolean::class.javaObjectType), false)] as ArgumentType?
      if (enabledType == null) {
        // Building the provided type may throw; the exception is captured as a FailureResult
        // instead of escaping definition().
        val created: Any = try {
          ProvidedType(TypeResolution.resolve(TypeDescriptors.booleanType), AndroidShellTypeProviders.setPredictiveBackProvider)
        } catch (e: Throwable) {
          FailureResult(e)
        }
        // A FailureResult maps to null here, which makes the Elvis operator fall back to wrapping
        // the plain reflected Boolean type.
        val provided = (if (created is FailureResult) null else created) as ProvidedType?
        val type = provided ?: TypeWrapping.wrap(ReflectionSupport.typeOf(Boolean::class.java))
        enabledType = ArgumentType(type, converters)
      }
      val setPredictiveBackArguments = arrayOf<ArgumentType>(enabledType)
      // Return types are keyed by class alone. Once this miss stores the Boolean entry,
      // setShortcuts and requestAddTile, which also return Boolean, reuse the same ReturnType
      // object.
      var setPredictiveBackReturn = ReturnTypeCache.types[Boolean::class.javaObjectType] as ReturnType?
      if (setPredictiveBackReturn == null) {
        val found = ConverterLookup.find(Boolean::class.javaObjectType)
        // create is reached only when find returns null, so an existing converter for the class
        // always wins.
        val converter = found ?: ConverterLookup.create(Boolean::class.javaObjectType, null)
        setPredictiveBackReturn = ReturnType(converter)
        ReturnTypeCache.types[Boolean::class.javaObjectType] = setPredictiveBackReturn
      }
      // The index selects which body AndroidShellFunctionBodies runs; across this method each
      // value from 0 through 8 is used exactly once.
      val setPredictiveBackBody = AndroidShellFunctionBodies(this, 1)
      syncFunctions["setPredictiveBack"] = SyncFunctionSpec("setPredictiveBack", setPredictiveBackArguments, setPredictiveBackReturn, setPredictiveBackBody)

      val destroyEvent = LifecycleEvent.MODULE_DESTROY
      // On MODULE_DESTROY the listener runs SharedCallbacks index 14, which is given this module.
      val destroyCallback = SharedCallbacks(14, this)
      eventListeners[destroyEvent] = LifecycleListener(destroyEvent, destroyCallback)

      val takeShareArguments = arrayOf<ArgumentType>()
      val takeShareBody = AndroidShellFunctionBodies(this, 0)
      // takeShare is the only async function this module registers; it takes no arguments.
      val takeShareSpec = AsyncFunctionSpec("takeShare", takeShareArguments, takeShareBody, 1)
      builder.asyncFunctions["takeShare"] = takeShareSpec

      val clearShareArguments = arrayOf<ArgumentType>()
      // All Any-typed returns share the Any::class.java cache entry, so clearShare, leave,
      // materialColors and canAddTile get one ReturnType once the first of them has stored it.
      var clearShareReturn = ReturnTypeCache.types[Any::class.java] as ReturnType?
      if (clearShareReturn == null) {
        val found = ConverterLookup.find(Any::class.java)
        val converter = found ?: ConverterLookup.create(Any::class.java, null)
        clearShareReturn = ReturnType(converter)
        ReturnTypeCache.types[Any::class.java] = clearShareReturn
      }
      val clearShareBody = AndroidShellFunctionBodies(this, 5)
      syncFunctions["clearShare"] = SyncFunctionSpec("clearShare", clearShareArguments, clearShareReturn, clearShareBody)

      val leaveArguments = arrayOf<ArgumentType>()
      var leaveReturn = ReturnTypeCache.types[Any::class.java] as ReturnType?
      if (leaveReturn == null) {
        val found = ConverterLookup.find(Any::class.java)
        val converter = found ?: ConverterLookup.create(Any::class.java, null)
        leaveReturn = ReturnType(converter)
        ReturnTypeCache.types[Any::class.java] = leaveReturn
      }
      val leaveBody = AndroidShellFunctionBodies(this, 6)
      syncFunctions["leave"] = SyncFunctionSpec("leave", leaveArguments, leaveReturn, leaveBody)

      // setShortcuts(List<ShortcutRecord>, String?): Boolean
      var shortcutListType = ArgumentTypeCache.types[Pair(ReflectionSupport.factory.classFor(List::class.java), false)] as ArgumentType?
      if (shortcutListType == null) {
        val created: Any = try {
          // The descriptor spells out List<ShortcutRecord> with a non-nullable element.
          ProvidedType(
            TypeResolution.resolve(
              TypeDescriptors.describeGeneric(
                List::class.java,
                false,
                Arrays.asList(TypeDescriptors.describe(ShortcutRecord::class.java, false, null))
              )
            ),
            AndroidShellTypeProviders.setShortcutsListProvider
          )
        } catch (e: Throwable) {
          FailureResult(e)
        }
        var provided = (if (created is FailureResult) null else created) as ProvidedType?
        if (provided == null) {
          // The reflection fallback builds the same List<ShortcutRecord> shape, with an invariant
          // projection of the element type.
          provided = TypeWrapping.wrap(
            ReflectionSupport.typeOfWithArguments(List::class.java, Projections.invariantOf(ReflectionSupport.typeOf(ShortcutRecord::class.java)))
          )
        }
        shortcutListType = ArgumentType(provided, converters)
      }
      // This key uses the flag true, so it never matches the non-null String key that
      // reportShortcutUsed and requestAddTile look up.
      var shortcutStringType = ArgumentTypeCache.types[Pair(ReflectionSupport.factory.classFor(String::class.java), true)] as ArgumentType?
      if (shortcutStringType == null) {
        val created: Any = try {
          ProvidedType(TypeResolution.resolve(TypeDescriptors.nullableStringType), AndroidShellTypeProviders.setShortcutsStringProvider)
        } catch (e: Throwable) {
          FailureResult(e)
        }
        val provided = (if (created is FailureResult) null else created) as ProvidedType?
        val type = provided ?: TypeWrapping.wrap(ReflectionSupport.nullableTypeOf(String::class.java))
        shortcutStringType = ArgumentType(type, converters)
      }
      // Argument order is fixed: the shortcut list comes first and the nullable string second.
      val setShortcutsArguments = arrayOf<ArgumentType>(shortcutListType, shortcutStringType)
      var setShortcutsReturn = ReturnTypeCache.types[Boolean::class.javaObjectType] as ReturnType?
      if (setShortcutsReturn == null) {
        val found = ConverterLookup.find(Boolean::class.javaObjectType)
        val converter = found ?: ConverterLookup.create(Boolean::class.javaObjectType, null)
        setShortcutsReturn = ReturnType(converter)
        ReturnTypeCache.types[Boolean::class.javaObjectType] = setShortcutsReturn
      }
      val setShortcutsBody = AndroidShellFunctionBodies(this, 2)
      syncFunctions["setShortcuts"] = SyncFunctionSpec("setShortcuts", setShortcutsArguments, setShortcutsReturn, setShortcutsBody)

      // reportShortcutUsed(String)
      var shortcutIdType = ArgumentTypeCache.types[Pair(ReflectionSupport.factory.classFor(String::class.java), false)] as ArgumentType?
      if (shortcutIdType == null) {
        val created: Any = try {
          ProvidedType(TypeResolution.resolve(TypeDescriptors.stringType), AndroidShellTypeProviders.reportShortcutUsedProvider)
        } catch (e: Throwable) {
          FailureResult(e)
        }
        val provided = (if (created is FailureResult) null else created) as ProvidedType?
        val type = provided ?: TypeWrapping.wrap(ReflectionSupport.typeOf(String::class.java))
        shortcutIdType = ArgumentType(type, converters)
      }
      val reportShortcutUsedArguments = arrayOf<ArgumentType>(shortcutIdType)
      var reportShortcutUsedReturn = ReturnTypeCache.types[Unit::class.java] as ReturnType?
      if (reportShortcutUsedReturn == null) {
        val found = ConverterLookup.find(Unit::class.java)
        val converter = found ?: ConverterLookup.create(Unit::class.java, null)
        reportShortcutUsedReturn = ReturnType(converter)
        ReturnTypeCache.types[Unit::class.java] = reportShortcutUsedReturn
      }
      val reportShortcutUsedBody = AndroidShellFunctionBodies(this, 3)
      syncFunctions["reportShortcutUsed"] = SyncFunctionSpec("reportShortcutUsed", reportShortcutUsedArguments, reportShortcutUsedReturn, reportShortcutUsedBody)

      val materialColorsArguments = arrayOf<ArgumentType>()
      var materialColorsReturn = ReturnTypeCache.types[Any::class.java] as ReturnType?
      if (materialColorsReturn == null) {
        val found = ConverterLookup.find(Any::class.java)
        val converter = found ?: ConverterLookup.create(Any::class.java, null)
        materialColorsReturn = ReturnType(converter)
        ReturnTypeCache.types[Any::class.java] = materialColorsReturn
      }
      val materialColorsBody = AndroidShellFunctionBodies(this, 7)
      syncFunctions["materialColors"] = SyncFunctionSpec("materialColors", materialColorsArguments, materialColorsReturn, materialColorsBody)

      val canAddTileArguments = arrayOf<ArgumentType>()
      var canAddTileReturn = ReturnTypeCache.types[Any::class.java] as ReturnType?
      if (canAddTileReturn == null) {
        val found = ConverterLookup.find(Any::class.java)
        val converter = found ?: ConverterLookup.create(Any::class.java, null)
        canAddTileReturn = ReturnType(converter)
        ReturnTypeCache.types[Any::class.java] = canAddTileReturn
      }
      // SharedFunctions is the only body here built without this module; its 4 indexes a different
      // class than requestAddTile's AndroidShellFunctionBodies(this, 4).
      val canAddTileBody = SharedFunctions(4)
      syncFunctions["canAddTile"] = SyncFunctionSpec("canAddTile", canAddTileArguments, canAddTileReturn, canAddTileBody)

      // requestAddTile(String): Boolean
      var tileArgumentType = ArgumentTypeCache.types[Pair(ReflectionSupport.factory.classFor(String::class.java), false)] as ArgumentType?
      if (tileArgumentType == null) {
        val created: Any = try {
          ProvidedType(TypeResolution.resolve(TypeDescriptors.stringType), AndroidShellTypeProviders.requestAddTileProvider)
        } catch (e: Throwable) {
          FailureResult(e)
        }
        val provided = (if (created is FailureResult) null else created) as ProvidedType?
        val type = provided ?: TypeWrapping.wrap(ReflectionSupport.typeOf(String::class.java))
        tileArgumentType = ArgumentType(type, converters)
      }
      val requestAddTileArguments = arrayOf<ArgumentType>(tileArgumentType)
      var requestAddTileReturn = ReturnTypeCache.types[Boolean::class.javaObjectType] as ReturnType?
      if (requestAddTileReturn == null) {
        val found = ConverterLookup.find(Boolean::class.javaObjectType)
        val converter = found ?: ConverterLookup.create(Boolean::class.javaObjectType, null)
        requestAddTileReturn = ReturnType(converter)
        ReturnTypeCache.types[Boolean::class.javaObjectType] = requestAddTileReturn
      }
      val requestAddTileBody = AndroidShellFunctionBodies(this, 4)
      syncFunctions["requestAddTile"] = SyncFunctionSpec("requestAddTile", requestAddTileArguments, requestAddTileReturn, requestAddTileBody)

      val newIntentEvent = LifecycleEvent.ON_NEW_INTENT
      val newIntentBody = AndroidShellFunctionBodies(this, 8)
      // New intents go to body 8 through an IntentListener, not through the LifecycleListener used
      // for destruction.
      eventListeners[newIntentEvent] = IntentListener(newIntentBody)
      return builder.build()
    } finally {
      // This call pairs with TraceSections.begin at the top of the method.
      Trace.endSection()
    }
  }

  companion object {
    @JvmStatic
    fun requireReactContext(module: AndroidShellModule): ReactApplicationContext? {
      val context: ReactApplicationContext? = module.appContext.contextHolder.reactContext()
      if (context != null) {
        return context
      }
      Failures.illegalState("No context")
      return null
    }

    @JvmStatic
    fun sendBackProgress(module: AndroidShellModule, phase: String, progress: Float) {
      // The Float is widened to Double for the payload. For example, phase "move" with progress
      // 0.25f and the default edge sends {phase="move", progress=0.25, edge="left"}.
      module.sendEvent("onBackProgress", mapOf(
        Pair("phase", phase),
        Pair("progress", progress.toDouble()),
        Pair("edge", module.edge)
      ))
    }
  }
}
