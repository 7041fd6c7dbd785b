/*
 * A Scroller whose startScroll multiplies every scroll duration by a settable scale. For example,
 * a scale of 2.0 turns a 250 ms scroll into 500 ms.
 */
package unnamed;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class DurationScaleScroller extends Scroller {
    /**
     * 1.0 keeps the standard duration. A new scale only affects scrolls started after it is set.
     */
    private double durationScale = 1.0;

    public DurationScaleScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    // 设置滚动时长的倍数
    public void setDurationScale(double scale) {
        this.durationScale = scale;
    }

    // 重写滚动函数
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
    	// 根据设定的倍数改变滚动时长
    	super.startScroll(startX, startY, dx, dy, (int)(duration * this.durationScale));  //调用父类方法，最后参数为新的持续时间  
    }
}
