package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BundleConversion {
   /** The Bundle as a map of its keys, each value passed through converter. */
   public static Map<String, Object> convert(Bundle bundle, ValueConverter converter) {
      Map<String, Object> map = new LinkedHashMap<>();
      for (String key : bundle.keySet()) {
         map.put(key, converter.convertBundle(bundle.get(key)));
      }
      return map;
   }
}
