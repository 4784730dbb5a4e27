/*
 * Registers the native module ExpoLocalAuthentication. definition() builds one async spec per
 * function, wraps the authenticateAsync argument as an AuthOptions type, moves cancelAuthenticate
 * onto the main queue and listens for activity results. Function bodies are indexed instances of
 * LocalAuthenticationFunctionBodies or LocalAuthenticationHandlers that receive this module.
 * Through it they can reach the keyguard and package-manager accessors and the authentication
 * fields kept on the instance. The companion helpers query system features and build result
 * bundles.
 */
package unnamed

import android.app.KeyguardManager
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Trace

import com.facebook.react.bridge.ReactContext

import expo.modules.localauthentication.AuthOptions

/**
 * Expo module "ExpoLocalAuthentication" exposing the device authentication functions.
 */
class LocalAuthenticationModule : ModuleBase() {

  val keyguardManagerLazy = LazyHolder(LocalAuthenticationProviders(this, 0))

  /**
   * hasSystemFeature casts this holder's value to PackageManager, so provider index 1 must yield
   * one.
   */
  val packageManagerLazy = LazyHolder(LocalAuthenticationProviders(this, 1))

  override fun definition(): ModuleSpec {
    // Int::class.java is the primitive int class, and the float, double and boolean classes below
    // are primitives too; the comparison chains test each function's return class against them.
    val intClass = Int::class.java
    TraceSections.begin(".ModuleDefinition", "[ExpoModulesCore] ", LocalAuthenticationModule::class.java)
    try {
      val builder = ModuleSpecBuilder(this, false)
      val asyncFunctions = builder.asyncFunctions
      builder.name = "ExpoLocalAuthentication"
      val floatClass = Float::class.java
      val doubleClass = Double::class.java
      val booleanClass = Boolean::class.java

      // Functions whose return type is a primitive or String get a typed component.
      val supportedTypesArguments = arrayOf<ArgumentType>()
      val supportedTypesBody = LocalAuthenticationFunctionBodies(this, 0)
      // Set equals none of the compared classes, so the chain ends in the plain AsyncFunctionSpec
      // branch.
      val supportedTypesSpec: AsyncFunctionSpec =
        if (Set::class.java.equals(intClass)) {
          TypedAsyncFunctionSpec("supportedAuthenticationTypesAsync", supportedTypesArguments, supportedTypesBody, false, 3)
        } else if (Set::class.java.equals(booleanClass)) {
          TypedAsyncFunctionSpec("supportedAuthenticationTypesAsync", supportedTypesArguments, supportedTypesBody, false, 0)
        } else if (Set::class.java.equals(doubleClass)) {
          TypedAsyncFunctionSpec("supportedAuthenticationTypesAsync", supportedTypesArguments, supportedTypesBody, false, 1)
        } else if (Set::class.java.equals(floatClass)) {
          TypedAsyncFunctionSpec("supportedAuthenticationTypesAsync", supportedTypesArguments, supportedTypesBody, false, 2)
        } else if (Set::class.java.equals(String::class.java)) {
          TypedAsyncFunctionSpec("supportedAuthenticationTypesAsync", supportedTypesArguments, supportedTypesBody, false, 4)
        } else {
          AsyncFunctionSpec("supportedAuthenticationTypesAsync", supportedTypesArguments, supportedTypesBody, 1)
        }
      asyncFunctions["supportedAuthenticationTypesAsync"] = supportedTypesSpec

      val hasHardwareArguments = arrayOf<ArgumentType>()
      val hasHardwareBody = LocalAuthenticationFunctionBodies(this, 1)
      // Boolean::class.javaObjectType is the boxed java.lang.Boolean and booleanClass is the
      // primitive boolean. They compare unequal, so this chain also reaches the final branch.
      val hasHardwareSpec: AsyncFunctionSpec =
        if (Boolean::class.javaObjectType.equals(intClass)) {
          TypedAsyncFunctionSpec("hasHardwareAsync", hasHardwareArguments, hasHardwareBody, false, 3)
        } else if (Boolean::class.javaObjectType.equals(booleanClass)) {
          TypedAsyncFunctionSpec("hasHardwareAsync", hasHardwareArguments, hasHardwareBody, false, 0)
        } else if (Boolean::class.javaObjectType.equals(doubleClass)) {
          TypedAsyncFunctionSpec("hasHardwareAsync", hasHardwareArguments, hasHardwareBody, false, 1)
        } else if (Boolean::class.javaObjectType.equals(floatClass)) {
          TypedAsyncFunctionSpec("hasHardwareAsync", hasHardwareArguments, hasHardwareBody, false, 2)
        } else if (Boolean::class.javaObjectType.equals(String::class.java)) {
          TypedAsyncFunctionSpec("hasHardwareAsync", hasHardwareArguments, hasHardwareBody, false, 4)
        } else {
          AsyncFunctionSpec("hasHardwareAsync", hasHardwareArguments, hasHardwareBody, 1)
        }
      asyncFunctions["hasHardwareAsync"] = hasHardwareSpec

      val isEnrolledArguments = arrayOf<ArgumentType>()
      val isEnrolledBody = LocalAuthenticationFunctionBodies(this, 2)
      val isEnrolledSpec: AsyncFunctionSpec =
        if (Boolean::class.javaObjectType.equals(intClass)) {
          TypedAsyncFunctionSpec("isEnrolledAsync", isEnrolledArguments, isEnrolledBody, false, 3)
        } else if (Boolean::class.javaObjectType.equals(booleanClass)) {
          TypedAsyncFunctionSpec("isEnrolledAsync", isEnrolledArguments, isEnrolledBody, false, 0)
        } else if (Boolean::class.javaObjectType.equals(doubleClass)) {
          TypedAsyncFunctionSpec("isEnrolledAsync", isEnrolledArguments, isEnrolledBody, false, 1)
        } else if (Boolean::class.javaObjectType.equals(floatClass)) {
          TypedAsyncFunctionSpec("isEnrolledAsync", isEnrolledArguments, isEnrolledBody, false, 2)
        } else if (Boolean::class.javaObjectType.equals(String::class.java)) {
          TypedAsyncFunctionSpec("isEnrolledAsync", isEnrolledArguments, isEnrolledBody, false, 4)
        } else {
          AsyncFunctionSpec("isEnrolledAsync", isEnrolledArguments, isEnrolledBody, 1)
        }
      asyncFunctions["isEnrolledAsync"] = isEnrolledSpec

      val enrolledLevelArguments = arrayOf<ArgumentType>()
      val enrolledLevelBody = LocalAuthenticationFunctionBodies(this, 3)
      // The boxed Integer against the primitive int is unequal as well, so getEnrolledLevelAsync
      // gets the plain AsyncFunctionSpec.
      val enrolledLevelSpec: AsyncFunctionSpec =
        if (Int::class.javaObjectType.equals(intClass)) {
          TypedAsyncFunctionSpec("getEnrolledLevelAsync", enrolledLevelArguments, enrolledLevelBody, false, 3)
        } else if (Int::class.javaObjectType.equals(booleanClass)) {
          TypedAsyncFunctionSpec("getEnrolledLevelAsync", enrolledLevelArguments, enrolledLevelBody, false, 0)
        } else if (Int::class.javaObjectType.equals(doubleClass)) {
          TypedAsyncFunctionSpec("getEnrolledLevelAsync", enrolledLevelArguments, enrolledLevelBody, false, 1)
        } else if (Int::class.javaObjectType.equals(floatClass)) {
          TypedAsyncFunctionSpec("getEnrolledLevelAsync", enrolledLevelArguments, enrolledLevelBody, false, 2)
        } else if (Int::class.javaObjectType.equals(String::class.java)) {
          TypedAsyncFunctionSpec("getEnrolledLevelAsync", enrolledLevelArguments, enrolledLevelBody, false, 4)
        } else {
          AsyncFunctionSpec("getEnrolledLevelAsync", enrolledLevelArguments, enrolledLevelBody, 1)
        }
      asyncFunctions["getEnrolledLevelAsync"] = enrolledLevelSpec

      // Argument type of authenticateAsync, taken from the cache or built once.
      val converters = builder.typeConverters
      // The key pairs the AuthOptions class with false, meaning a non-nullable argument.
      var authOptionsType = ArgumentTypeCache.types[Pair(ReflectionSupport.factory.classFor(AuthOptions::class.java), false)] as ArgumentType?
      if (authOptionsType == null) {
        val created: Any = try {
          // EmptyItemList gives AuthOptions no type arguments.
          ProvidedType(
            TypeResolution.resolve(TypeDescriptors.describe(AuthOptions::class.java, false, EmptyItemList)),
            LocalAuthenticationTypeProviders.authenticateAsyncProvider
          )
        } catch (e: Throwable) {
          FailureResult(e)
        }
        val provided = (if (created is FailureResult) null else created) as ProvidedType?
        val type = provided ?: TypeWrapping.wrap(ReflectionSupport.typeOf(AuthOptions::class.java))
        authOptionsType = ArgumentType(type, converters)
      }
      val authenticateArguments = arrayOf<ArgumentType>(authOptionsType)
      // authenticateAsync uses handler index 0, skips the typed-spec selection and is the only
      // spec here built with a trailing 0 instead of 1.
      val authenticateBody = LocalAuthenticationHandlers(this, 0)
      asyncFunctions["authenticateAsync"] = AsyncFunctionSpec("authenticateAsync", authenticateArguments, authenticateBody, 0)

      val cancelArguments = arrayOf<ArgumentType>()
      val cancelBody = LocalAuthenticationFunctionBodies(this, 4)
      // Declared as FunctionSpec so that the queue can be set on it after registration.
      val cancelSpec: FunctionSpec =
        if (Unit::class.java.equals(intClass)) {
          TypedAsyncFunctionSpec("cancelAuthenticate", cancelArguments, cancelBody, false, 3)
        } else if (Unit::class.java.equals(booleanClass)) {
          TypedAsyncFunctionSpec("cancelAuthenticate", cancelArguments, cancelBody, false, 0)
        } else if (Unit::class.java.equals(doubleClass)) {
          TypedAsyncFunctionSpec("cancelAuthenticate", cancelArguments, cancelBody, false, 1)
        } else if (Unit::class.java.equals(floatClass)) {
          TypedAsyncFunctionSpec("cancelAuthenticate", cancelArguments, cancelBody, false, 2)
        } else if (Unit::class.java.equals(String::class.java)) {
          TypedAsyncFunctionSpec("cancelAuthenticate", cancelArguments, cancelBody, false, 4)
        } else {
          AsyncFunctionSpec("cancelAuthenticate", cancelArguments, cancelBody, 1)
        }
      asyncFunctions["cancelAuthenticate"] = cancelSpec
      // The same object is already in asyncFunctions, so setting the queue here still affects the
      // registered spec.
      cancelSpec.queue = DispatchQueue.MAIN

      // Activity results go to handler index 1 of the class that serves authenticateAsync.
      builder.eventListeners[LifecycleEvent.ON_ACTIVITY_RESULT] = ActivityResultListener(LocalAuthenticationHandlers(this, 1))
      return builder.build()
    } finally {
      Trace.endSection()
    }
  }

