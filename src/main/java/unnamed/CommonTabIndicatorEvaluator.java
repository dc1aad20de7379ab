/*
 * Interpolates the tab indicator's left and right edges linearly between two
 * CommonTabIndicatorPoint values for an animator, returning a new point each frame. Example: left
 * 0→200 and right 100→260 at fraction 0.5 give left 100 and right 180.
 */
package unnamed;

import android.animation.TypeEvaluator;

import com.flyco.tablayout.CommonTabLayout;

public final class CommonTabIndicatorEvaluator implements TypeEvaluator {
    final CommonTabLayout layout;
    public CommonTabIndicatorEvaluator(CommonTabLayout layout) {
        this.layout = layout;
    }
    @Override public final Object evaluate(float fraction, Object startValue, Object endValue) {
        CommonTabIndicatorPoint startData = (CommonTabIndicatorPoint) startValue;
        CommonTabIndicatorPoint endData = (CommonTabIndicatorPoint) endValue;
        float left = startData.left + fraction * (endData.left - startData.left);
        float right = startData.right + fraction * (endData.right - startData.right);
        CommonTabIndicatorPoint indicatorPoint = new CommonTabIndicatorPoint(layout);
        indicatorPoint.left = left;
        indicatorPoint.right = right;
        return indicatorPoint;
    }
}
