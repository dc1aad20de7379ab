/*
 * Mutable pair of horizontal indicator edges that CommonTabIndicatorEvaluator reads and creates
 * while animating.
 */
package unnamed;

import com.flyco.tablayout.CommonTabLayout;

public final class CommonTabIndicatorPoint {
    final CommonTabLayout layout;
    public CommonTabIndicatorPoint(CommonTabLayout layout) {
        this.layout = layout;
    }
    public float left;
    public float right;
}
