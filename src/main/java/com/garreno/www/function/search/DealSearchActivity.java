package com.garreno.www.function.search;

import android.app.Activity;

/**
 * 商品查询; its content lies outside this code.
 */
public class DealSearchActivity extends Activity {
}
