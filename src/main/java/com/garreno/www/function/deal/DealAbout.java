package com.garreno.www.function.deal;

import android.app.Activity;

/**
 * 关于商品; its content lies outside this code.
 */
public class DealAbout extends Activity {
}
