/*
 * Builds a launcher ShortcutInfo from a ShortcutSpec. It fills blank labels with fallbacks, looks
 * up the icon by name with a default, and opens the spec's URI through a VIEW intent. The intent
 * is limited to this app's package and, when one exists, to its launch component.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.graphics.drawable.Icon;
import android.net.Uri;

import app.fennenia.mobile.R;

import com.facebook.react.bridge.ReactApplicationContext;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

public abstract class ShortcutFactory {
   /**
    * Names missing from this map fall back to the page drawable in `buildShortcut`.
    */
   public static final Map shortcutIcons = MapsKt.mapOf(new Pair[]{new Pair("page", R.drawable.fennenia_shortcut_page), new Pair("database", R.drawable.fennenia_shortcut_database), new Pair("inbox", R.drawable.fennenia_shortcut_inbox), new Pair("tasks", R.drawable.fennenia_shortcut_tasks), new Pair("search", R.drawable.fennenia_shortcut_search), new Pair("voice", R.drawable.fennenia_shortcut_voice), new Pair("profile", R.drawable.fennenia_shortcut_profile), new Pair("note", R.drawable.fennenia_shortcut_note), new Pair("capture", R.drawable.fennenia_shortcut_capture)});

   public static final ShortcutInfo buildShortcut(ReactApplicationContext context, ShortcutSpec spec, int rank) {
      // A blank title is replaced by the fixed app name before it goes through `StringSlices.take`
      // with 25.
      ShortcutInfo.Builder shortLabel = (new ShortcutInfo.Builder(context, spec.id)).setShortLabel(StringSlices.take(25, StringsKt.isBlank(spec.title) ? "Acme Notes" : spec.title));
      String label = spec.subtitle;
      // The long label falls back from the subtitle to the title and then to the fixed app name,
      // and goes through `take` with 50.
      if (StringsKt.isBlank(label)) {
         label = spec.title;
      }

      if (StringsKt.isBlank(label)) {
         label = "Acme Notes";
      }

      ShortcutInfo.Builder longLabel = shortLabel.setLongLabel(StringSlices.take(50, label));
      Integer res = (Integer)shortcutIcons.get(spec.iconName);
      ShortcutInfo.Builder withIcon = longLabel.setIcon(Icon.createWithResource(context, res != null ? res : R.drawable.fennenia_shortcut_page));
      String uri = spec.uri;
      // The prefix check is case-sensitive, and a URI without the app's scheme is replaced by a
      // fixed default URI.
      if (!StringsKt.startsWith(uri, "acmenotes://", false)) {
         uri = "acmenotes://open?path=%2F";
      }

      Intent intent = (new Intent("android.intent.action.VIEW", Uri.parse(uri))).setPackage(context.getPackageName());
      intent.getClass();
      // When the app has a launch activity, its component makes the intent explicit; otherwise the
      // intent is limited only by package.
      Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
      if (launchIntent != null) {
         ComponentName component = launchIntent.getComponent();
         if (component != null) {
            intent.setComponent(component);
         }
      }

      // The rank sets where this shortcut is ordered among the app's shortcuts.
      ShortcutInfo build = withIcon.setIntent(intent).setRank(rank).build();
      return build;
   }
}