  // Keyguard system service of the current React context.
  val keyguardManager: KeyguardManager?
    get() {
      // The service is looked up on every read rather than cached; "keyguard" is the system
      // service name for KeyguardManager.
      val context: ReactContext? = appContext.contextHolder.reactContext()
      if (context != null) {
        return context.getSystemService("keyguard") as KeyguardManager
      }
      // Reached only when no React context exists; null is returned only if Checks.fail() returns.
      Checks.fail()
      return null
    }

  var authDelegate: AuthPrompt? = null

  var authCallbacks: AuthCallbacks? = null

  /**
   * Both flags start false and live on the module, so all bodies built with this module can see
   * the same values.
   */
  var authInProgress: Boolean = false

  var cancelled: Boolean = false

  companion object {
    @JvmStatic
    fun hasSystemFeature(module: LocalAuthenticationModule, feature: String): Boolean {
      // Reading value triggers the holder's provider, which is provider 1.
      return (module.packageManagerLazy.value as PackageManager).hasSystemFeature(feature)
    }

    // Create bundle for authentication result
    @JvmStatic
    fun createResultBundle(errorCode: String?, warning: String?): Bundle {
      // success is true exactly when errorCode is null. For example, (null, null) gives
      // {success=true}, while ("E", "W") gives success=false, error="E" and warning="W".
      return Bundle().also { resultBundle ->
        resultBundle.putBoolean("success", errorCode == null)
        errorCode?.let { resultBundle.putString("error", it) }
        warning?.let { resultBundle.putString("warning", it) }
      }
    }

    // Bit 1 of mask drops the error code.
    @JvmStatic
    fun createResultBundleWithDefaults(mask: Int, errorCode: String?): Bundle {
      // mask 1 or 3 drops the code, giving success=true; mask 0 or 2 passes errorCode through. The
      // warning is always null.
      return createResultBundle(if ((mask and 1) != 0) null else errorCode, null)
    }
  }
}
