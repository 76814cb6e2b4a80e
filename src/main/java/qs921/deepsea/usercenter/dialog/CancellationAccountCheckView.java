/*
 * Sends the account name and password to the cancellation action, and can open the terms dialog on
 * top of itself. The terms link and commit share one click listener and are told apart by view id.
 * On success the server's msg goes in a Bundle to CancellationResultView, which DialogManager
 * builds through its (Context, Bundle) constructor.
 */
package qs921.deepsea.usercenter.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import qs921.deepsea.base.BaseDialogView;
import qs921.deepsea.base.BasePresenter;
import qs921.deepsea.manager.DialogManager;
import qs921.deepsea.usercenter.AccountPresenter;
import qs921.deepsea.util.ResourceUtil;
import qs921.deepsea.util.Utils;
import qs921.deepsea.util.widget.ViewHolder;

/** Asks for the account's password before the account is cancelled. */
public class CancellationAccountCheckView extends BaseDialogView<BasePresenter.Reply, AccountPresenter> implements View.OnClickListener, BasePresenter.Reply {
	private EditText accountEdit;
	private EditText passwordEdit;

	public CancellationAccountCheckView(Context context) {
		super(context, ResourceUtil.getStyleId(context, "nto_sh_dialog"));
	}

	@Override
	protected AccountPresenter createPresenter() {
		return new AccountPresenter();
	}

	@Override
	protected int getLayout() {
		return ResourceUtil.getLayoutId(getViewContext(), "nto_sh_user_center_cancellation_check_dialog");
	}

	@Override
	protected void initView(ViewHolder viewHolder) {
		accountEdit = (EditText) viewHolder.getView(ResourceUtil.getId(getViewContext(), "usercenter_account_edit"));
		accountEdit.setText(Utils.getSharedPreferences(getViewContext(), "deepsea_self", "username"));
		passwordEdit = (EditText) viewHolder.getView(ResourceUtil.getId(getViewContext(), "password"));
		viewHolder.getView(ResourceUtil.getId(getViewContext(), "nto_cancellation_term")).setOnClickListener(this);
		viewHolder.getView(ResourceUtil.getId(getViewContext(), "usercenter_commit")).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Any click that is not the terms link counts as commit. Opening the terms leaves this
		// dialog showing.
		if (v.getId() == ResourceUtil.getId(getViewContext(), "nto_cancellation_term")) {
			DialogManager.getInstance().startDialogView(getViewContext(), CancellationTermView.class);
		} else {
			presenter.userCancellation(getViewContext(), accountEdit.getEditableText().toString(), passwordEdit.getEditableText().toString());
		}
	}

	@Override
	public void receive(int code, String msg) {
		// Codes other than 0, -9, -1 and -2, including -100 for no reply, show nothing and keep
		// the dialog open.
		if (code == 0) {
			Bundle bundle = new Bundle();
			bundle.putString("result", msg);
			DialogManager.getInstance().startDialogView(getViewContext(), CancellationResultView.class, bundle);
			// Dismissed only after the result dialog is shown, so if showing it throws, this
			// dialog stays open.
			dismissDiglogView();
		} else if (code == -9) {
			toast("nto_shsdk_input_wrong_pwd");
		} else if (code == -1) {
			toast("nto_shsdk_user_not_exist");
		} else if (code == -2) {
			toast("nto_shsdk_http_param_error");
		}
	}
}
