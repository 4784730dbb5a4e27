package unnamed;

/** A shared file copied into the cache: its size in bytes, file:// uri, display name and MIME type. */
public final class SharedFile {
  public final long size;
  public final String uri;
  public final String name;
  public final String type;

  public SharedFile(long size, String uri, String name, String type) {
    this.size = size;
    this.uri = uri;
    this.name = name;
    this.type = type;
  }
}
