package com.garreno.www.function.coupon;

import android.app.Activity;

/**
 * 我的团购券列表; its content lies outside this code.
 */
public class MyCouponListActivity extends Activity {
}
