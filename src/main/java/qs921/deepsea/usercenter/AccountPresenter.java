/*
 * Sends account actions for dialogs that are their own Reply, so view is passed straight through
 * as the callback.
 */
package qs921.deepsea.usercenter;

import android.content.Context;

import qs921.deepsea.base.BasePresenter;

/** Binding an email or phone, and cancelling the account. */
public class AccountPresenter extends BasePresenter<BasePresenter.Reply> {
	/** kind is "email" or "phone". */
	public void userBand(Context context, String kind, String username, String value) {
		// Kind email gives the action band_email, and the typed value is sent as value.
		request(context, "band_" + kind, view, "name", username, "value", value);
	}

	public void userCancellation(Context context, String username, String password) {
		request(context, "cancellation", view, "name", username, "pwd", password);
	}
}
