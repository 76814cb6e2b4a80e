/*
 * Sends findPwd and routes the reply to receiveUserFindPwd. The method reference needs view
 * attached, or it throws NullPointerException.
 */
package qs921.deepsea.usercenter;

import android.content.Context;

import qs921.deepsea.base.BasePresenter;

public class FindPwdPresenter extends BasePresenter<IFindPwdView> {
	/** emailOrPhone is the email or phone number bound to username. */
	public void userFindPwd(Context context, String username, String emailOrPhone) {
		request(context, "findPwd", view::receiveUserFindPwd, "name", username, "value", emailOrPhone);
	}
}
