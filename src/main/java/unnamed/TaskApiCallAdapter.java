/*
 * A TaskApiCall whose run removes the registration stored under a null key and completes a
 * TaskSource with the outcome. An empty removal sets the result to Boolean.FALSE. Failures reach
 * the task as exceptions, and remote errors are first converted to a Status.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class TaskApiCallAdapter extends TaskApiCall {
    public final TaskSource taskSource;

    public TaskApiCallAdapter(TaskSource taskSource) {
        super(4);
        this.taskSource = taskSource;
    }

    @Override
    public final boolean isAvailable(ApiClientConnection client) {
        if (client.registrations.get(null) == null) {
            return false;
        } else {
            ApiLogger.report();
            return false;
        }
    }

    @Override
    public final Feature[] getRequiredFeatures(ApiClientConnection client) {
        if (client.registrations.get(null) == null) {
            return null;
        } else {
            ApiLogger.report();
            return null;
        }
    }

    @Override
    public final void failWithStatus(Status status) {
        ApiException apiException = new ApiException(status);
        taskSource.setException(apiException);
    }

    @Override
    public final void failWithException(Exception exception) {
        taskSource.setException(exception);
    }

    @Override
    public final void onNotify(ConnectionListener listener, boolean enabled) {
    }

    @Override
    public final void run(ApiClientConnection client) throws DeadObjectException {
        try {
            // Lets the compiler accept the DeadObjectException handler below.
            if (false) {
                throw (DeadObjectException) null;
            }
            unregister(client);
        } catch (DeadObjectException e) {
            failWithStatus(TaskApiCall.statusFromException(e));
            throw e;
        } catch (RemoteException e) {
            failWithStatus(TaskApiCall.statusFromException(e));
        } catch (RuntimeException e) {
            taskSource.setException(e);
        }
    }

    public final void unregister(ApiClientConnection client) {

        // When a registration was removed, no task result is set here and only ApiLogger.report
        // runs.
        if (client.registrations.remove(null) == null) {
            taskSource.setResult(Boolean.FALSE);
        } else {
            ApiLogger.report();
        }
    }
}
