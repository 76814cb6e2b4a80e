/*
 * Gets modifyPwd's code and message, called on the main thread.
 */
package qs921.deepsea.usercenter;

/** The view that UserCenterPresenter answers. */
public interface IModifyPwdView {
	void receiveUserModifyPwd(int errorcode, String errstr);
}
