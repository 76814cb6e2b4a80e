/*
 * The same bind dialog as BandEmailView with kind phone, so it posts to band_phone and uses the
 * phone strings.
 */
package qs921.deepsea.usercenter.dialog;

import android.content.Context;

public class BandPhoneView extends BandEmailView {
	public BandPhoneView(Context context) {
		super(context, "phone");
	}
}
