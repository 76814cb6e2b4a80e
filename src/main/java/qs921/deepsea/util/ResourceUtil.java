/*
 * Maps each resource type to Resources.getIdentifier in the context's package, so the app itself
 * must hold resources under these exact names.
 */
package qs921.deepsea.util;

import android.content.Context;

/** Finds resources by name in the context's package. */
public class ResourceUtil {
	public static int getStyleId(Context context, String name) {
		return getIdentifier(context, name, "style");
	}

	public static int getId(Context context, String name) {
		return getIdentifier(context, name, "id");
	}

	public static int getLayoutId(Context context, String name) {
		return getIdentifier(context, name, "layout");
	}

	public static int getStringId(Context context, String name) {
		return getIdentifier(context, name, "string");
	}

	private static int getIdentifier(Context context, String name, String type) {
		// Gives 0 when the name is not found; context.getString(0) then throws
		// Resources.NotFoundException.
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
