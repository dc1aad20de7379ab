/*
 * Animates the segment indicator by linear interpolation of its left and right edges between two
 * SegmentTabIndicatorPoint values, returning a fresh point per frame. Example: left 50→150 and
 * right 90→250 at fraction 0.25 give left 75 and right 130.
 */
package unnamed;

import android.animation.TypeEvaluator;

import com.flyco.tablayout.SegmentTabLayout;

public final class SegmentTabIndicatorEvaluator implements TypeEvaluator {
    final SegmentTabLayout layout;
    public SegmentTabIndicatorEvaluator(SegmentTabLayout layout) {
        this.layout = layout;
    }
    @Override public final Object evaluate(float fraction, Object startValue, Object endValue) {
        SegmentTabIndicatorPoint startData = (SegmentTabIndicatorPoint) startValue;
        SegmentTabIndicatorPoint endData = (SegmentTabIndicatorPoint) endValue;
        float left = startData.left + fraction * (endData.left - startData.left);
        float right = startData.right + fraction * (endData.right - startData.right);
        SegmentTabIndicatorPoint indicatorPoint = new SegmentTabIndicatorPoint(layout);
        indicatorPoint.left = left;
        indicatorPoint.right = right;
        return indicatorPoint;
    }
}
