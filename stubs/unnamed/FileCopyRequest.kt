package unnamed

import java.io.File

/** Stand-in for a library's file copy request: the content uri (as a string) to copy into the file. */
class FileCopyRequest(@JvmField val uri: String, @JvmField val file: File)
