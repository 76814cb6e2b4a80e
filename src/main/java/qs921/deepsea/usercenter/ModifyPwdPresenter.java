package qs921.deepsea.usercenter;

/** The view that UserCenterPresenter answers. */
public interface ModifyPwdPresenter {
	void receiveUserModifyPwd(int errorcode, String errstr);
}
