package com.garreno.www.function.order;

import android.app.Activity;

/**
 * 订单详情; its content lies outside this code.
 */
public class OrderDetailActivity extends Activity {
}
