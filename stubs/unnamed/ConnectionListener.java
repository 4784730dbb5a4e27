// Stand-in for the Google Play services client's internal connection listener
// (play-services-base), handed to an API call's onNotify.
package unnamed;

public interface ConnectionListener {
}
