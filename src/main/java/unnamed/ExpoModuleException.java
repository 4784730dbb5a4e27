/*
 * Builds a CodedException whose message comes from one of four sources: a fixed text picked by
 * number, a keystore-prefixed text, a type-mismatch description built from two classes, or a
 * caller-given message with a cause.
 */
package unnamed;

import expo.modules.kotlin.exception.CodedException;

public final class ExpoModuleException extends CodedException {

  public ExpoModuleException(int index) {
    // No cause is attached, and messageFor chooses the text.
    super(messageFor(index), null);
  }

  public ExpoModuleException(String message) {
    // For example, "timeout" becomes "An error occurred when accessing the keystore: timeout".
    super("An error occurred when accessing the keystore: ".concat(message), null);
  }

  public ExpoModuleException(Class argumentType, Class expectedType) {
    super(describeMismatch(argumentType, expectedType), null);
  }

  public ExpoModuleException(String message, Throwable throwable) {
    super(message, throwable);
  }

  /**
   * Only the listed numbers map to specific texts; every other value, such as 0 or 3, falls to the
   * default Storage Access Framework message.
   */
  private static String messageFor(int index) {
    switch (index) {
      case 1:
        return "Getting current audio input is not supported on devices running Android version lower than Android 9.0";
      case 6:
        return "Invalid folly::dynamic extension format";
      case 11:
        return "Invalid resume data provided";
      case 12:
        return "Cannot convert provided JavaScriptObject to the SharedObject, because it doesn't contain valid id";
      case 13:
        return "A folder with the same name already exists in the file location";
      case 14:
        return "A file with the same name already exists in the folder location";
      case 16:
        return "Method does not exist.";
      case 18:
        return "The app context is missing.";
      case 24:
        return "No matching browser activity found";
      case 25:
        return "Cannot determine preferred package without satisfying it";
      case 26:
        return "No url provided";
      case 27:
        return "The custom notification could not be posted because notifications are disabled for this app. Set `enablePushNotifications: true` in the expo-widgets config plugin to add the POST_NOTIFICATIONS permission, request it at runtime (for example with expo-notifications' requestPermissionsAsync()), and check the app's notification settings.";
      case 28:
        return "Cannot assigned null to not nullable type.";
      case 29:
        return "SecureStore keys must not be null";
      default:
        return "Can't read Storage Access Framework directory, use StorageAccessFramework.readDirectoryAsync() instead";
    }
  }

  private static String describeMismatch(Class argumentType, Class expectedType) {
    // Uses simple class names, so String and Integer give "Argument type 'String' is not
    // compatible with expected type 'Integer'.", and a null class throws NullPointerException.
    return StringUtils.concat("Argument type '", argumentType.getSimpleName(), "' is not compatible with expected type '", expectedType.getSimpleName(), "'.");
  }
}
