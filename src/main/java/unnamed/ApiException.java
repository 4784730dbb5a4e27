// Joins the name ApiException, as TaskApiCallAdapter uses it unqualified, to the real
// com.google.android.gms.common.api.ApiException (play-services-basement).
package unnamed;

import com.google.android.gms.common.api.Status;

public final class ApiException extends com.google.android.gms.common.api.ApiException {
    public ApiException(Status status) {
        super(status);
    }
}
