package unnamed

/** The rules a push message's fields must meet before they reach a notification. */
object PushValidator {
    /** Notification tags (collapseId). */
    val tagPattern = Regex("^[A-Za-z0-9._:-]{1,64}$")

    /** Badge counts. */
    val badgePattern = Regex("^[0-9]{1,5}$")

    /** Notification ids. */
    val idPattern = Regex("^[A-Za-z0-9._:-]{1,128}$")

    /** The sender's category names and the notification categories they map to; others are dropped. */
    val categoryNames = mapOf(
        "mention" to "mention",
        "comment" to "comment",
        "reminder" to "reminder",
        "share" to "share",
        "invite" to "invite",
    )

    /** At most [max] chars of [text], never ending inside a surrogate pair. */
    fun truncate(max: Int, text: String): String = when {
        text.length <= max -> text
        text[max - 1].isHighSurrogate() -> text.substring(0, max - 1)
        else -> text.substring(0, max)
    }

    /** [path] when it is a path on the same host: starts with one "/", no backslash, blank or control char. */
    fun sanitizeUrl(path: String): String? =
        path.takeIf { it.startsWith("/") && !it.startsWith("//") && it.none { c -> c == '\\' || c.isWhitespace() || c.isISOControl() } }
}
