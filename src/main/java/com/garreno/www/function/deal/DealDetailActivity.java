package com.garreno.www.function.deal;

import android.app.Activity;

/**
 * 商品详情; its content lies outside this code.
 */
public class DealDetailActivity extends Activity {
}
