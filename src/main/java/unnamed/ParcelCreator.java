package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Makes WorkerInfo objects from parcels. kind is 3 for WorkerInfo, the only kind made here, so it
 * is not kept.
 */
public final class ParcelCreator implements Parcelable.Creator<WorkerInfo> {
    public ParcelCreator(int kind) {
    }

    @Override
    public WorkerInfo createFromParcel(Parcel parcel) {
        return new WorkerInfo(parcel);
    }

    @Override
    public WorkerInfo[] newArray(int size) {
        return new WorkerInfo[size];
    }
}
