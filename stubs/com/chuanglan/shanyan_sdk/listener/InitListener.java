// Stand-in for the one-key-login SDK, which no registry serves: see README.
package com.chuanglan.shanyan_sdk.listener;

/**
 * Callback that receives an integer status code and result text.
 */
public interface InitListener {
	void getInitStatus(int code, String result);
}
