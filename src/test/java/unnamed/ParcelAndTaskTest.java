/*
 * Checks two pieces: WorkerInfo written to a Parcel and read back through CREATOR, and
 * TaskApiCallAdapter, which completes a TaskSource either from a client connection or from a
 * failure status.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.DeadObjectException;
import android.os.Parcel;

import androidx.work.WorkerParameters;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelAndTaskTest {

    @Test
    public void workerInfoRoundTripsThroughParcel() {
        UUID id = UUID.randomUUID();
        WorkerParameters parameters = new WorkerParameters(id, new LinkedHashSet<>(List.of("sync", "push")), 3);
        Parcel parcel = Parcel.obtain();
        new WorkerInfo("SyncWorker", parameters).writeToParcel(parcel, 0);
        // The read position must go back to 0 before CREATOR reads; name, id, attempt count and
        // tag order all survive the trip.
        parcel.setDataPosition(0);
        WorkerInfo info = WorkerInfo.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals("SyncWorker", info.workerName);
        assertEquals(id, info.params.id);
        assertEquals(List.of("sync", "push"), List.copyOf(info.params.tags));
        assertEquals(3, info.params.runAttemptCount);
    }

    @Test
    public void runUnregistersAndSetsFalseOnlyWhenNothingIsRegistered() throws Exception {
        TaskSource source = new TaskSource();
        ApiClientConnection client = new ApiClientConnection();
        // With nothing registered run sets the result to FALSE; with one registration it clears
        // the registrations and leaves the result unset.
        new TaskApiCallAdapter(source).run(client);
        assertEquals(Boolean.FALSE, source.result);

        TaskSource other = new TaskSource();
        client.registrations.put(null, "listener");
        new TaskApiCallAdapter(other).run(client);
        assertNull(other.result);
        assertTrue(client.registrations.isEmpty());
    }

    @Test
    public void failuresSetTheTaskException() throws Exception {
        TaskSource source = new TaskSource();
        TaskApiCallAdapter call = new TaskApiCallAdapter(source);
        // statusFromException turns the DeadObjectException into status code 19 with its simple
        // class name and text as message, and failWithStatus sets an ApiException with that status
        // as the task's exception.
        call.failWithStatus(TaskApiCall.statusFromException(new DeadObjectException("gone")));
        ApiException e = (ApiException) source.exception;
        assertEquals(19, e.getStatusCode());
        assertEquals("DeadObjectException: gone", e.getStatusMessage());

        // A null client makes run fail, and the NullPointerException becomes the task's exception
        // instead of propagating.
        call.run(null);
        assertTrue(source.exception instanceof NullPointerException);
    }
}
