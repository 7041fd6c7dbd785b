/*
 * Replaces ViewPager's private scroller, by reflection, with a DurationScaleScroller built on
 * ViewPager's own interpolator, and drives page turns through an AutoScrollHandler that holds this
 * pager. startAutoScroll posts message 0 after the interval and stopAutoScroll removes it, while
 * scrollOnce advances one page or wraps to the first. The static accessors hand the scroller,
 * factors and interval to code outside the instance, the tests among it.
 */
package com.garreno.www.common.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.animation.Interpolator;

import java.lang.reflect.Field;

import unnamed.AutoScrollHandler;
import unnamed.DurationScaleScroller;

/**
 * ViewPager that turns to the next page every interval, the first again after the last; an
 * automatic turn takes autoScrollFactor times the normal duration.
 */
public class AutoScrollViewPager extends ViewPager {
	private final AutoScrollHandler handler = new AutoScrollHandler(this);
	private DurationScaleScroller scroller;
	private final long interval = 3000;
	private final double autoScrollFactor = 5.0;
	private final double normalScrollFactor = 1.0;

	public AutoScrollViewPager(Context context) {
		this(context, null);
	}

	public AutoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		// ViewPager keeps its scroller and interpolator private.
		try {
			// sInterpolator is static, hence get(null); a platform lacking either field makes
			// construction fail with IllegalStateException.
			Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
			interpolatorField.setAccessible(true);
			scroller = new DurationScaleScroller(context,
					(Interpolator) interpolatorField.get(null));
			Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
			scrollerField.setAccessible(true);
			scrollerField.set(this, scroller);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	public void startAutoScroll() {
		// Goes through sendScrollMessage, so repeated calls still leave a single pending turn.
		sendScrollMessage(this, interval);
	}

	public void stopAutoScroll() {
		handler.removeMessages(0);
	}

	/**
	 * 滑动到下一页，最后一页之后回到第一页
	 */
	public void scrollOnce() {
		int next = getCurrentItem() + 1;
		// With 3 pages and item 2, next is 3, which is not below 3, so the pager goes to 0; a null
		// adapter also gives 0.
		setCurrentItem(getAdapter() != null && next < getAdapter().getCount() ? next : 0, true);
	}

	public static void sendScrollMessage(AutoScrollViewPager pager, long delay) {
		pager.handler.removeMessages(0);
		pager.handler.sendEmptyMessageDelayed(0, delay);
	}

	public static DurationScaleScroller getScroller(AutoScrollViewPager pager) {
		return pager.scroller;
	}

	public static double getAutoScrollFactor(AutoScrollViewPager pager) {
		return pager.autoScrollFactor;
	}

	public static double getNormalScrollFactor(AutoScrollViewPager pager) {
		return pager.normalScrollFactor;
	}

	public static long getInterval(AutoScrollViewPager pager) {
		return pager.interval;
	}
}
