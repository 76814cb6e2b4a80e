/*
 * Password-recovery page of the user center. The user enters an account and an email address or
 * phone number, and commit hands both to FindPwdPresenter, which answers through
 * receiveUserFindPwd with an error code. A row of tab buttons opens password change, email or
 * phone binding, or account cancellation through DialogManager, closing this dialog each time. The
 * entered contact is kept in emailOrPhone between the commit click and the callback. GlobalConfig
 * decides whether email recovery is offered and which color marks the current tab.
 */
package qs921.deepsea.usercenter.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import qs921.deepsea.base.BaseDialogView;
import qs921.deepsea.manager.DialogManager;
import qs921.deepsea.usercenter.FindPwdPresenter;
import qs921.deepsea.usercenter.IFindPwdView;
import qs921.deepsea.util.GlobalConfig;
import qs921.deepsea.util.ResourceUtil;
import qs921.deepsea.util.Utils;
import qs921.deepsea.util.ToastUtil;
import qs921.deepsea.util.widget.ColorButton;
import qs921.deepsea.util.widget.DensityUtil;
import qs921.deepsea.util.widget.ViewHolder;
import qs921.deepsea.util.widget.ButtonShareUtil;

public class FindPwdView extends BaseDialogView<IFindPwdView, FindPwdPresenter> implements View.OnClickListener,IFindPwdView {

	private Button modifyPwdButton;
	private Button cancellationButton;
	private Button findPwdButton;
	private Button bandEmailButton;
	private Button bandPhoneButton;
	
	private ColorButton commitButton;
	private TextView backText;
	
	private EditText accountEdit;
	private EditText emailOrPhoneEdit;
	/**
	 * Set on commit and read in receiveUserFindPwd. It must be recorded before the presenter call
	 * so the callback sees the value that was actually submitted.
	 */
	private String emailOrPhone;
	private TextView phoneText;
	private TextView tipText;


	public FindPwdView(Context context) {
		super(context, ResourceUtil.getStyleId(context,"nto_sh_dialog"));
	}

	@Override
	protected FindPwdPresenter createPresenter() {
		return new FindPwdPresenter();
	}

