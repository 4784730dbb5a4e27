/*
 * Measures and places an Android HostView inside a layout by translating layout Constraints into
 * View measure specs. measure sizes the view to its own measured size and hands placement to a
 * PlacementAction. The four intrinsic queries measure the view with the queried axis unspecified
 * and the other axis bounded by the given size. Every measuring call invokes view.measure, so the
 * view's measured size reflects whichever call ran last.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class ViewMeasurePolicy implements MeasurePolicy {

    public final HostView view;

    public final ContentLambda content;

    public ViewMeasurePolicy(HostView hostView, ContentLambda contentLambda) {
        view = hostView;
        content = contentLambda;
    }

    @Override
    public final MeasureResult measure(MeasureScope $this$measure, List measurables, long constraints) {

        final HostView view = this.view;

        int childCount = view.getChildCount();

        // With no child there is nothing to measure, so the result takes the minimum constraints
        // and an empty placement action.
        if (childCount == 0) {
            return $this$measure.layout(Constraints.minWidth(constraints), Constraints.minHeight(constraints), EmptyArgumentMap.INSTANCE, new PlayerPredicate(20));
        }

        // The minimum constraints are pushed onto the first child only when non-zero, so a zero
        // minimum leaves any earlier minimum on that child in place.
        if (Constraints.minWidth(constraints) != 0) {
            view.getChildAt(0).setMinimumWidth(Constraints.minWidth(constraints));
        }

        if (Constraints.minHeight(constraints) != 0) {
            view.getChildAt(0).setMinimumHeight(Constraints.minHeight(constraints));
        }

        int minWidth = Constraints.minWidth(constraints);
        int maxWidth = Constraints.maxWidth(constraints);
        ViewGroup.LayoutParams selfLayoutParams = view.getLayoutParams();
        // getClass throws NullPointerException here if the view has no layout params, so they must
        // be set before measuring.
        selfLayoutParams.getClass();

        // MeasureSpecs.childMeasureSpec combines the view's own layout width with the constraint
        // range to build the width spec; the height spec is built the same way below.
        int width = MeasureSpecs.childMeasureSpec(view, minWidth, maxWidth, selfLayoutParams.width);

        int minHeight = Constraints.minHeight(constraints);
        int maxHeight = Constraints.maxHeight(constraints);

        ViewGroup.LayoutParams selfLayoutParams0 = view.getLayoutParams();
        selfLayoutParams0.getClass();

        int height = MeasureSpecs.childMeasureSpec(view, minHeight, maxHeight, selfLayoutParams0.height);

        view.measure(width, height);

        // Reports the view's measured size as the layout size; PlacementAction receives the view
        // and content for the placement step.
        return $this$measure.layout(view.getMeasuredWidth(), view.getMeasuredHeight(), EmptyArgumentMap.INSTANCE, new PlacementAction(view, content, 2));
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope $this$minIntrinsicWidth, List measurables, int height) {
        // makeMeasureSpec(0, 0) is UNSPECIFIED mode with no size, which lets the view choose its
        // own width for the given height.
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        HostView view = this.view;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.getClass();
        view.measure(makeMeasureSpec, MeasureSpecs.childMeasureSpec(view, 0, height, layoutParams.height));
        return view.getMeasuredWidth();
    }

    /**
     * Computed exactly like minIntrinsicWidth, so the min and max intrinsic widths are always
     * equal; the same holds for the two heights.
     */
    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope $this$maxIntrinsicWidth, List measurables, int height) {
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        HostView view = this.view;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.getClass();
        view.measure(makeMeasureSpec, MeasureSpecs.childMeasureSpec(view, 0, height, layoutParams.height));
        return view.getMeasuredWidth();
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope $this$minIntrinsicHeight, List measurables, int width) {
        HostView view = this.view;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.getClass();
        // Width is bounded by the given width, and height is left unspecified.
        view.measure(MeasureSpecs.childMeasureSpec(view, 0, width, layoutParams.width), View.MeasureSpec.makeMeasureSpec(0, 0));
        return view.getMeasuredHeight();
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope $this$maxIntrinsicHeight, List measurables, int width) {
        HostView view = this.view;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.getClass();
        view.measure(MeasureSpecs.childMeasureSpec(view, 0, width, layoutParams.width), View.MeasureSpec.makeMeasureSpec(0, 0));
        return view.getMeasuredHeight();
    }

}
