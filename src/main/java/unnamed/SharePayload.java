package unnamed;

import java.util.List;

/** What another app shared: subject, text, the copied files and the names of the items skipped. */
public final class SharePayload {
  public final String subject;
  public final String text;
  public final List files;
  public final List skipped;

  public SharePayload(String subject, String text, List files, List skipped) {
    this.subject = subject;
    this.text = text;
    this.files = files;
    this.skipped = skipped;
  }
}
