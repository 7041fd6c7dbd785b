package com.garreno.www.function.order;

import android.app.Activity;

/**
 * 确认订单; its content lies outside this code.
 */
public class ConfirmOrderActivity extends Activity {
}
