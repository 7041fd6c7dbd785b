package com.garreno.www.citylist;

import android.app.Activity;

/**
 * 城市列表; its content lies outside this code.
 */
public class CityListActivity extends Activity {
}
