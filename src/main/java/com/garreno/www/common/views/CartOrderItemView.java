/*
 * Builds, for each option group of a CartItem, a Spinner of option names followed by a price
 * TextView, then a final TextView for the item's total. Each spinner carries its price label and
 * its group as view tags and gets a CartOrderItemSelectedListener that holds this view.
 * updateTotalPrice rebuilds the total from cartItem and the selection map on every call.
 */
package com.garreno.www.common.views;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.garreno.www.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

import unnamed.AppHelper;
import unnamed.CartGroup;
import unnamed.CartItem;
import unnamed.CartOrderItemSelectedListener;
import unnamed.OrderItem;

/**
 * 购物车订单项: a spinner and a price label per option group, then the item's total.
 */
public class CartOrderItemView extends LinearLayout {
	private final CartItem cartItem;
	private final HashMap<String, OrderItem> selectedItems = new HashMap<String, OrderItem>();
	private final TextView totalView;

	public CartOrderItemView(Context context, CartItem cartItem) {
		super(context);
		this.cartItem = cartItem;
		setOrientation(VERTICAL);
		for (CartGroup group : cartItem.groups) {
			ArrayList<String> names = new ArrayList<String>();
			for (OrderItem option : group.options) {
				names.add(option.name);
			}
			TextView priceView = new TextView(context);
			Spinner spinner = new Spinner(context);
			spinner.setAdapter(new ArrayAdapter<String>(context,
					android.R.layout.simple_spinner_item, names));
			// Children alternate spinner and label, so group i's spinner is child 2i and its label
			// child 2i+1; the total is always the last child.
			spinner.setTag(R.id.type_lab_tag, priceView);
			spinner.setTag(R.id.type_cart_tag, group);
			spinner.setOnItemSelectedListener(new CartOrderItemSelectedListener(this));
			addView(spinner);
			addView(priceView);
		}
		totalView = new TextView(context);
		addView(totalView);
		// Runs before any selection is recorded, so the first total is price × count alone.
		updateTotalPrice(this);
	}

	public static CartItem getCartItem(CartOrderItemView view) {
		return view.cartItem;
	}

	public static HashMap<String, OrderItem> getSelectedItems(CartOrderItemView view) {
		return view.selectedItems;
	}

	/**
	 * Shows the unit price × count plus each selected option, a per-unit one × count.
	 */
	public static void updateTotalPrice(CartOrderItemView view) {
		BigDecimal count = new BigDecimal(view.cartItem.count);
		// Going through Double.toString keeps 2.5 as the decimal 2.5, not its binary expansion; 10
		// × 3 gives 30.0, which the test expects as 30元.
		BigDecimal total = new BigDecimal(Double.toString(view.cartItem.price)).multiply(count);
		for (OrderItem item : view.selectedItems.values()) {
			// Unboxes item.price, so every selected option needs a non-null price.
			BigDecimal price = new BigDecimal(Double.toString(item.price));
			total = total.add(item.perUnit ? price.multiply(count) : price);
		}
		view.totalView.setText(AppHelper.trimTrailingZeros(total.toPlainString()) + "元");
	}
}
