package com.garreno.www;

import android.app.Activity;

/**
 * 我的中奖列表; its content lies outside this code.
 */
public class PrizeListActivity extends Activity {
}
