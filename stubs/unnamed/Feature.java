// Stand-in for com.google.android.gms.common.Feature as named unqualified by TaskApiCallAdapter:
// an optional service feature an API call may require; no call here names one.
package unnamed;

public final class Feature {
}
