/*
 * Opens the notice dialogs with chosen GlobalConfig values and checks their texts, buttons and
 * ways to close. Robolectric shadows stand in for the package manager, started activities and
 * WebView loads.
 */
package qs921.deepsea.usercenter.dialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import qs921.deepsea.DialogTestBase;
import qs921.deepsea.manager.DialogManager;
import qs921.deepsea.util.GlobalConfig;

public class NoticeDialogsTest extends DialogTestBase {
	@Test
	public void kfServiceShowsContactsAndOpensQQ() {
		// setUp does not reset these fields, so the values stay for later tests.
		GlobalConfig.qqGroup = "111";
		GlobalConfig.serviceQQ = "222";
		GlobalConfig.serviceWechat = "wx3";
		GlobalConfig.serviceTime = "9-18";
		Dialog dialog = open(KFServiceView.class);
		assertEquals("玩家Q 群：111", text(dialog, "tv_kf_phone"));
		assertEquals("客服微信：wx3", text(dialog, "tv_kf_WX"));
		assertEquals("服务时间：9-18", text(dialog, "tv_kf_time"));
		view(dialog, "tv_kf_QQ").performClick();
		// With no QQ package installed the click only shows a toast. After com.tencent.mobileqq is
		// installed in the shadow package manager, the same click starts an activity whose URI
		// carries serviceQQ 222.
		assertEquals(string("nto_sh_uninstall_qq"), ShadowToast.getTextOfLatestToast());
		PackageInfo qq = new PackageInfo();
		qq.packageName = "com.tencent.mobileqq";
		shadowOf(activity.getPackageManager()).installPackage(qq);
		view(dialog, "tv_kf_QQ").performClick();
		assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=222&version=1", shadowOf(activity).getNextStartedActivity().getDataString());
		assertEquals(View.VISIBLE, view(dialog, "iv_logo").getVisibility());
		view(dialog, "bt_back").performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void lbContentShowsGiftAndCloses() {
		GlobalConfig.lbTitle = "title";
		GlobalConfig.lbContent = "content";
		// A fresh dialog is opened for each close control, since each click dismisses it.
		for (String close : new String[] {"bt_back", "iv_close"}) {
			Dialog dialog = open(LbContentView.class);
			assertEquals("title", text(dialog, "tv_lb_title"));
			assertEquals("content", text(dialog, "tv_lb_content"));
			view(dialog, close).performClick();
			assertFalse(dialog.isShowing());
		}
	}

	@Test
	public void pwdErrorOpensFindPwdAndHidesLogo() {
		// setUp turns showLogo back on, so this false holds only for this test.
		GlobalConfig.showLogo = false;
		Dialog dialog = open(PwdErrorView.class);
		assertEquals(View.INVISIBLE, view(dialog, "iv_logo").getVisibility());
		view(dialog, "find_pwd_confirm_btn").performClick();
		assertTrue(latest() instanceof FindPwdView);
		view(dialog, "find_pwd_cancel_btn").performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void cancellationTermLoadsAndCloses() {
		for (String close : new String[] {"usercener_back", "confirm_cancellation"}) {
			Dialog dialog = open(CancellationTermView.class);
			assertEquals("https://sdk.example/clause/logout.html", shadowOf((WebView) view(dialog, "nto_sh_term")).getLastLoadedUrl());
			view(dialog, close).performClick();
			assertFalse(dialog.isShowing());
		}
	}

	@Test
	public void cancellationResultShowsBundleResult() {
		Bundle bundle = new Bundle();
		bundle.putString("result", "done");
		// Uses the Bundle overload, so the dialog is built with its (Context, Bundle) constructor
		// and shows result.
		DialogManager.getInstance().startDialogView(activity, CancellationResultView.class, bundle);
		Dialog dialog = latest();
		assertEquals("done", text(dialog, "nto_cancellation_hint"));
		view(dialog, "confirm_cancellation").performClick();
		assertFalse(dialog.isShowing());
	}
}
