/*
 * Mutable pair of horizontal indicator edges that SegmentTabIndicatorEvaluator reads and creates
 * while animating.
 */
package unnamed;

import com.flyco.tablayout.SegmentTabLayout;

public final class SegmentTabIndicatorPoint {
    final SegmentTabLayout layout;
    public SegmentTabIndicatorPoint(SegmentTabLayout layout) {
        this.layout = layout;
    }
    public float left;
    public float right;
}
