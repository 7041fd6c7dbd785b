package com.garreno.www.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 获取应用常量的service; its work lies outside this code.
 */
public class GetAppConstantsService extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		// Binding is not supported; onBind hands out no interface.
		return null;
	}
}
