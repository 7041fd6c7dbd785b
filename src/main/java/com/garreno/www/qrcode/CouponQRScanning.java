package com.garreno.www.qrcode;

import android.app.Activity;

/**
 * 团购券二维码扫描; its content lies outside this code.
 */
public class CouponQRScanning extends Activity {
}
