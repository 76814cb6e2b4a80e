/*
 * Password-change page of the user center. The user enters the account, the old password and the
 * new password twice. Commit passes these to UserCenterPresenter, whose answer arrives in
 * receiveUserModifyPwd. On success the new password replaces the stored one both in the
 * "deepsea_self" preferences and in the local user table through LocalDbHelper. The tab buttons
 * for recovery, email or phone binding and cancellation open sibling dialogs through DialogManager
 * and close this one.
 */
package qs921.deepsea.usercenter.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import qs921.deepsea.base.BaseDialogView;
import qs921.deepsea.manager.DialogManager;
import qs921.deepsea.usercenter.IModifyPwdView;
import qs921.deepsea.usercenter.UserCenterPresenter;
import qs921.deepsea.util.GlobalConfig;
import qs921.deepsea.util.ResourceUtil;
import qs921.deepsea.util.Utils;
import qs921.deepsea.util.ToastUtil;
import qs921.deepsea.util.LocalDbHelper;
import qs921.deepsea.util.widget.ColorButton;
import qs921.deepsea.util.widget.DensityUtil;
import qs921.deepsea.util.widget.ViewHolder;
import qs921.deepsea.util.widget.ButtonShareUtil;

public class ModifyPwdView extends BaseDialogView<IModifyPwdView, UserCenterPresenter> implements View.OnClickListener, IModifyPwdView{

	private Button modifyPwdButton;
	private Button cancellationButton;
	private Button findPwdButton;
	private Button bandEmailButton;
	private Button bandPhoneButton;
	/**
	 * Both are set in the commit branch of onClick and read in receiveUserModifyPwd. They hold
	 * what was submitted even if the fields are edited while the request runs.
	 */
	private String username;
	private String newPassword;
	
	private ColorButton commitButton;
	private TextView backText;

	private EditText accountEdit;
	private EditText oldPwdEdit;
	private EditText newPwdEdit;
	private EditText confirmPwdEdit;
	public ModifyPwdView(Context context) {
		super(context, ResourceUtil.getStyleId(context,"nto_sh_dialog"));
	}

	@Override
	protected int getLayout() {
		return ResourceUtil.getLayoutId(getViewContext(), "nto_sh_user_center_modify_pwd_dialog");
	}

	@Override
	protected UserCenterPresenter createPresenter() {
		return new UserCenterPresenter();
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
		
		// modify_pwd is this page's own tab, so it is disabled and onClick has no branch for it.
		modifyPwdButton.setEnabled(false);
		
		accountEdit = (EditText) viewHolder.getView(ResourceUtil.getId(getViewContext(), "usercenter_account_edit"));
		oldPwdEdit = (EditText) viewHolder.getView(ResourceUtil.getId(getViewContext(), "password"));
		newPwdEdit = (EditText) viewHolder.getView(ResourceUtil.getId(getViewContext(), "new_pwd_edit"));
		confirmPwdEdit = (EditText) viewHolder.getView(ResourceUtil.getId(getViewContext(), "confirm_pwd_edit"));
		
		String sUsername = Utils.getSharedPreferences(getViewContext(),"deepsea_self","username");

		// An empty or missing stored name leaves the account field as the layout sets it, rather
		// than writing empty text into it.
		if (!TextUtils.isEmpty(sUsername)) {
			accountEdit.setText(sUsername);
		}

		// Uses the same current-tab background as FindPwdView: 2dp converted to pixels, with
		// GlobalConfig.buttonColor.
		modifyPwdButton.setBackground(ButtonShareUtil.generateButtonshare(DensityUtil.dip2px(getViewContext(), 2.0F), GlobalConfig.buttonColor));
	}

	@Override
	public void receiveUserModifyPwd(int errorcode, String errstr) {
		// Only the success path stores anything. It shows a toast, writes preferences, updates the
		// table and then dismisses, so the context is still in use before the dialog closes.
		if(errorcode == 0){
			ToastUtil.show(getViewContext(), getViewContext().getString(ResourceUtil.getStringId(getViewContext(), "nto_shsdk_modify_pwd_success")));
			// Saves the new password under "password" in the same "deepsea_self" file that holds
			// the stored username. commit() writes it synchronously.
			SharedPreferences sp = getViewContext().getSharedPreferences("deepsea_self", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			editor.putString("password", newPassword);
			editor.commit();
			// Updates the row whose name equals the submitted username, setting pwd and stamping
			// time with the current epoch milliseconds. A username with no matching row changes
			// nothing.
			LocalDbHelper helper = new LocalDbHelper(getViewContext());
			// 单引号转义，避免破坏 SQL 语句
			helper.excuteSql("update user set time = '"+System.currentTimeMillis()+"'," +
					"pwd = '"+String.valueOf(newPassword).replace("'", "''")+"' where name = '"+String.valueOf(username).replace("'", "''")+"'");
			dismissDiglogView();
		}else if(errorcode == -1){
			// Failures show a toast and leave the dialog open. The message keys cover -1 as a
			// general failure, -2 as bad parameters and -9 as a wrong old password. Any other code
			// shows nothing.
			ToastUtil.show(getViewContext(), getViewContext().getString(ResourceUtil.getStringId(getViewContext(), "nto_shsdk_modify_pwd_fail")));
		}else if(errorcode == -2){
			ToastUtil.show(getViewContext(), getViewContext().getString(ResourceUtil.getStringId(getViewContext(), "nto_shsdk_http_param_error")));
		}else if(errorcode == -9){
			ToastUtil.show(getViewContext(), getViewContext().getString(ResourceUtil.getStringId(getViewContext(), "nto_shsdk_input_wrong_pwd")));
		}
	}
	@Override
	public void onClick(View v) {
		// Each id is looked up by name through ResourceUtil at click time. A view that matches no
		// branch does nothing.
		if(v.getId() == ResourceUtil.getId(getViewContext(), "find_pwd")){
			DialogManager.getInstance().startDialogView(getViewContext(), FindPwdView.class);
			dismissDiglogView();
		}else if(v.getId() == ResourceUtil.getId(getViewContext(), "usercener_back")){
			dismissDiglogView();
		}else if(v.getId() == ResourceUtil.getId(getViewContext(), "band_email")){
			// When email is turned off, only a toast appears and this dialog stays open.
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
			// The values are captured before the presenter call so the callback writes exactly
			// what was sent. The old and confirm passwords go straight to the presenter, because
			// this view does no check that new and confirm match.
			username = accountEdit.getEditableText().toString();
			newPassword = newPwdEdit.getEditableText().toString();
			presenter.userModifyPwd(getViewContext(), username, oldPwdEdit.getEditableText().toString(),
					newPassword, confirmPwdEdit.getEditableText().toString());
		}else if(v.getId() == ResourceUtil.getId(getViewContext(), "cancellation")){
			//显示注销账号页面
			DialogManager.getInstance().startDialogView(getViewContext(), CancellationAccountCheckView.class);
			dismissDiglogView();
		}


	}
}
