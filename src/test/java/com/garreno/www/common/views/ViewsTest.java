/*
 * Robolectric tests of AutoScrollViewPager and CartOrderItemView, hosted in the launcher activity.
 * Time advances only through idleFor on the main looper, so each assertion checks the state at an
 * exact moment.
 */
package com.garreno.www.common.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.garreno.www.MainTabActivityb;
import com.garreno.www.R;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.CartGroup;
import unnamed.CartItem;
import unnamed.OrderItem;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {
	private MainTabActivityb activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(MainTabActivityb.class).setup().get();
	}

	private void idleFor(long millis) {
		// Advances the main looper's clock by millis and runs every message that falls due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void pagerTurnsEachIntervalAndWraps() {
		AutoScrollViewPager pager = new AutoScrollViewPager(activity);
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return 3;
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				View page = new TextView(activity);
				container.addView(page);
				return page;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		activity.setContentView(pager);
		// Lets the pager lay out its pages before the timer starts.
		idleFor(0);
		long interval = AutoScrollViewPager.getInterval(pager);
		pager.startAutoScroll();
		// The interval is 3000, so at 2999 ms no turn has happened yet.
		idleFor(interval - 1);
		assertEquals(0, pager.getCurrentItem());
		// At exactly 3000 ms the message fires and the pager turns to 1.
		idleFor(1);
		assertEquals(1, pager.getCurrentItem());
		// One page takes 200 ms at the normal scale.
		assertEquals((int) (200 * AutoScrollViewPager.getAutoScrollFactor(pager)),
				AutoScrollViewPager.getScroller(pager).getDuration());
		idleFor(interval / 2);
		// A drawn frame ends the automatic turn; nothing draws here.
		pager.computeScroll();
		// A manual turn half an interval after the automatic one; its duration falls back to the
		// normal scale.
		pager.setCurrentItem(2, true);
		assertEquals((int) (200 * AutoScrollViewPager.getNormalScrollFactor(pager)),
				AutoScrollViewPager.getScroller(pager).getDuration());
		idleFor(interval / 2);
		// 3000 ms after the automatic turn, the next one wraps from 2 to 0, so the manual turn did
		// not restart the timer.
		assertEquals(0, pager.getCurrentItem());
		pager.stopAutoScroll();
		// Two whole intervals after stop bring no turn.
		idleFor(interval * 2);
		assertEquals(0, pager.getCurrentItem());
	}

	private static OrderItem option(String id, String name, double price, boolean perUnit) {
		OrderItem option = new OrderItem();
		option.id = id;
		option.name = name;
		option.price = price;
		option.perUnit = perUnit;
		return option;
	}

	@Test
	public void cartOptionsPriceTheTotal() {
		CartGroup size = new CartGroup();
		size.id = "size";
		size.name = "规格";
		// 小 is free; 大 adds 2.5 per unit.
		size.options = Arrays.asList(option("s", "小", 0, false), option("l", "大", 2.5, true));
		CartGroup box = new CartGroup();
		box.id = "box";
		box.name = "包装";
		box.options = Arrays.asList(option("p", "普通", 0, false), option("g", "礼盒", 5, false));
		CartItem item = new CartItem();
		item.count = 3;
		item.price = 10;
		item.groups = Arrays.asList(size, box);
		CartOrderItemView view = new CartOrderItemView(activity, item);
		activity.setContentView(view);
		// Lets layout and any pending selection callbacks run before the first check.
		idleFor(0);
		// Children run spinner then label for each group, then the total, so child 2 is the box
		// spinner and child 3 its label.
		Spinner sizeSpinner = (Spinner) view.getChildAt(0);
		TextView sizePrice = (TextView) sizeSpinner.getTag(R.id.type_lab_tag);
		TextView total = (TextView) view.getChildAt(view.getChildCount() - 1);
		// 10 × 3 with both free options gives 30.
		assertEquals("30元", total.getText().toString());

		sizeSpinner.setSelection(1);
		idleFor(0);
		// 大 is per unit, so 2.5 × 3 = 7.5, and the total is 30 + 7.5.
		assertEquals("7.5元", sizePrice.getText().toString());
		assertEquals("37.5元", total.getText().toString());
		((Spinner) view.getChildAt(2)).setSelection(1);
		idleFor(0);
		// 礼盒 is flat, charged once, so 37.5 + 5 = 42.5.
		assertEquals("5元", ((TextView) view.getChildAt(3)).getText().toString());
		assertEquals("42.5元", total.getText().toString());
		sizeSpinner.setSelection(0);
		idleFor(0);
		// A zero price leaves the label empty, and the total drops by 7.5 to 35.
		assertEquals("", sizePrice.getText().toString());
		assertEquals("35元", total.getText().toString());
		// Selections are keyed by group id, and the stored name joins the group name and the
		// option name.
		assertEquals("规格/小", CartOrderItemView.getSelectedItems(view).get("size").name);
		// Comparing a Double with an int unboxes it, so 5.0 equals 5.
		assertTrue(CartOrderItemView.getSelectedItems(view).get("box").price == 5);
	}
}