	@Override
	protected int getLayout() {
		return ResourceUtil.getLayoutId(getViewContext(), "nto_sh_user_center_find_pwd_dialog");
	}
	@Override
	protected void initView(ViewHolder viewHolder) {
		
		backText = (TextView) viewHolder.getView(ResourceUtil.getId(getViewContext(), "usercener_back"));

		modifyPwdButton = (Button) viewHolder.getView(ResourceUtil.getId(getViewContext(), "modify_pwd"));
		findPwdButton = (Button) viewHolder.getView(ResourceUtil.getId(getViewContext(), "find_pwd"));
		bandEmailButton = (Button) viewHolder.getView(ResourceUtil.getId(getViewContext(), "band_email"));
		bandPhoneButton = (Button) viewHolder.getView(ResourceUtil.getId(getViewContext(), "band_phone"));
		commitButton = (ColorButton) viewHolder.getView(ResourceUtil.getId(getViewContext(), "usercenter_commit"));
		cancellationButton = (Button) viewHolder.getView(ResourceUtil.getId(getViewContext(),"cancellation"));
		cancellationButton.setOnClickListener(this);
		modifyPwdButton.setOnClickListener(this);
		findPwdButton.setOnClickListener(this);
		bandEmailButton.setOnClickListener(this);
		bandPhoneButton.setOnClickListener(this);
		backText.setOnClickListener(this);
		
		commitButton.setOnClickListener(this);
		// find_pwd is this page's own tab, so it is disabled and onClick has no branch for it.
		findPwdButton.setEnabled(false);
		
		accountEdit = (EditText) viewHolder.getView(ResourceUtil.getId(getViewContext(), "usercenter_account_edit"));
		emailOrPhoneEdit = (EditText) viewHolder.getView(ResourceUtil.getId(getViewContext(), "confirm_pwd_edit"));
		phoneText = (TextView) viewHolder.getView(ResourceUtil.getId(getViewContext(), "tv_phone_text"));
		tipText = (TextView) viewHolder.getView(ResourceUtil.getId(getViewContext(), "tv_findpwd_tip"));

		// 邮箱功能未开启时改为手机号找回
		if (!GlobalConfig.emailEnabled) {
			// Relabels the label, hint and tip text for phone numbers. The input keeps the id
			// confirm_pwd_edit in both modes.
			phoneText.setText(ResourceUtil.getStringId(getViewContext(),"nto_shsdk_phone"));
			emailOrPhoneEdit.setHint(ResourceUtil.getStringId(getViewContext(),"nto_shsdk_phone_input"));
			tipText.setText(ResourceUtil.getStringId(getViewContext(),"nto_sh_tip_find_pwd_tip"));
		}
		// Prefills the account from the "deepsea_self" preferences under "username", the same
		// store that ModifyPwdView reads.
		accountEdit.setText(Utils.getSharedPreferences(getViewContext(), "deepsea_self", "username"));
		// Gives the disabled current tab a background built from 2dp converted to pixels and
		// GlobalConfig.buttonColor.
		findPwdButton.setBackground(ButtonShareUtil.generateButtonshare(DensityUtil.dip2px(getViewContext(), 2.0F), GlobalConfig.buttonColor));
	}
	@Override
	public void onClick(View v) {
		// Each branch compares against an id looked up by resource name through ResourceUtil at
		// click time. A view that matches no branch does nothing.
		if(v.getId() == ResourceUtil.getId(getViewContext(), "modify_pwd")){
			DialogManager.getInstance().startDialogView(getViewContext(), ModifyPwdView.class);
			dismissDiglogView();
		}else if(v.getId() == ResourceUtil.getId(getViewContext(), "usercener_back")){
			dismissDiglogView();
		}else if(v.getId() == ResourceUtil.getId(getViewContext(), "band_email")){
			// When email is turned off, only a toast is shown and the dialog stays open, unlike
			// the other navigation branches.
			if (GlobalConfig.emailEnabled) {
				DialogManager.getInstance().startDialogView(getViewContext(), BandEmailView.class);
				dismissDiglogView();
			} else {
				ToastUtil.show(getViewContext(), getViewContext().getString(ResourceUtil.getStringId(getViewContext(), "nto_sh_unopened_tip")));
			}
		}else if(v.getId() == ResourceUtil.getId(getViewContext(), "band_phone")){
			DialogManager.getInstance().startDialogView(getViewContext(), BandPhoneView.class);
			dismissDiglogView();
		}else if(v.getId() == ResourceUtil.getId(getViewContext(), "usercenter_commit")){
			// Both fields are read as typed. This view does no trimming and no check for empty
			// input.
			emailOrPhone = emailOrPhoneEdit.getEditableText().toString(); //邮箱或手机号
			String username = accountEdit.getEditableText().toString();
			presenter.userFindPwd(getViewContext(),username,emailOrPhone);
		}else if(v.getId() == ResourceUtil.getId(getViewContext(), "cancellation")){
			//显示注销账号页面
			DialogManager.getInstance().startDialogView(getViewContext(), CancellationAccountCheckView.class);
			dismissDiglogView();
		}

	}
	@Override
	public void receiveUserFindPwd(int errorcode, String errstr) {
		if(errorcode == 0){
				if(emailOrPhone.contains("@")){
					ToastUtil.show(getViewContext(), getViewContext().getString(ResourceUtil.getStringId(getViewContext(), "nto_shsdk_find_pwd_mail")));
				}else{
					ToastUtil.show(getViewContext(), getViewContext().getString(ResourceUtil.getStringId(getViewContext(), "nto_shsdk_find_pwd_phone")));
				}
			dismissDiglogView();
		}else if(errorcode == -1){
			ToastUtil.show(getViewContext(), getViewContext().getString(ResourceUtil.getStringId(getViewContext(), "nto_shsdk_find_pwd_fail")));
		}else if(errorcode == -2){
			ToastUtil.show(getViewContext(), getViewContext().getString(ResourceUtil.getStringId(getViewContext(), "nto_shsdk_find_pwd_param_error")));
		}else if(errorcode == -10){
			ToastUtil.show(getViewContext(), getViewContext().getString(ResourceUtil.getStringId(getViewContext(), "nto_shsdk_find_pwd_email_error")));
		}else if(errorcode == -11){
			ToastUtil.show(getViewContext(), getViewContext().getString(ResourceUtil.getStringId(getViewContext(), "nto_shsdk_find_pwd_phone_error")));
		}
	}
}
