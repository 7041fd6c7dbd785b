/*
 * Drives a pager's automatic paging. A message with what 0 scrolls one page at the auto-scroll
 * speed, restores the normal speed and queues the next message after the pager's interval, so the
 * loop keeps itself going.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.garreno.www.common.views.AutoScrollViewPager;

/**
 * 自动滑动处理句柄
 */
public class AutoScrollHandler extends Handler {

	final AutoScrollViewPager pager;

	public AutoScrollHandler(AutoScrollViewPager pager) {
		this.pager = pager;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Any other message code is ignored.
		switch (msg.what) {
		case 0:
			// 以自动滑动的时长倍数滑动一页，再恢复原倍数并安排下一次滑动
			AutoScrollViewPager.getScroller(pager).setDurationScale(AutoScrollViewPager.getAutoScrollFactor(pager));
			pager.scrollOnce();
			AutoScrollViewPager.getScroller(pager).setDurationScale(AutoScrollViewPager.getNormalScrollFactor(pager));
			AutoScrollViewPager.sendScrollMessage(pager, AutoScrollViewPager.getInterval(pager));
			break;
		default:
			break;
		}

	}
}
