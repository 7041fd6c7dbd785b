package unnamed;

import java.util.List;

/**
 * 购物车订单项: count items at the unit price, with their option groups.
 */
public class CartItem {
	/**
	 * The count multiplies the unit price and every per-unit option price.
	 */
	public int count;
	public double price;
	public List<CartGroup> groups;
}
