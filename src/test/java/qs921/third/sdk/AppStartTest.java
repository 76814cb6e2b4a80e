/*
 * Checks which application the test manifest starts and the one-key-login flag its init leaves.
 * This is tested both when Android starts QiSuApplication and when a game forwards
 * attachBaseContext and onCreate to the shared instance. The last test gives onCreate an
 * Application whose context serves system assets instead of the app's, and expects the flag to be
 * off. @After sets the flag back because GlobalConfig is static.
 */
package qs921.third.sdk;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import qs921.deepsea.util.GlobalConfig;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
	@After
	public void restore() {
		GlobalConfig.oneKeyLoginEnabled = true;
	}

	@Test
	public void manifestStartsQiSuApplication() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof QiSuApplication);
		assertTrue(GlobalConfig.oneKeyLoginEnabled);
	}

	@Test
	public void delegateStartRunsTheSameInit() {
		Application game = RuntimeEnvironment.getApplication();
		QiSuApplication app = QiSuApplication.getInstance();
		// The game's own Application and base context are forwarded, so the instance must report
		// the game's package name.
		app.attachBaseContext(game, game.getBaseContext());
		app.onCreate(game);
		assertEquals(game.getPackageName(), app.getPackageName());
		assertTrue(GlobalConfig.oneKeyLoginEnabled);
	}

	@Test
	public void initWithoutAppIdTurnsOneKeyLoginOff() {
		Context noParamCnf = new ContextWrapper(RuntimeEnvironment.getApplication()) {
			@Override
			public AssetManager getAssets() {
				return Resources.getSystem().getAssets();
			}
		};
		QiSuApplication.getInstance().onCreate(new Application() {
			@Override
			public Context getApplicationContext() {
				return noParamCnf;
			}
		});
		assertFalse(GlobalConfig.oneKeyLoginEnabled);
	}
}
