/*
 * An order known by its id alone; Serializable, so an Intent can carry it.
 */
package unnamed;

import java.io.Serializable;

/**
 * 订单
 */
public class Order implements Serializable {
	public String id;
}
