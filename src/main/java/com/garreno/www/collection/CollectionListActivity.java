package com.garreno.www.collection;

import android.app.Activity;

/**
 * 收藏列表; its content lies outside this code.
 */
public class CollectionListActivity extends Activity {
}
