/*
 * Copies a worker's id, tags and run attempt count out of its WorkerParameters and carries them
 * through a Parcel; the Parcel constructor must read the three values in the same order that
 * writeToParcel writes them.
 */
package unnamed;

import android.os.Parcel;

import androidx.work.WorkerParameters;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

/** The parts of a worker's WorkerParameters that go into a Parcel: id, tags and attempt count. */
public final class WorkerState {
    public final UUID id;
    public final Set<String> tags;
    public final int runAttemptCount;

    public WorkerState(WorkerParameters parameters) {
        this.id = parameters.getId();
        this.tags = parameters.getTags();
        this.runAttemptCount = parameters.getRunAttemptCount();
    }

    public WorkerState(Parcel parcel) {
        this.id = UUID.fromString(parcel.readString());
        ArrayList<String> list = new ArrayList<>();
        parcel.readStringList(list);
        // The list read back becomes an insertion-ordered set, so the tags keep the order they
        // were written in.
        this.tags = new LinkedHashSet<>(list);
        this.runAttemptCount = parcel.readInt();
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(id.toString());
        parcel.writeStringList(new ArrayList<>(tags));
        parcel.writeInt(runAttemptCount);
    }
}
