package unnamed

import java.io.File
import java.io.IOException

/** Failures of ConverterKind's file operations. */
object IoFailures {
   /** Throws IOException with message followed by file. */
   @JvmStatic
   fun report(message: String, file: File): Nothing = throw IOException(message + file)
}
