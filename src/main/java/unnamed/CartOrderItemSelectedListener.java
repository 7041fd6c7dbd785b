/*
 * Reacts to an option chosen in a cart item's spinner. It shows the option's price, stores the
 * option as the group's selected item and asks the view to recompute its total. The spinner must
 * carry its price label and its CartGroup as view tags.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.garreno.www.R;
import com.garreno.www.common.views.CartOrderItemView;

import java.math.BigDecimal;

/**
 * 购物车订单项的类型选择监听
 */
public class CartOrderItemSelectedListener implements
		AdapterView.OnItemSelectedListener {

	final CartOrderItemView cartView;

	/**
	 * 构造函数
	 * 
	 * @param cartView
	 */
	public CartOrderItemSelectedListener(CartOrderItemView cartView) {
		this.cartView = cartView;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		TextView price = (TextView) parent.getTag(R.id.type_lab_tag);
		CartGroup group = (CartGroup) parent.getTag(R.id.type_cart_tag);
		// A zero price clears the label. A per-unit price is multiplied by the item count, so
		// price 2.5 with count 3 shows "7.5元".
		if (group.options.get(position).price.doubleValue() != 0) {
			if (group.options.get(position).perUnit) {
				BigDecimal bg1 = new BigDecimal(Double.toString(group.options
						.get(position).price));
				bg1 = bg1.multiply(new BigDecimal(
						CartOrderItemView.getCartItem(cartView).count));
				price.setText(AppHelper.trimTrailingZeros(bg1.toString())+"元");
			} else {
				price.setText(AppHelper.trimTrailingZeros(group.options.get(position).price + "")+"元");
			}
		} else {
			price.setText("");
		}

		OrderItem item = new OrderItem();
		item.id = group.options.get(position).id;
		item.value = group.options.get(position).value;
		item.name = group.name + "/" + group.options.get(position).name;
		item.perUnit = group.options.get(position).perUnit;
		item.price = group.options.get(position).price;
		// The map is keyed by group id, so a new choice in the same group replaces the earlier one
		// before the total is recomputed.
		CartOrderItemView.getSelectedItems(cartView).put(group.id, item);
		CartOrderItemView.updateTotalPrice(cartView);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

}
