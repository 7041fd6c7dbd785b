/*
 * Three public strings, uid, phone and role; Serializable, so an Intent can carry it.
 */
package unnamed;

import java.io.Serializable;

/**
 * 返利信息
 */
public class RebateInfo implements Serializable {
	public String uid;
	public String phone;
	public String role;
}
