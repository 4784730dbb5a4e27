// Stand-in for the Google Play services client's internal API call base (play-services-base):
// a call run on a connected client that reports failure through a Status or an exception.
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

public abstract class TaskApiCall {
    public final int type;

    public TaskApiCall(int type) {
        this.type = type;
    }

    /** The status a call fails with when the remote service throws. */
    public static Status statusFromException(RemoteException e) {
        return new Status(CommonStatusCodes.REMOTE_EXCEPTION, e.getClass().getSimpleName() + ": " + e.getLocalizedMessage());
    }

    public abstract boolean isAvailable(ApiClientConnection client);

    public abstract Feature[] getRequiredFeatures(ApiClientConnection client);

    public abstract void failWithStatus(Status status);

    public abstract void failWithException(Exception exception);

    public abstract void onNotify(ConnectionListener listener, boolean enabled);

    public abstract void run(ApiClientConnection client) throws DeadObjectException;
}
