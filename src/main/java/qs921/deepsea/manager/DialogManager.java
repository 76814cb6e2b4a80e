/*
 * Opens a dialog by class through reflection, picking the constructor by whether a Bundle is
 * given, and shows it at once.
 */
package qs921.deepsea.manager;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

public class DialogManager {
	private static final DialogManager instance = new DialogManager();

	public static DialogManager getInstance() {
		return instance;
	}

	public void startDialogView(Context context, Class<? extends Dialog> dialogClass) {
		startDialogView(context, dialogClass, null);
	}

	/** With a bundle, the dialog is built through its (Context, Bundle) constructor. */
	public void startDialogView(Context context, Class<? extends Dialog> dialogClass, Bundle bundle) {
		try {
			// getConstructor finds public constructors only, so a missing one or a constructor
			// that throws comes out as IllegalStateException.
			Dialog dialog = bundle == null ? dialogClass.getConstructor(Context.class).newInstance(context)
					: dialogClass.getConstructor(Context.class, Bundle.class).newInstance(context, bundle);
			dialog.show();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
