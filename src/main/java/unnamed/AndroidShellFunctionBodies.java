package unnamed;

import android.app.Activity;
import android.app.StatusBarManager;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.database.Cursor;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;

import app.fennenia.androidshell.QuickCaptureTileService;
import app.fennenia.androidshell.ShortcutRecord;
import app.fennenia.mobile.R;

import com.facebook.react.bridge.ReactApplicationContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AndroidShellFunctionBodies implements Function1 {
  public final int id;
  public final AndroidShellModule module;

  public AndroidShellFunctionBodies(AndroidShellModule fenneniaAndroidModule, int i) {
    this.id = i;
    this.module = fenneniaAndroidModule;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (this.id) {
        case 0:
            // Takes the pending share intent (or the launch intent once) and copies its files into the cache.
            Intent shareIntent = this.module.shareIntent;
            if (shareIntent == null && !this.module.backInProgress) {
                Activity activity = this.module.getAppContext().getCurrentActivity();
                if (activity != null) {
                    this.module.backInProgress = true;
                    Intent intent = activity.getIntent();
                    if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "android.intent.action.SEND") || Intrinsics.areEqual(intent != null ? intent.getAction() : null, "android.intent.action.SEND_MULTIPLE")) {
                        activity.setIntent(new Intent("android.intent.action.MAIN"));
                        shareIntent = intent;
                    } else {
                        shareIntent = null;
                    }
                } else {
                    shareIntent = null;
                }
            }
            this.module.shareIntent = null;
            if (shareIntent != null) {
                Context context = AndroidShellModule.requireReactContext(this.module);
                SharePayload sharePayload = null;
                if (Intrinsics.areEqual(shareIntent.getAction(), "android.intent.action.SEND") || Intrinsics.areEqual(shareIntent.getAction(), "android.intent.action.SEND_MULTIPLE")) {
                    String stringExtra = shareIntent.getStringExtra("android.intent.extra.SUBJECT");
                    String subject = StringSlices.take(300, stringExtra == null ? "" : stringExtra);
                    CharSequence charSequenceExtra = shareIntent.getCharSequenceExtra("android.intent.extra.TEXT");
                    String textExtra = charSequenceExtra != null ? charSequenceExtra.toString() : null;
                    String text = StringSlices.take(20000, textExtra != null ? textExtra : "");
                    File file = new File(context.getCacheDir(), "shared");
                    FilesKt.deleteRecursively(file);
                    file.mkdirs();
                    ArrayList files = new ArrayList();
                    ArrayList skipped = new ArrayList();
                    ArrayList uris = new ArrayList();
                    if (Intrinsics.areEqual(shareIntent.getAction(), "android.intent.action.SEND_MULTIPLE")) {
                        ArrayList streams = Build.VERSION.SDK_INT >= 33 ? ShareIntentCompat.getStreamUris(shareIntent) : shareIntent.getParcelableArrayListExtra("android.intent.extra.STREAM");
                        if (streams != null) {
                            uris.addAll(streams);
                        }
                    } else {
                        Uri streamUri;
                        if (Build.VERSION.SDK_INT >= 33) {
                            streamUri = (Uri) ShareIntentCompat.getStreamUri(shareIntent);
                        } else {
                            streamUri = (Uri) shareIntent.getParcelableExtra("android.intent.extra.STREAM");
                        }
                        if (streamUri != null) {
                            uris.add(streamUri);
                        }
                    }
                    if (uris.isEmpty()) {
                        ClipData clipData = shareIntent.getClipData();
                        if (clipData != null) {
                            int itemCount = clipData.getItemCount();
                            for (int i = 0; i < itemCount; i++) {
                                Uri itemUri = clipData.getItemAt(i).getUri();
                                if (itemUri != null) {
                                    uris.add(itemUri);
                                }
                            }
                        }
                    }
                    int index = 0;
                    for (Object item : CollectionsKt.toList(CollectionsKt.toMutableSet(uris))) {
                        int nextIndex = index + 1;
                        Uri uri = (Uri) item;
                        ContentResolver contentResolver = context.getContentResolver();
                        String displayName = null;
                        try {
                            Cursor cursor = contentResolver.query(uri, new String[]{"_display_name"}, null, null, null);
                            if (cursor != null) {
                                try {
                                    if (cursor.moveToFirst()) {
                                        String string = cursor.getString(0);
                                        if (string != null) {
                                            Pattern pattern = Pattern.compile("[\\u0000-\\u001f\\u007f/\\\\:*?\"<>|]");
                                            String sanitized = pattern.matcher(string).replaceAll("_");
                                            displayName = StringSlices.take(120, StringSlices.trimChar(StringsKt.trim(sanitized).toString(), '.'));
                                            if (StringsKt.isBlank(displayName)) {
                                                displayName = null;
                                            }
                                        }
                                    }
                                } catch (Throwable th) {
                                    CloseableKt.closeFinally(cursor, th);
                                    throw th;
                                }
                                cursor.close();
                            }
                        } catch (Exception e) {
                            displayName = null;
                        }
                        String name = displayName != null ? displayName : StringConcat.prefixed(nextIndex, "shared-");
                        if (files.size() >= 10) {
                            skipped.add(name);
                        } else {
                            String type = shareIntent.getType();
                            SharedFile sharedFile = null;
                            // Only files from other apps' content providers are copied.
                            if (Intrinsics.areEqual(uri.getScheme(), "content")) {
                                String authority = uri.getAuthority();
                                if (authority != null && !authority.equals(context.getPackageName()) && !StringsKt.startsWith(authority, context.getPackageName() + ".", false)) {
                                    ContentResolver contentResolver2 = context.getContentResolver();
                                    String type2 = null;
                                    try {
                                        type2 = contentResolver2.getType(uri);
                                    } catch (Exception e) {
                                    }
                                    if (type2 == null) {
                                        if (type == null || StringsKt.endsWith(type, "/*", false)) {
                                            type = null;
                                        }
                                    } else {
                                        type = type2;
                                    }
                                    if (type != null) {
                                        String lowerCase = type.toLowerCase(Locale.ROOT);
                                        if ((StringsKt.startsWith(lowerCase, "image/", false) && !StringsKt.contains(lowerCase, "svg", false)) || lowerCase.equals("application/pdf")) {
                                            File copy = new File(file, index + "-" + name);
                                            try {
                                                InputStream inputStream = contentResolver2.openInputStream(uri);
                                                if (inputStream != null) {
                                                    long size;
                                                    try {
                                                        FileOutputStream outputStream = new FileOutputStream(copy);
                                                        try {
                                                            byte[] buffer = new byte[65536];
                                                            size = 0;
                                                            while (true) {
                                                                int read = inputStream.read(buffer);
                                                                if (read < 0) {
                                                                    break;
                                                                }
                                                                size += read;
                                                                // Files above 100 MiB are not copied.
                                                                if (size > 104857600) {
                                                                    throw new IllegalStateException("too large");
                                                                }
                                                                outputStream.write(buffer, 0, read);
                                                            }
                                                        } catch (Throwable th) {
                                                            CloseableKt.closeFinally(outputStream, th);
                                                            throw th;
                                                        }
                                                        outputStream.close();
                                                    } catch (Throwable th) {
                                                        CloseableKt.closeFinally(inputStream, th);
                                                        throw th;
                                                    }
                                                    inputStream.close();
                                                    if (size == 0) {
                                                        copy.delete();
                                                    } else {
                                                        String fileUri = Uri.fromFile(copy).toString();
                                                        String lowerCase2 = type.toLowerCase(Locale.ROOT);
                                                        sharedFile = new SharedFile(size, fileUri, name, lowerCase2);
                                                    }
                                                }
                                            } catch (Exception e) {
                                                copy.delete();
                                            }
                                        }
                                    }
                                }
                            }
                            if (sharedFile == null) {
                                skipped.add(name);
                            } else {
                                files.add(sharedFile);
                            }
                        }
                        index = nextIndex;
                    }
                    if (!StringsKt.isBlank(subject) || !StringsKt.isBlank(text) || !files.isEmpty() || !skipped.isEmpty()) {
                        sharePayload = new SharePayload(subject, text, files, skipped);
                    }
                }
                if (sharePayload != null) {
                    ArrayList fileMaps = new ArrayList(CollectionsKt.collectionSizeOrDefault(sharePayload.files, 10));
                    for (Object item : sharePayload.files) {
                        SharedFile sharedFile = (SharedFile) item;
                        fileMaps.add(MapsKt.mapOf(new Pair[]{new Pair<>("uri", sharedFile.uri), new Pair<>("name", sharedFile.name), new Pair<>("type", sharedFile.type), new Pair<>("size", (double) sharedFile.size)}));
                    }
                    return MapsKt.mapOf(new Pair[]{new Pair<>("subject", sharePayload.subject), new Pair<>("text", sharePayload.text), new Pair<>("files", fileMaps), new Pair<>("skipped", sharePayload.skipped)});
                }
            }
            return null;
        case 1:
            Object[] args = (Object[]) obj;
            boolean booleanValue = ((Boolean) args[0]).booleanValue();
            Activity activity = this.module.getAppContext().getCurrentActivity();
            HostActivity hostActivity = activity instanceof HostActivity ? (HostActivity) activity : null;
            if (hostActivity == null) {
                return false;
            }
            hostActivity.runOnUiThread(new BooleanUiRunnable(this.module, hostActivity, booleanValue));
            return true;
        case 2:
            // Publishes the dynamic shortcuts and enables only the pinned page shortcuts of the given page.
            Object[] shortcutArgs = (Object[]) obj;
            List<ShortcutRecord> list = (List) shortcutArgs[0];
            String pageId = (String) shortcutArgs[1];
            Map shortcutIcons = ShortcutFactory.shortcutIcons;
            ReactApplicationContext reactContext = AndroidShellModule.requireReactContext(this.module);
            ArrayList shortcuts = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (ShortcutRecord shortcutRecord : list) {
                shortcuts.add(new ShortcutSpec(shortcutRecord.getId(), shortcutRecord.getLabel(), shortcutRecord.getLongLabel(), shortcutRecord.getUrl(), shortcutRecord.getIcon()));
            }
            ShortcutManager systemService = reactContext.getSystemService(ShortcutManager.class);
            if (systemService == null) {
                return false;
            }
            try {
                int max = systemService.getMaxShortcutCountPerActivity() - systemService.getManifestShortcuts().size();
                if (max < 0) {
                    max = 0;
                }
                HashSet hashSet = new HashSet();
                ArrayList uniqueShortcuts = new ArrayList();
                Iterator it = shortcuts.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    if (hashSet.add(((ShortcutSpec) next).id)) {
                        uniqueShortcuts.add(next);
                    }
                }
                Iterable limited = CollectionsUtil.take(max, uniqueShortcuts);
                ArrayList<ShortcutInfo> shortcutInfos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(limited, 10));
                int rank = 0;
                for (Object shortcut : limited) {
                    shortcutInfos.add(ShortcutFactory.buildShortcut(reactContext, (ShortcutSpec) shortcut, rank));
                    rank++;
                }
                if (!systemService.setDynamicShortcuts(shortcutInfos)) {
                    return false;
                }
                List<ShortcutInfo> pinnedShortcuts = systemService.getPinnedShortcuts();
                ArrayList pinnedIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(pinnedShortcuts, 10));
                for (ShortcutInfo pinnedShortcut : pinnedShortcuts) {
                    pinnedIds.add(pinnedShortcut.getId());
                }
                Set pinnedIdSet = CollectionsKt.toSet(pinnedIds);
                ArrayList pinnedInfos = new ArrayList();
                for (ShortcutInfo shortcutInfo : shortcutInfos) {
                    if (pinnedIdSet.contains(shortcutInfo.getId())) {
                        pinnedInfos.add(shortcutInfo);
                    }
                }
                if (pinnedInfos.isEmpty()) {
                    pinnedInfos = null;
                }
                if (pinnedInfos != null) {
                    systemService.updateShortcuts(pinnedInfos);
                }
                ArrayList pageIds = new ArrayList();
                for (Object pinnedId : pinnedIdSet) {
                    if (StringsKt.startsWith((String) pinnedId, "page:", false)) {
                        pageIds.add(pinnedId);
                    }
                }
                List enabledIds;
                if (pageId != null && pageId.length() != 0) {
                    enabledIds = new ArrayList();
                    for (Object candidate : pageIds) {
                        if (StringsKt.startsWith((String) candidate, "page:" + pageId + ":", false)) {
                            enabledIds.add(candidate);
                        }
                    }
                } else {
                    enabledIds = EmptyItemList.INSTANCE;
                }
                if (!enabledIds.isEmpty()) {
                    systemService.enableShortcuts(enabledIds);
                }
                Iterable enabledIdSet = CollectionsKt.toSet(enabledIds);
                Collection collection = enabledIdSet instanceof Collection ? (Collection) enabledIdSet : CollectionsKt.toList(enabledIdSet);
                List disabledIds;
                if (collection.isEmpty()) {
                    disabledIds = CollectionsKt.toList(pageIds);
                } else {
                    disabledIds = new ArrayList();
                    for (Object candidate : pageIds) {
                        if (!collection.contains(candidate)) {
                            disabledIds.add(candidate);
                        }
                    }
                }
                if (!disabledIds.isEmpty()) {
                    systemService.disableShortcuts(disabledIds);
                }
                return true;
            } catch (Exception e) {
                return false;
            }
        case 3:
            Object[] usageArgs = (Object[]) obj;
            String shortcutId = (String) usageArgs[0];
            Map icons = ShortcutFactory.shortcutIcons;
            Context context = AndroidShellModule.requireReactContext(this.module);
            try {
                ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
                if (shortcutManager != null) {
                    shortcutManager.reportShortcutUsed(shortcutId);
                }
            } catch (Exception e) {
            }
            return Unit.INSTANCE;
        case 4:
            Object[] tileArgs = (Object[]) obj;
            String tileLabel = (String) tileArgs[0];
            if (Build.VERSION.SDK_INT < 33) {
                return false;
            }
            StatusBarManager statusBarManager = (StatusBarManager) AndroidShellModule.requireReactContext(this.module).getSystemService(StatusBarManager.class);
            if (statusBarManager == null) {
                return false;
            }
            ShareIntentCompat.requestAddTileService(statusBarManager, new ComponentName(AndroidShellModule.requireReactContext(this.module), (Class<?>) QuickCaptureTileService.class), tileLabel, Icon.createWithResource(AndroidShellModule.requireReactContext(this.module), R.drawable.fennenia_tile_capture), AndroidShellModule.requireReactContext(this.module).getMainExecutor());
            return true;
        case 5:
            FilesKt.deleteRecursively(new File(AndroidShellModule.requireReactContext(this.module).getCacheDir(), "shared"));
            return Unit.INSTANCE;
        case 6:
            Activity currentActivity = this.module.getAppContext().getCurrentActivity();
            if (currentActivity == null) {
                return null;
            }
            currentActivity.runOnUiThread(new ActivityRunnable(15, currentActivity));
            return Unit.INSTANCE;
        case 7:
            // Resolves the system dynamic colors as "#RRGGBB" strings.
            Context themeContext = AndroidShellModule.requireReactContext(this.module);
            Map colors = null;
            if (Build.VERSION.SDK_INT >= 31) {
                Map colorIds = MapsKt.mapOf(new Pair[]{new Pair<>("accent1_200", Integer.valueOf(android.R.color.system_accent1_200)), new Pair<>("accent1_600", Integer.valueOf(android.R.color.system_accent1_600)), new Pair<>("accent2_50", Integer.valueOf(android.R.color.system_accent2_50)), new Pair<>("accent2_100", Integer.valueOf(android.R.color.system_accent2_100)), new Pair<>("accent2_800", Integer.valueOf(android.R.color.system_accent2_800)), new Pair<>("neutral1_50", Integer.valueOf(android.R.color.system_neutral1_50)), new Pair<>("neutral1_900", Integer.valueOf(android.R.color.system_neutral1_900)), new Pair<>("neutral2_200", Integer.valueOf(android.R.color.system_neutral2_200)), new Pair<>("neutral2_700", Integer.valueOf(android.R.color.system_neutral2_700))});
                try {
                    int capacity = MapsKt.mapCapacity(colorIds.size());
                    Map hexColors = new LinkedHashMap(capacity);
                    for (Object item : colorIds.entrySet()) {
                        Map.Entry entry = (Map.Entry) item;
                        hexColors.put(entry.getKey(), String.format("#%06X", Arrays.copyOf(new Object[]{Integer.valueOf(themeContext.getColor(((Number) entry.getValue()).intValue()) & 16777215)}, 1)));
                    }
                    colors = hexColors;
                } catch (Exception e) {
                }
            }
            return colors;
        default:
            Intent incomingIntent = (Intent) obj;
            if (Intrinsics.areEqual(incomingIntent.getAction(), "android.intent.action.SEND") || Intrinsics.areEqual(incomingIntent.getAction(), "android.intent.action.SEND_MULTIPLE")) {
                this.module.shareIntent = incomingIntent;
                this.module.sendEvent("onShare", EmptyArgumentMap.INSTANCE);
            }
            return Unit.INSTANCE;
    }
  }
}
