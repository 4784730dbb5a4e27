// Stand-in for Expo UI's CheckboxColors (expo.modules.ui): the colours of a checkbox as ARGB ints,
// unset when null.
package expo.modules.ui;

public class CheckboxColors {
  public Integer checkedColor;
  public Integer uncheckedColor;

  public Integer getCheckedColor() {
    return checkedColor;
  }

  public Integer getUncheckedColor() {
    return uncheckedColor;
  }
}
