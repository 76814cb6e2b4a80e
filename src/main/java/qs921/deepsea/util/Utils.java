/*
 * Static lookups through a Context: preference strings, whether a package is installed, and values
 * from asset config files.
 */
package qs921.deepsea.util;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class Utils {
	public static String getSharedPreferences(Context context, String file, String key) {
		// A missing key gives an empty string, not null.
		return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, "");
	}

	public static boolean checkApkExist(Context context, String packageName) {
		try {
			context.getPackageManager().getApplicationInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/** The value of key in an assets file of key=value lines; null when the file or key is missing. */
	public static String getParamCnfValuebyKey(Context context, String file, String key) {
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(file), "UTF-8"))) {
			for (String line; (line = reader.readLine()) != null; ) {
				// The first matching line wins, and the match must start the line exactly.
				// SERVER_URL = x or an indented line does not match, while SERVER_URL=abc followed
				// by spaces gives abc after trim.
				if (line.startsWith(key + "=")) {
					return line.substring(key.length() + 1).trim();
				}
			}
		} catch (IOException e) {
			return null;
		}
		return null;
	}
}
