/*
 * Base for dialogs that inflate a named layout, attach themselves to a presenter and hand the root
 * view to initView. The constructor's order matters: context is stored first because subclasses'
 * getLayout and initView call getViewContext, and those hooks run before any subclass field is
 * assigned.
 */
package qs921.deepsea.base;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import qs921.deepsea.util.ResourceUtil;
import qs921.deepsea.util.ToastUtil;
import qs921.deepsea.util.widget.ViewHolder;

public abstract class BaseDialogView<V, P extends BasePresenter<V>> extends Dialog {
	private final Context context;
	protected P presenter;

	@SuppressWarnings("unchecked")
	public BaseDialogView(Context context, int style) {
		super(context, style);
		this.context = context;
		View root = LayoutInflater.from(getContext()).inflate(getLayout(), null);
		setContentView(root);
		presenter = createPresenter();
		if (presenter != null) {
			// Unchecked cast: a subclass must itself implement V, since replies are sent back to
			// it.
			presenter.attachView((V) this);
		}
		initView(new ViewHolder(root));
	}

	protected abstract P createPresenter();

	protected abstract int getLayout();

	protected abstract void initView(ViewHolder viewHolder);

	public Context getViewContext() {
		return context;
	}

	public void dismissDiglogView() {
		dismiss();
	}

	/** Toasts the string resource of that name. */
	protected void toast(String stringName) {
		ToastUtil.show(context, context.getString(ResourceUtil.getStringId(context, stringName)));
	}
}
