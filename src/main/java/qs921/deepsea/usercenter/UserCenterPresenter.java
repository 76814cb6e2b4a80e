/*
 * Posts the username with the old, new and confirmed passwords to modifyPwd. Nothing is compared
 * here before sending, and the code comes back to receiveUserModifyPwd.
 */
package qs921.deepsea.usercenter;

import android.content.Context;

import qs921.deepsea.base.BasePresenter;

public class UserCenterPresenter extends BasePresenter<IModifyPwdView> {
	public void userModifyPwd(Context context, String username, String oldPwd, String newPwd, String confirmPwd) {
		request(context, "modifyPwd", view::receiveUserModifyPwd,
				"name", username, "old", oldPwd, "pwd", newPwd, "confirm", confirmPwd);
	}
}
