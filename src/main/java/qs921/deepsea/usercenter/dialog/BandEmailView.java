/*
 * Sends the typed account and an email or phone to the server's band_ action and toasts the
 * answer. The base constructor inflates the layout and runs initView, which fills the account from
 * the saved deepsea_self username; kind is set only after that returns. A commit click goes
 * through AccountPresenter.userBand, and the reply reaches receive on the main thread.
 */
package qs921.deepsea.usercenter.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import qs921.deepsea.base.BaseDialogView;
import qs921.deepsea.base.BasePresenter;
import qs921.deepsea.usercenter.AccountPresenter;
import qs921.deepsea.util.ResourceUtil;
import qs921.deepsea.util.Utils;
import qs921.deepsea.util.widget.ViewHolder;

/** Binds an email to the account; BandPhoneView binds a phone number the same way. */
public class BandEmailView extends BaseDialogView<BasePresenter.Reply, AccountPresenter> implements View.OnClickListener, BasePresenter.Reply {
	private final String kind;
	private EditText accountEdit;
	private EditText valueEdit;

	public BandEmailView(Context context) {
		this(context, "email");
	}

	/**
	 * Protected, so DialogManager's getConstructor never picks it; subclasses such as
	 * BandPhoneView pass their own kind.
	 */
	protected BandEmailView(Context context, String kind) {
		super(context, ResourceUtil.getStyleId(context, "nto_sh_dialog"));
		this.kind = kind;
		// Set here rather than in initView because kind is still null while the base constructor
		// runs; kind phone looks up nto_shsdk_phone_input.
		valueEdit.setHint(ResourceUtil.getStringId(getViewContext(), "nto_shsdk_" + kind + "_input"));
	}

	@Override
	protected AccountPresenter createPresenter() {
		return new AccountPresenter();
	}

	@Override
	protected int getLayout() {
		return ResourceUtil.getLayoutId(getViewContext(), "nto_sh_user_center_band_dialog");
	}

	@Override
	protected void initView(ViewHolder viewHolder) {
		accountEdit = (EditText) viewHolder.getView(ResourceUtil.getId(getViewContext(), "usercenter_account_edit"));
		accountEdit.setText(Utils.getSharedPreferences(getViewContext(), "deepsea_self", "username"));
		valueEdit = (EditText) viewHolder.getView(ResourceUtil.getId(getViewContext(), "band_edit"));
		viewHolder.getView(ResourceUtil.getId(getViewContext(), "usercenter_commit")).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		presenter.userBand(getViewContext(), kind, accountEdit.getEditableText().toString(), valueEdit.getEditableText().toString());
	}

	@Override
	public void receive(int code, String msg) {
		// Only 0 closes the dialog. Codes other than 0, -1 and -2, including -100 for no reply,
		// show nothing.
		if (code == 0) {
			toast("nto_shsdk_band_" + kind + "_success");
			dismissDiglogView();
		} else if (code == -1) {
			toast("nto_shsdk_user_not_exist");
		} else if (code == -2) {
			toast("nto_shsdk_http_param_error");
		}
	}
}
