/*
 * Customer-service contact card. initView writes GlobalConfig.qqGroup, serviceQQ, serviceWechat
 * and serviceTime into labelled text fields. onClick either closes the dialog or, for the
 * serviceQQ line, opens a chat with that account. No presenter is created, so nothing here talks
 * to a server.
 */
package qs921.deepsea.usercenter.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import qs921.deepsea.base.BaseDialogView;
import qs921.deepsea.base.BasePresenter;
import qs921.deepsea.util.GlobalConfig;
import qs921.deepsea.util.ResourceUtil;
import qs921.deepsea.util.Utils;
import qs921.deepsea.util.ToastUtil;
import qs921.deepsea.util.widget.ColorButton;
import qs921.deepsea.util.widget.ViewHolder;

public class KFServiceView extends BaseDialogView implements View.OnClickListener {


	private TextView qqText;
	private TextView wxText;
	private TextView timeText;
	private ColorButton backButton;
	private TextView qqGroupText;


	public KFServiceView(Context context) {
		super(context, ResourceUtil.getStyleId(context, "nto_sh_dialog"));
	}

	@Override
	protected BasePresenter createPresenter() {
		// Returns null because this dialog makes no server calls, so presenter must not be used
		// anywhere in this class.
		return null;
	}

	@Override
	protected int getLayout() {
		return ResourceUtil.getLayoutId(getViewContext(), "nto_sh_kf_dialog");
	}

	@Override
	protected void initView(ViewHolder viewHolder) {
		// The view id says phone, but this field shows the player group value.
		qqGroupText = (TextView) viewHolder.getView(ResourceUtil.getId(getViewContext(), "tv_kf_phone"));
		qqGroupText.setText("玩家Q 群：" + GlobalConfig.qqGroup);
		qqText = (TextView) viewHolder.getView(ResourceUtil.getId(getViewContext(), "tv_kf_QQ"));
		qqText.setText("客服Q Q：" + GlobalConfig.serviceQQ);
		// Only qqText and backButton get listeners. qqGroupText, wxText and timeText are
		// display-only.
		qqText.setOnClickListener(this);
		wxText = (TextView) viewHolder.getView(ResourceUtil.getId(getViewContext(), "tv_kf_WX"));
		wxText.setText("客服微信：" + GlobalConfig.serviceWechat);
		timeText = (TextView) viewHolder.getView(ResourceUtil.getId(getViewContext(), "tv_kf_time"));
		timeText.setText("服务时间：" + GlobalConfig.serviceTime);
		backButton = (ColorButton) viewHolder.getView(ResourceUtil.getId(getViewContext(), "bt_back"));
		backButton.setOnClickListener(this);
		// setInVisible on iv_logo drops the logo when showLogo is off. Otherwise the layout's own
		// visibility stands.
		if (!GlobalConfig.showLogo) {
			viewHolder.setInVisible(ResourceUtil.getId(getViewContext(), "iv_logo"));
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ResourceUtil.getId(getViewContext(), "bt_back")) {//返回
			dismissDiglogView();
		} else if (v.getId() == ResourceUtil.getId(getViewContext(), "tv_kf_QQ")) {//点击QQ号，启动QQ
			// The app is checked by package name before the intent starts, because with no handler
			// for that URI scheme startActivity would throw ActivityNotFoundException. When the
			// app is missing, a toast explains instead.
			if (Utils.checkApkExist(getViewContext(), "com.tencent.mobileqq")) {
				getViewContext().startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + GlobalConfig.serviceQQ + "&version=1")));
			} else {
				ToastUtil.show(getViewContext(),
						getViewContext().getString(ResourceUtil.getStringId(getViewContext(), "nto_sh_uninstall_qq")));
			}
		}
	}
}
