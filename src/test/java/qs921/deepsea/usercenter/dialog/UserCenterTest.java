/*
 * Runs FindPwdView and ModifyPwdView against the test account server. The tests check the toast
 * for each reply code, closing on success, where a new password is stored, and the tabs that open
 * other dialogs.
 */
package qs921.deepsea.usercenter.dialog;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;

import org.junit.Test;

import qs921.deepsea.DialogTestBase;
import qs921.deepsea.util.GlobalConfig;
import qs921.deepsea.util.LocalDbHelper;

public class UserCenterTest extends DialogTestBase {
	@Test
	public void findPwdByEmailTellsAndCloses() throws Exception {
		Dialog dialog = open(FindPwdView.class);
		assertEquals("a", text(dialog, "usercenter_account_edit"));
		type(dialog, "confirm_pwd_edit", "a@x.com");
		assertEquals(string("nto_shsdk_find_pwd_mail"), commit(dialog));
		assertFalse(dialog.isShowing());
	}

	@Test
	public void findPwdCodes() throws Exception {
		Dialog dialog = open(FindPwdView.class);
		// Order matters: the first four cases fail and keep the dialog open, which is checked at
		// the top of each pass. The phone case succeeds last and closes it.
		String[][] cases = {{"a", "b@x.com", "nto_shsdk_find_pwd_email_error"}, {"a", "139", "nto_shsdk_find_pwd_phone_error"},
				{"a", "", "nto_shsdk_find_pwd_param_error"}, {"b", "a@x.com", "nto_shsdk_find_pwd_fail"},
				{"a", "13800000000", "nto_shsdk_find_pwd_phone"}};
		for (String[] c : cases) {
			assertTrue(dialog.isShowing());
			type(dialog, "usercenter_account_edit", c[0]);
			type(dialog, "confirm_pwd_edit", c[1]);
			// c[1] labels the assertion, so a failure names the value that was typed.
			assertEquals(c[1], string(c[2]), commit(dialog));
		}
		assertFalse(dialog.isShowing());
	}

	@Test
	public void findPwdWithoutEmailSpeaksOfPhone() {
		GlobalConfig.emailEnabled = false;
		Dialog dialog = open(FindPwdView.class);
		assertEquals(string("nto_shsdk_phone"), text(dialog, "tv_phone_text"));
		assertEquals(string("nto_sh_tip_find_pwd_tip"), text(dialog, "tv_findpwd_tip"));
	}

	@Test
	public void modifyPwdStoresNewPassword() throws Exception {
		LocalDbHelper db = new LocalDbHelper(activity);
		// Seeds a local row for account a with old password p1, which a successful change is
		// expected to rewrite to p2.
		db.getWritableDatabase().execSQL("insert into user values (?, ?, ?)", new Object[] {"a", "p1", "0"});
		Dialog dialog = open(ModifyPwdView.class);
		type(dialog, "password", "p1");
		type(dialog, "new_pwd_edit", "p2");
		type(dialog, "confirm_pwd_edit", "p2");
		assertEquals(string("nto_shsdk_modify_pwd_success"), commit(dialog));
		assertFalse(dialog.isShowing());
		// The new password must reach three places: the deepsea_self preferences, the local user
		// table and the server.
		assertEquals("p2", activity.getSharedPreferences("deepsea_self", Context.MODE_PRIVATE).getString("password", null));
		try (Cursor row = db.getReadableDatabase().rawQuery("select pwd from user where name = ?", new String[] {"a"})) {
			assertTrue(row.moveToFirst());
			assertEquals("p2", row.getString(0));
		}
		assertEquals("p2", server.accounts.get("a").password);
	}

	@Test
	public void modifyPwdCodes() throws Exception {
		Dialog dialog = open(ModifyPwdView.class);
		// Each row holds account, old password, confirmation and expected toast. The new password
		// is always p2, so p3 tests a confirmation that does not match.
		String[][] cases = {{"a", "bad", "p2", "nto_shsdk_input_wrong_pwd"}, {"a", "p1", "p3", "nto_shsdk_http_param_error"},
				{"b", "p1", "p2", "nto_shsdk_modify_pwd_fail"}};
		for (String[] c : cases) {
			type(dialog, "usercenter_account_edit", c[0]);
			type(dialog, "password", c[1]);
			type(dialog, "new_pwd_edit", "p2");
			type(dialog, "confirm_pwd_edit", c[2]);
			assertEquals(string(c[3]), commit(dialog));
			assertTrue(dialog.isShowing());
		}
		// No failed case may change the server password.
		assertEquals("p1", server.accounts.get("a").password);
	}

	@Test
	public void tabsOpenTheirDialogs() {
		// Each row holds source dialog, tab id and the dialog expected to open; the source must
		// close.
		Object[][] tabs = {{FindPwdView.class, "modify_pwd", ModifyPwdView.class}, {ModifyPwdView.class, "find_pwd", FindPwdView.class},
				{FindPwdView.class, "band_email", BandEmailView.class}, {ModifyPwdView.class, "band_phone", BandPhoneView.class},
				{FindPwdView.class, "cancellation", CancellationAccountCheckView.class}, {ModifyPwdView.class, "cancellation", CancellationAccountCheckView.class}};
		for (Object[] tab : tabs) {
			@SuppressWarnings("unchecked") Dialog dialog = open((Class<Dialog>) tab[0]);
			view(dialog, (String) tab[1]).performClick();
			assertEquals(tab[2], latest().getClass());
			assertFalse(dialog.isShowing());
		}
		// With email off, band_email shows a toast instead of opening BandEmailView. setUp turns
		// the flag back on for later tests.
		GlobalConfig.emailEnabled = false;
		for (Class<? extends Dialog> user : java.util.List.of(FindPwdView.class, ModifyPwdView.class)) {
			Dialog dialog = open(user);
			view(dialog, "band_email").performClick();
			assertEquals(string("nto_sh_unopened_tip"), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
			assertTrue(dialog.isShowing());
			view(dialog, "usercener_back").performClick();
			assertFalse(dialog.isShowing());
		}
	}
}
