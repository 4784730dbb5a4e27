/*
 * Gives typed access to the two nullable Integer colors of CheckboxColors. The static block makes
 * one accessor and lists checkedColor at index 0 and uncheckedColor at index 1, both using that
 * accessor. It wraps them in DESCRIPTOR with the class's annotation and two MemberFlags entries.
 * Get and set dispatch on the index; any other index goes, as a string, to
 * PropertyErrors.unknownIndex.
 */
package unnamed;

import expo.modules.ui.CheckboxColors;

/**
 * Exposes CheckboxColors properties by index 0 to 1, the way CheckboxPropsAccessor exposes CheckboxProps.
 */
public final class CheckboxColorsAccessor implements PropertyAccessor {
  public static final ClassDescriptor DESCRIPTOR;

  static {
    CheckboxColorsAccessor accessor = new CheckboxColorsAccessor();
    PropertyDescriptor[] properties = {
      new PropertyDescriptor("checkedColor", AnnotationArrays.DEFAULT, TypeDescriptors.classType(Integer.class, true, null), 0, accessor),
      new PropertyDescriptor("uncheckedColor", AnnotationArrays.DEFAULT, TypeDescriptors.classType(Integer.class, true, null), 1, accessor)
    };
    DESCRIPTOR = new ClassDescriptor(CheckboxColors.class, new AnnotationDescriptor[]{new AnnotationDescriptor(RecordMarker.class, 25, EmptyArgumentMap.INSTANCE)}, properties, new MemberFlags[]{new MemberFlags(6), new MemberFlags(6)});
  }

  @Override
  public Object __pika$PropertyGet(Object $this, int index) {
    if (index == 0) {
      return ((CheckboxColors) $this).getCheckedColor();
    }
    if (index == 1) {
      return ((CheckboxColors) $this).getUncheckedColor();
    }
    PropertyErrors.unknownIndex(String.valueOf(index));
    return null;
  }

  @Override
  public void __pika$PropertySet(Object $this, int index, Object value) {
    // The cast lets null clear the color; a value that is not an Integer throws
    // ClassCastException.
    if (index == 0) {
      ((CheckboxColors) $this).checkedColor = (Integer) value;
      return;
    }
    if (index == 1) {
      ((CheckboxColors) $this).uncheckedColor = (Integer) value;
      return;
    }
    PropertyErrors.unknownIndex(String.valueOf(index));
  }
}
