/*
 * Receives findPwd's reply code and message on the main thread.
 */
package qs921.deepsea.usercenter;

public interface IFindPwdView {
	void receiveUserFindPwd(int errorcode, String errstr);
}
