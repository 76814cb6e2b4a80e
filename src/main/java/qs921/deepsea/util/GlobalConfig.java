/*
 * Static settings that any code can change. ColorButton reads buttonColor when it is built, so a
 * change affects only buttons created afterwards.
 */
package qs921.deepsea.util;

/** Settings that the game sets before it opens a dialog. */
public class GlobalConfig {
	public static boolean emailEnabled = true;
	public static int buttonColor = 0xFFD84315;
	public static String qqGroup = "";
	public static String serviceQQ = "";
	public static String serviceWechat = "";
	public static String serviceTime = "";
	public static boolean showLogo = true;
	public static String lbTitle = "";
	public static String lbContent = "";
	public static boolean oneKeyLoginEnabled = true;
}
