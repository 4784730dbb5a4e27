/*
 * Robolectric tests of the Android shell module as JavaScript reaches it: calls go through the
 * host activity's module registry by function name, and emitted events are gathered by a registry
 * listener. They cover incoming shares and the copy of shared files into the cache, predictive
 * back events, leaving the app, launcher shortcuts, system colours, the quick-settings tile and
 * the release of state on destroy.
 */
package unnamed

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.database.MatrixCursor
import android.net.Uri
import android.window.BackEvent
import android.window.OnBackAnimationCallback
import app.fennenia.mobile.R
import java.io.ByteArrayInputStream
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowShortcutManager
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class AndroidShellModuleTest {
  /** Another app's files, named and typed by their paths. */
  class OtherAppFiles : ContentProvider() {
    override fun onCreate() = true
    /**
     * Maps the extension after the first dot to a MIME type; any other extension gives null.
     */
    override fun getType(uri: Uri) = mapOf("png" to "image/png", "pdf" to "application/pdf", "svg" to "image/svg+xml")[uri.path!!.substringAfter('.')]
    /**
     * One row whose display name is the uri's last path segment.
     */
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = MatrixCursor(arrayOf("_display_name")).apply { addRow(arrayOf(uri.lastPathSegment)) }
    override fun insert(uri: Uri, values: ContentValues?) = null
    override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
  }

  private val controller = Robolectric.buildActivity(HostActivity::class.java).setup()
  private val activity = controller.get()
  /**
   * The module instance the registry built, so its fields can be read after destroy.
   */
  private val module = activity.registry.modules.getValue("FenneniaAndroid").module as AndroidShellModule
  private val events = ArrayList<Pair<String, Map<String, Any?>?>>()

  init {
    // Records each event name with its body, in the order emitted.
    activity.registry.listeners.add { _, event, body -> events.add(event to body) }
  }

  private fun call(function: String, vararg args: Any?) = activity.registry.call("FenneniaAndroid", function, *args)

  @Test
  fun sharedIntentEmitsOnShareAndTakeShareCopiesImagesAndPdfs() {
    Robolectric.setupContentProvider(OtherAppFiles::class.java, "com.other.files")
    // png and pdf get image and PDF types; svg is expected among the skipped items.
    val uris = listOf("a.png", "doc.pdf", "pic.svg").map { Uri.parse("content://com.other.files/$it") }
    uris.forEach { shadowOf(activity.applicationContext.contentResolver).registerInputStream(it, ByteArrayInputStream("data".toByteArray())) }
    controller.newIntent(
      Intent(Intent.ACTION_SEND_MULTIPLE).setType("*/*").putExtra(Intent.EXTRA_SUBJECT, "Trip")
        .putExtra(Intent.EXTRA_TEXT, "notes").putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(uris))
    )
    assertEquals(listOf("onShare"), events.map { it.first })

    val share = (call("takeShare") as Promise).value as Map<*, *>
    val shared = File(activity.cacheDir, "shared")
    assertEquals("Trip", share["subject"])
    assertEquals("notes", share["text"])
    // Copies land in cache/shared, named by index in the stream list and display name (0-a.png,
    // 1-doc.pdf); size is the byte count of data, 4, as a Double.
    assertEquals(
      listOf(
        mapOf("uri" to Uri.fromFile(File(shared, "0-a.png")).toString(), "name" to "a.png", "type" to "image/png", "size" to 4.0),
        mapOf("uri" to Uri.fromFile(File(shared, "1-doc.pdf")).toString(), "name" to "doc.pdf", "type" to "application/pdf", "size" to 4.0)
      ),
      share["files"]
    )
    assertEquals(listOf("pic.svg"), share["skipped"])
    assertEquals("data", File(shared, "1-doc.pdf").readText())

    call("clearShare")
    assertFalse(shared.exists())
  }

  @Test
  fun launchIntentIsTakenOnce() {
    // Started with a share intent: the first takeShare returns it, the second resolves null.
    val launched = Robolectric.buildActivity(HostActivity::class.java, Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "hi")).setup().get()
    val first = (launched.registry.call("FenneniaAndroid", "takeShare") as Promise).value as Map<*, *>
    assertEquals("hi", first["text"])
    assertNull((launched.registry.call("FenneniaAndroid", "takeShare") as Promise).value)
  }

  @Test
  fun predictiveBackSendsProgressUntilTurnedOff() {
    // Turns on Robolectric's handling of back-invoked callbacks so the tracker lands on the
    // dispatcher.
    ShadowApplication.setEnableOnBackInvokedCallback(true)
    val dispatcher = activity.window.decorView.viewRootImpl.onBackInvokedDispatcher
    assertEquals(true, call("setPredictiveBack", true))
    val callback = dispatcher.topCallback as OnBackAnimationCallback
    callback.onBackStarted(BackEvent(0f, 0f, 0.25f, BackEvent.EDGE_RIGHT))
    callback.onBackProgressed(BackEvent(0f, 0f, 0.5f, BackEvent.EDGE_RIGHT))
    callback.onBackInvoked()
    // The edge set by onBackStarted repeats in each later event, and commit reports progress 1.0.
    assertEquals(
      listOf(mapOf("phase" to "start", "progress" to 0.25, "edge" to "right"), mapOf("phase" to "progress", "progress" to 0.5, "edge" to "right"), mapOf("phase" to "commit", "progress" to 1.0, "edge" to "right")),
      events.map { it.second }
    )
    assertEquals(true, call("setPredictiveBack", false))
    // Turning it off takes the tracker off the dispatcher.
    assertFalse(dispatcher.topCallback is ProgressTracker)
  }

  @Test
  fun leaveMovesTheAppToTheBackground() {
    assertNull(call("leave"))
    assertTrue(shadowOf(activity).isTaskMovedToBack)
  }

  @Test
  fun setShortcutsPublishesCleanShortcutsAndEnablesOnlyThePagesPinnedShortcuts() {
    val manager = activity.getSystemService(ShortcutManager::class.java)!!
    val pinned = listOf("page:p1:a", "page:p2:b")
    pinned.forEach { manager.requestPinShortcut(ShortcutInfo.Builder(activity, it).setShortLabel(it).setIntent(Intent(Intent.ACTION_VIEW)).build(), null) }
    manager.disableShortcuts(pinned)
    // The label is over 25 chars and is cut to 25; the empty longLabel falls back to the full
    // label; tasks is a known icon. Its second copy, same id, is dropped.
    val page = mapOf("id" to "page:p1:x", "label" to "A page title longer than 25 characters", "longLabel" to "", "url" to "acmenotes://open?path=%2Fp1", "icon" to "tasks")
    // A blank label gets the default short label, an unknown icon the page icon, and an https url
    // the app's open link with path /.
    val other = mapOf("id" to "s", "label" to " ", "longLabel" to "", "url" to "https://example.com", "icon" to "unknown")
    // Both pinned shortcuts start disabled; page p1 enables page:p1:a only, leaving page:p2:b
    // disabled.
    assertEquals(true, call("setShortcuts", listOf(page, page + ("label" to "again"), other), "p1"))

    val (first, second) = manager.dynamicShortcuts.sortedBy { it.rank }
    assertEquals(listOf("page:p1:x", "s"), listOf(first.id, second.id))
    assertEquals("A page title longer than ", first.shortLabel)
    assertEquals("A page title longer than 25 characters", first.longLabel)
    assertEquals(R.drawable.fennenia_shortcut_tasks, first.icon!!.resId)
    assertEquals("Acme Notes", second.shortLabel)
    assertEquals(R.drawable.fennenia_shortcut_page, second.icon!!.resId)
    assertEquals("acmenotes://open?path=%2F", second.intent!!.dataString)
    assertEquals(setOf("page:p1:a"), ReflectionHelpers.getStaticField<Map<String, *>>(ShadowShortcutManager::class.java, "activePinnedShortcuts").keys)
    assertEquals(setOf("page:p2:b"), ReflectionHelpers.getStaticField<Map<String, *>>(ShadowShortcutManager::class.java, "disabledPinnedShortcuts").keys)

    call("reportShortcutUsed", "s")
    assertEquals(listOf("s"), shadowOf(manager).reportedShortcutsUsed)
  }

  @Test
  fun materialColorsGivesTheNineSystemColoursAsHex() {
    val colors = call("materialColors") as Map<*, *>
    assertEquals(9, colors.size)
    // Each value is # and six upper-case hex digits.
    assertTrue(colors.values.all { (it as String).matches(Regex("#[0-9A-F]{6}")) })
  }

  @Test
  fun quickCaptureTileCanBeRequested() {
    // canAddTile is true only from SDK 33 on.
    assertEquals(true, call("canAddTile"))
    assertEquals(true, call("requestAddTile", "Capture"))
  }

  @Test
  fun moduleDestroyReleasesTrackerAndPendingShare() {
    ShadowApplication.setEnableOnBackInvokedCallback(true)
    call("setPredictiveBack", true)
    controller.newIntent(Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, "x"))
    // Destroy releases the back tracker, clears the activity reference and drops the pending share
    // intent.
    controller.pause().stop().destroy()
    assertNull(module.progressTracker)
    assertNull(module.activityRef)
    assertNull(module.shareIntent)
  }
}
