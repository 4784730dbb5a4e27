package unnamed;

/** A key that BiMapView.putEntry files a string value under. */
public interface EntryKey {
}
