// Stand-in for Expo UI's CheckboxProps (expo.modules.ui): the props of the checkbox view, with the
// fields and getters that CheckboxPropsAccessor uses.
package expo.modules.ui;

import com.facebook.react.bridge.Dynamic;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class CheckboxProps {
  public Boolean value = false;
  public Boolean enabled = true;
  public Boolean nativeClickable = true;
  public CheckboxColors colors = new CheckboxColors();
  public List<Map<String, Dynamic>> modifiers = Collections.emptyList();

  public Boolean getValue() {
    return value;
  }

  public Boolean getEnabled() {
    return enabled;
  }

  public Boolean getNativeClickable() {
    return nativeClickable;
  }

  public CheckboxColors getColors() {
    return colors;
  }

  public List<Map<String, Dynamic>> getModifiers() {
    return modifiers;
  }
}
