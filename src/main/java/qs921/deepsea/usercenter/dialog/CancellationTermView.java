/*
 * Displays the account-cancellation terms in a WebView that loads a fixed page, with a back link
 * and a confirm button around it. Both controls share one click handler. That handler ignores
 * which view was tapped, so either control just closes the dialog.
 */
package qs921.deepsea.usercenter.dialog;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import qs921.deepsea.base.BaseDialogView;
import qs921.deepsea.usercenter.TermPresenter;
import qs921.deepsea.usercenter.TermView;
import qs921.deepsea.util.ResourceUtil;
import qs921.deepsea.util.widget.ColorButton;
import qs921.deepsea.util.widget.ViewHolder;

/**
 * 账号注销条款
 */
public class CancellationTermView extends BaseDialogView<TermView, TermPresenter> implements View.OnClickListener,TermView{
    private WebView webView;
    private TextView backText;
    private ColorButton confirmButton;
    public CancellationTermView(Context context) {
        super(context, ResourceUtil.getStyleId(context,"nto_sh_dialog"));
    }

    @Override
    protected TermPresenter createPresenter() {
        return new TermPresenter();
    }

    @Override
    protected void initView(ViewHolder viewHolder) {
        backText = (TextView) viewHolder.getView(ResourceUtil.getId(getViewContext(), "usercener_back"));
        webView = (WebView) viewHolder.getView(ResourceUtil.getId(getViewContext(), "nto_sh_term"));
        confirmButton = (ColorButton)viewHolder.getView(ResourceUtil.getId(getViewContext(), "confirm_cancellation"));
        backText.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        // The page is requested as soon as the views are bound, so loading starts while the dialog
        // is still being built.
        webView.loadUrl("https://sdk.example/clause/logout.html");
    }

    @Override
    protected int getLayout() {
        return ResourceUtil.getLayoutId(getViewContext(), "nto_sh_user_center_cancellation_terms");
    }

    @Override
    public void onClick(View v) {
        dismissDiglogView();
    }

    public void receiveUserBack() {

    }
}
