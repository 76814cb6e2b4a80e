/*
 * Robolectric base for the dialog tests. Each test gets a fresh Activity, an AccountServer at the
 * SERVER_URL from param.cnf holding one seeded account, and a saved username. Helpers find views
 * by resource name through ResourceUtil. commit waits for replies, which come from a background
 * thread and are posted to the main looper.
 */
package qs921.deepsea;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import qs921.deepsea.manager.DialogManager;
import qs921.deepsea.util.GlobalConfig;
import qs921.deepsea.util.ResourceUtil;
import qs921.deepsea.util.Utils;
import server.AccountServer;

/** The game's Activity, the account server holding a / p1 / a@x.com / 13800000000, "a" saved as username. */
@RunWith(RobolectricTestRunner.class)
public abstract class DialogTestBase {
	protected Activity activity;
	protected AccountServer server;

	@Before
	public void setUp() throws Exception {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		server = AccountServer.start(Utils.getParamCnfValuebyKey(activity, "param.cnf", "SERVER_URL"));
		// Clearing first means every test sees only the seeded account, whatever earlier tests
		// changed.
		server.accounts.clear();
		server.add("a", "p1", "a@x.com", "13800000000");
		activity.getSharedPreferences("deepsea_self", Context.MODE_PRIVATE).edit().putString("username", "a").commit();
		// Only these two flags are reset; other GlobalConfig fields keep whatever earlier tests
		// set.
		GlobalConfig.emailEnabled = true;
		GlobalConfig.showLogo = true;
	}

	protected Dialog open(Class<? extends Dialog> dialogClass) {
		DialogManager.getInstance().startDialogView(activity, dialogClass);
		return latest();
	}

	protected Dialog latest() {
		return ShadowDialog.getLatestDialog();
	}

	protected View view(Dialog dialog, String id) {
		return dialog.findViewById(ResourceUtil.getId(activity, id));
	}

	protected String text(Dialog dialog, String id) {
		return ((TextView) view(dialog, id)).getText().toString();
	}

	/**
	 * Sets the text directly, with no key events.
	 */
	protected void type(Dialog dialog, String id, String text) {
		((TextView) view(dialog, id)).setText(text);
	}

	protected String string(String name) {
		return activity.getString(ResourceUtil.getStringId(activity, name));
	}

	/** Clicks commit, waits for the reply to toast or close the dialog, and returns the toast. */
	protected String commit(Dialog dialog) throws InterruptedException {
		int toasts = ShadowToast.shownToastCount();
		view(dialog, "usercenter_commit").performClick();
		// Polls up to 500 times at 10 ms, about 5 seconds, until a new toast appears or the dialog
		// closes. Each idle runs the reply that BasePresenter posted to the main looper.
		for (int i = 0; i < 500 && ShadowToast.shownToastCount() == toasts && dialog.isShowing(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// null means no new toast appeared, as when a successful cancellation closes the dialog
		// without one.
		return ShadowToast.shownToastCount() == toasts ? null : ShadowToast.getTextOfLatestToast();
	}
}
