// Stand-in for the Google Play services client's internal connection to a service
// (play-services-base): the listeners registered on it, by listener key.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ApiClientConnection {
    public final Map<Object, Object> registrations = new HashMap<>();
}
