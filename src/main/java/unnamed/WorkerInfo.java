/*
 * Parcelable holder that pairs a worker name with a WorkerState, built either from WorkManager
 * WorkerParameters or read back from a Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.work.WorkerParameters;

public final class WorkerInfo implements Parcelable {
    public static final Parcelable.Creator<WorkerInfo> CREATOR = new ParcelCreator(3);
    public final WorkerState params;
    public final String workerName;

    public WorkerInfo(Parcel parcel) {
        // The read order must mirror writeToParcel: the name string first, then the state's own
        // fields.
        this.workerName = parcel.readString();
        this.params = new WorkerState(parcel);
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        // Zero flags no file descriptors among the contents.
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.workerName);
        this.params.writeToParcel(parcel, flags);
    }

    public WorkerInfo(String str, WorkerParameters workerParameters) {
        this.workerName = str;
        this.params = new WorkerState(workerParameters);
    }
}
