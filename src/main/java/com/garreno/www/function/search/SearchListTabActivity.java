package com.garreno.www.function.search;

import android.app.Activity;

/**
 * 商品搜索列表; its content lies outside this code.
 */
public class SearchListTabActivity extends Activity {
}
