/*
 * Shows a title and body text taken from GlobalConfig.lbTitle and lbContent, with a back button
 * and a close icon that both dismiss the dialog. It has no presenter, so the content is whatever
 * GlobalConfig holds when initView runs.
 */
package qs921.deepsea.usercenter.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import qs921.deepsea.base.BaseDialogView;
import qs921.deepsea.base.BasePresenter;
import qs921.deepsea.util.GlobalConfig;
import qs921.deepsea.util.ResourceUtil;
import qs921.deepsea.util.widget.ViewHolder;

public class LbContentView extends BaseDialogView implements View.OnClickListener {

    private TextView titleText;
    private TextView contentText;
    private Button backButton;


    public LbContentView(Context context) {
        super(context, ResourceUtil.getStyleId(context, "nto_sh_dialog"));
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns null because there are no server calls, so no presenter is built.
        return null;
    }

    @Override
    protected int getLayout() {
        return ResourceUtil.getLayoutId(getViewContext(), "nto_sh_lb_content_dialog");
    }

    @Override
    protected void initView(ViewHolder viewHolder) {
        titleText = (TextView) viewHolder.getView(ResourceUtil.getId(getViewContext(), "tv_lb_title"));
        titleText.setText(GlobalConfig.lbTitle);
        contentText = (TextView) viewHolder.getView(ResourceUtil.getId(getViewContext(), "tv_lb_content"));
        // The text is copied once in initView. Later changes to GlobalConfig do not update a
        // dialog that is already open.
        contentText.setText(GlobalConfig.lbContent);
        backButton = (Button) viewHolder.getView(ResourceUtil.getId(getViewContext(), "bt_back"));
        backButton.setOnClickListener(this);
        // Kept as a local variable because it is only needed to attach the listener.
        ImageView closeImage = (ImageView) viewHolder.getView(ResourceUtil.getId(getViewContext(), "iv_close"));
        closeImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Two ids lead to the same dismissal. Any other view is ignored.
        if (v.getId() == ResourceUtil.getId(getViewContext(), "bt_back")) {
            dismissDiglogView();
        } else if(v.getId() == ResourceUtil.getId(getViewContext(),"iv_close")){
            dismissDiglogView();
        }
    }
}
