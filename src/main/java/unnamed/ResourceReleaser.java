package unnamed;

/** Closes a resource, swallowing what closing throws. */
public interface ResourceReleaser {
   void closeQuietly(Object resource);
}
