package unnamed;

import java.io.IOException;

/** Continues a finished request task with its result Bundle. */
public interface TaskContinuation {
   Object resultBundle(RequestTask task) throws IOException;
}
