package unnamed;

import java.io.File;

/** File system operations; failures are thrown as IOException. */
public interface FileOps {
   void deleteFile(File file);

   void deleteRecursively(File dir);

   boolean fileExists(File file);

   void renameFile(File source, File target);
}
