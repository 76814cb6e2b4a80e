/*
 * Runs the bind and cancellation dialogs against the test account server. Each test checks the
 * toast for each reply code, whether the dialog closes, and what the server then stores.
 */
package qs921.deepsea.usercenter.dialog;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.widget.TextView;

import org.junit.Test;

import qs921.deepsea.DialogTestBase;

public class AccountDialogsTest extends DialogTestBase {
	@Test
	public void bandEmailStoresEmail() throws Exception {
		Dialog dialog = open(BandEmailView.class);
		assertEquals("a", text(dialog, "usercenter_account_edit"));
		type(dialog, "band_edit", "a@y.com");
		assertEquals(string("nto_shsdk_band_email_success"), commit(dialog));
		assertFalse(dialog.isShowing());
		assertEquals("a@y.com", server.accounts.get("a").email);
	}

	@Test
	public void bandPhoneStoresPhone() throws Exception {
		Dialog dialog = open(BandPhoneView.class);
		assertEquals(string("nto_shsdk_phone_input"), ((TextView) view(dialog, "band_edit")).getHint());
		type(dialog, "band_edit", "13900000000");
		assertEquals(string("nto_shsdk_band_phone_success"), commit(dialog));
		assertFalse(dialog.isShowing());
		assertEquals("13900000000", server.accounts.get("a").phone);
	}

	@Test
	public void bandCodes() throws Exception {
		Dialog dialog = open(BandEmailView.class);
		// band_edit is still empty, so the first commit is expected to give the parameter error.
		assertEquals(string("nto_shsdk_http_param_error"), commit(dialog));
		type(dialog, "usercenter_account_edit", "b");
		type(dialog, "band_edit", "b@y.com");
		assertEquals(string("nto_shsdk_user_not_exist"), commit(dialog));
		assertTrue(dialog.isShowing());
	}

	@Test
	public void cancellationRemovesAccount() throws Exception {
		Dialog dialog = open(CancellationAccountCheckView.class);
		assertEquals("a", text(dialog, "usercenter_account_edit"));
		view(dialog, "nto_cancellation_term").performClick();
		// The terms dialog opens on top; the check dialog keeps showing and is used below.
		assertTrue(latest() instanceof CancellationTermView);
		type(dialog, "password", "p1");
		// Success shows no toast, so commit returns null once the dialog closes.
		assertNull(commit(dialog));
		assertTrue(latest() instanceof CancellationResultView);
		assertTrue(text(latest(), "nto_cancellation_hint").contains("a"));
		assertFalse(dialog.isShowing());
		assertFalse(server.accounts.containsKey("a"));
	}

	@Test
	public void cancellationCodes() throws Exception {
		Dialog dialog = open(CancellationAccountCheckView.class);
		String[][] cases = {{"a", "bad", "nto_shsdk_input_wrong_pwd"}, {"a", "", "nto_shsdk_http_param_error"}, {"b", "p1", "nto_shsdk_user_not_exist"}};
		// One dialog serves every case because each failure keeps it open, and the account must
		// survive all three.
		for (String[] c : cases) {
			type(dialog, "usercenter_account_edit", c[0]);
			type(dialog, "password", c[1]);
			assertEquals(string(c[2]), commit(dialog));
			assertTrue(dialog.isShowing());
		}
		assertTrue(server.accounts.containsKey("a"));
	}
}
