package unnamed;

import java.io.Serializable;

/**
 * 运费规则: firstFee up to firstWeight, then stepFee per started stepWeight.
 */
public class ShippingRule implements Serializable {
	public double firstWeight;
	public double firstFee;
	/**
	 * For example, with firstWeight 1, firstFee 10, stepWeight 1 and stepFee 2, a weight of 2.5
	 * costs 10 + 2 × 2 = 14.
	 */
	public int stepWeight;
	public double stepFee;
}
