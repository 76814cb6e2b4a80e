/*
 * Application subclass that adds nothing to android.app.Application.
 */
package qs921.third.base;

import android.app.Application;

public class BaseApplication extends Application {
}
