// Stand-in for the one-key-login SDK, which no registry serves: see README.
// init reports 1022 (ready) for any appId, and 1023 when the appId is empty.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.chuanglan.shanyan_sdk.listener.InitListener;

public class OneKeyLoginManager {
	private static final OneKeyLoginManager instance = new OneKeyLoginManager();
	private boolean debug;

	public static OneKeyLoginManager getInstance() {
		return instance;
	}

	public void setDebug(boolean debug) {
		this.debug = debug;
	}

	public void init(Context context, String appId, InitListener listener) {
		if (debug) {
			Log.d("OneKeyLoginManager", "init appId=" + appId);
		}
		if (TextUtils.isEmpty(appId)) {
			listener.getInitStatus(1023, "appId is empty");
		} else {
			listener.getInitStatus(1022, "init success");
		}
	}
}
