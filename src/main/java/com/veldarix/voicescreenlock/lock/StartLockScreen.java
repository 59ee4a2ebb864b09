/*
 * Starts LockScreenService and finishes at once without a layout, so launching this activity only
 * starts the service.
 */
package com.veldarix.voicescreenlock.lock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import receiver.LockScreenService;

public class StartLockScreen extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent startLock = new Intent(this, LockScreenService.class);
		this.startService(startLock);
		finish();
	}
}
