/*
 * Opens ModifyPwdView as a game would and prints the application class, the one-key-login flag and
 * every text in the dialog. It asserts nothing.
 */
package qs921.deepsea;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

import qs921.deepsea.usercenter.dialog.ModifyPwdView;
import qs921.deepsea.util.GlobalConfig;

/** The game's part: the app has started, the game opens the user centre. Run: mvn -q test -Dtest=UserCenterExample */
public class UserCenterExample extends DialogTestBase {
	@Test
	public void openUserCenter() {
		Dialog dialog = open(ModifyPwdView.class);
		System.out.println(activity.getApplication().getClass().getSimpleName() + " oneKeyLoginEnabled=" + GlobalConfig.oneKeyLoginEnabled);
		print(dialog.findViewById(android.R.id.content));
	}

	private static void print(View view) {
		// TextView is checked first, so buttons and edit fields, which extend it, are printed
		// rather than searched. An empty text prints the hint in brackets.
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			System.out.println(text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]");
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
