package com.garreno.www.function.share;

import android.app.Activity;

/**
 * 分享邀请; its content lies outside this code.
 */
public class ShareInvitationActivity extends Activity {
}
