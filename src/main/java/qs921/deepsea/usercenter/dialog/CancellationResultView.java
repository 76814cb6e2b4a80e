/*
 * Shows the outcome of an account cancellation. The message arrives in the Bundle under "result"
 * and is written into the hint TextView, and the single confirm button closes the dialog. initView
 * binds the widgets that the constructor then fills in.
 */
package qs921.deepsea.usercenter.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import qs921.deepsea.base.BaseDialogView;
import qs921.deepsea.usercenter.ResultPresenter;
import qs921.deepsea.usercenter.ResultView;
import qs921.deepsea.util.ResourceUtil;
import qs921.deepsea.util.widget.ColorButton;
import qs921.deepsea.util.widget.ViewHolder;

/**
 * 注销账号结果页
 */
public class CancellationResultView extends BaseDialogView<ResultView, ResultPresenter> implements View.OnClickListener,ResultView{
    private TextView resultText;
    private ColorButton confirmButton;
    private String result;
    public CancellationResultView(Context context, Bundle bundle) {
        super(context, ResourceUtil.getStyleId(context,"nto_sh_dialog"));
        // Runs only after super(...) returns, so resultText must already be bound by initView at
        // this point. A Bundle without the "result" key gives null here.
        result = bundle.getString("result");
        resultText.setText(result);
    }
    @Override
    public void onClick(View view) {
        dismissDiglogView();
    }

    @Override
    protected ResultPresenter createPresenter() {
        return new ResultPresenter();
    }

    @Override
    protected void initView(ViewHolder viewHolder) {
        resultText = (TextView)viewHolder.getView(ResourceUtil.getId(getViewContext(),"nto_cancellation_hint"));
        confirmButton = (ColorButton)viewHolder.getView(ResourceUtil.getId(getViewContext(),"confirm_cancellation"));
        confirmButton.setOnClickListener(this);
    }

    @Override
    protected int getLayout() {
        return ResourceUtil.getLayoutId(getViewContext(), "nto_sh_user_center_cancellation_result_dialog");
    }
}
