/*
 * Two-button prompt that offers password recovery. Confirm starts FindPwdView through
 * DialogManager, and cancel closes this dialog. No presenter is created, so there are no server
 * calls.
 */
package qs921.deepsea.usercenter.dialog;

import android.content.Context;
import android.view.View;

import qs921.deepsea.base.BaseDialogView;
import qs921.deepsea.base.BasePresenter;
import qs921.deepsea.manager.DialogManager;
import qs921.deepsea.util.GlobalConfig;
import qs921.deepsea.util.ResourceUtil;
import qs921.deepsea.util.widget.ColorButton;
import qs921.deepsea.util.widget.ViewHolder;

public class PwdErrorView extends BaseDialogView implements View.OnClickListener {
	private ColorButton confirmButton;
	private ColorButton cancelButton;

	public PwdErrorView(Context context) {
		super(context, ResourceUtil.getStyleId(context,"nto_sh_dialog"));
	}

	@Override
	protected BasePresenter createPresenter() {
		return null;
	}

	@Override
	protected int getLayout() {
		return ResourceUtil.getLayoutId(getViewContext(), "nto_sh_login_error_tip_dialog");
	}

	@Override
	protected void initView(ViewHolder viewHolder) {
		// Hides the logo when GlobalConfig.showLogo is off, the same way KFServiceView does.
		if(!GlobalConfig.showLogo) {
			viewHolder.setInVisible(ResourceUtil.getId(getViewContext(), "iv_logo"));
		}
		confirmButton = (ColorButton) viewHolder.getView(ResourceUtil.getId(getViewContext(), "find_pwd_confirm_btn"));
		cancelButton = (ColorButton) viewHolder.getView(ResourceUtil.getId(getViewContext(), "find_pwd_cancel_btn"));

		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Confirm opens FindPwdView but, unlike the cancel branch, does not call dismissDiglogView
		// itself.
		if(v.getId()==ResourceUtil.getId(getViewContext(),"find_pwd_confirm_btn")){
			DialogManager.getInstance().startDialogView(getViewContext(),FindPwdView.class);
		}else if(v.getId()==ResourceUtil.getId(getViewContext(),"find_pwd_cancel_btn")){
			dismissDiglogView();
		}
	}
}
