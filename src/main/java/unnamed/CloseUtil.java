package unnamed;

import java.util.logging.Logger;

/** Where failures swallowed while closing are logged. */
public final class CloseUtil {
   public static final Logger logger = Logger.getLogger(CloseUtil.class.getName());
}
