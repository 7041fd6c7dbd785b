package unnamed;

import java.util.List;

/**
 * 购物车订单项的类型组, whose options are chosen one at a time.
 */
public class CartGroup {
	/**
	 * This is the key of the group's chosen option in CartOrderItemView's map.
	 */
	public String id;
	public String name;
	public List<OrderItem> options;
}
