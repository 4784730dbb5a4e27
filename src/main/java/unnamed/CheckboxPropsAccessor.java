/*
 * Exposes CheckboxProps to an index-based property system. The static block builds a
 * ClassDescriptor that lists five properties, each tagged with its slot number and this accessor.
 * The get and set methods switch on that same slot to reach the matching field, so the indices 0
 * to 4 must stay in step across the descriptor, the getter and the setter.
 */
package unnamed;

import com.facebook.react.bridge.Dynamic;

import expo.modules.ui.CheckboxColors;
import expo.modules.ui.CheckboxProps;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class CheckboxPropsAccessor implements PropertyAccessor {
  public static final ClassDescriptor DESCRIPTOR;

  // Describes the properties of CheckboxProps; values are read and written through the index-based methods below.
  static {
    // One shared instance serves as the accessor for every property descriptor.
    CheckboxPropsAccessor accessor = new CheckboxPropsAccessor();
    // The colors entry nests CheckboxColorsAccessor.DESCRIPTOR, and modifiers is typed as a List
    // of Map from String to Dynamic.
    PropertyDescriptor[] properties = {
      new PropertyDescriptor("value", AnnotationArrays.DEFAULT, TypeDescriptors.BOOLEAN, 0, accessor),
      new PropertyDescriptor("enabled", AnnotationArrays.DEFAULT, TypeDescriptors.BOOLEAN, 1, accessor),
      new PropertyDescriptor("nativeClickable", AnnotationArrays.DEFAULT, TypeDescriptors.BOOLEAN, 2, accessor),
      new PropertyDescriptor("colors", AnnotationArrays.DEFAULT, TypeDescriptors.classType(CheckboxColors.class, false, CheckboxColorsAccessor.DESCRIPTOR), 3, accessor),
      new PropertyDescriptor(
        "modifiers",
        AnnotationArrays.DEFAULT,
        TypeDescriptors.genericType(List.class, false, CollectionsKt.listOf(new TypeDescriptor[]{TypeDescriptors.genericType(Map.class, false, CollectionsKt.listOf(new TypeDescriptor[]{TypeDescriptors.STRING, TypeDescriptors.classType(Dynamic.class, false, null)}))})),
        4,
        accessor)
    };
    DESCRIPTOR = new ClassDescriptor(CheckboxProps.class, new AnnotationDescriptor[]{new AnnotationDescriptor(RecordMarker.class, 25, EmptyArgumentMap.INSTANCE)}, properties, new MemberFlags[]{new MemberFlags(6), new MemberFlags(6), new MemberFlags(6), new MemberFlags(6), new MemberFlags(6), new MemberFlags(6), new MemberFlags(6), new MemberFlags(6), new MemberFlags(6)});
  }

  @Override
  public final Object __pika$PropertyGet(Object $this, int index) {
    if (index == 0) {
      // Throws NullPointerException here when $this is null, before any cast.
      $this.getClass();
      return ((CheckboxProps) $this).getValue();
    }
    if (index == 1) {
      $this.getClass();
      return ((CheckboxProps) $this).getEnabled();
    }
    if (index == 2) {
      $this.getClass();
      return ((CheckboxProps) $this).getNativeClickable();
    }
    if (index == 3) {
      $this.getClass();
      return ((CheckboxProps) $this).getColors();
    }
    if (index == 4) {
      $this.getClass();
      return ((CheckboxProps) $this).getModifiers();
    }
    // Any index outside 0 to 4 is reported with its decimal text, and null is returned if that
    // report does not throw.
    PropertyErrors.unknownIndex(String.valueOf(index));
    return null;
  }

  @Override
  public final void __pika$PropertySet(Object $this, int index, Object value) {
    // Each value is cast to the field type, so a value of the wrong type raises
    // ClassCastException, while null passes the cast.
    if (index == 0) {
      ((CheckboxProps) $this).value = (Boolean) value;
      return;
    }
    if (index == 1) {
      ((CheckboxProps) $this).enabled = (Boolean) value;
      return;
    }
    if (index == 2) {
      ((CheckboxProps) $this).nativeClickable = (Boolean) value;
      return;
    }
    if (index == 3) {
      ((CheckboxProps) $this).colors = (CheckboxColors) value;
      return;
    }
    if (index == 4) {
      ((CheckboxProps) $this).modifiers = (List) value;
      return;
    }
    // Unknown indices are reported the same way as in the getter, and no field changes.
    PropertyErrors.unknownIndex(String.valueOf(index));
  }
}
