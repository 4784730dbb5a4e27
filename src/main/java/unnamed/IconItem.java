package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;

/** An item with its values and an optional icon; packBundles adds the icon as PNG bytes under KEY_ICON. */
public class IconItem {
   public static final String KEY_ICON = "icon";
   public final Bundle values;
   public final Bitmap icon;

   public IconItem(Bundle values, Bitmap icon) {
      this.values = values;
      this.icon = icon;
   }

   // A copy, so that adding the icon bytes leaves the item's own values as they were.
   public Bundle toBundle() {
      return new Bundle(this.values);
   }
}
