/*
 * Callbacks for a DownloadTask's transfer: progress, each attempt, failures that return a
 * RetryDecision, and completion.
 */
package unnamed;

import java.io.IOException;

public interface TransferListener {
  void onProgress(DownloadTask downloadTask, long bytesSoFar, long totalBytes);

  /**
   * Empty by default, so implementers may ignore it.
   */
  default void onAttempt(DownloadTask downloadTask, long startBytes, long totalBytes, int attempt) {
  }

  RetryDecision onFailed(DownloadTask downloadTask, long startBytes, long totalBytes, IOException error, int attempt);

  void onFinished(DownloadTask downloadTask, long startBytes, long totalBytes, boolean error);
}
