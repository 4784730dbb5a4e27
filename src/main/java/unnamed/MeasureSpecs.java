package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class MeasureSpecs {
    private MeasureSpecs() {
    }

    /**
     * The measure spec for the hosted view along one axis, from the constraint minimum and maximum
     * and the layout param size: a fixed size (or min == max) is exact within the bounds,
     * WRAP_CONTENT is at most a finite maximum, MATCH_PARENT is exactly a finite maximum, and with
     * an infinite maximum either is unspecified.
     */
    public static int childMeasureSpec(HostView view, int min, int max, int preferred) {
        if (preferred >= 0 || min == max) {
            return View.MeasureSpec.makeMeasureSpec(Math.max(min, Math.min(preferred, max)), View.MeasureSpec.EXACTLY);
        }
        if (preferred == ViewGroup.LayoutParams.WRAP_CONTENT && max != Constraints.Infinity) {
            return View.MeasureSpec.makeMeasureSpec(max, View.MeasureSpec.AT_MOST);
        }
        if (preferred == ViewGroup.LayoutParams.MATCH_PARENT && max != Constraints.Infinity) {
            return View.MeasureSpec.makeMeasureSpec(max, View.MeasureSpec.EXACTLY);
        }
        return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }
}
