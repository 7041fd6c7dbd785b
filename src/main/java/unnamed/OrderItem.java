package unnamed;

import java.io.Serializable;

/**
 * 订单项: an option of a cart group; a perUnit price is charged once per item.
 */
public class OrderItem implements Serializable {
	public String id;
	public String value;
	public String name;
	/**
	 * When this is false, the price is added once, whatever the count.
	 */
	public boolean perUnit;
	public Double price;
}
