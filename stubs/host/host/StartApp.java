/*
 * The start command (see README): runs the app under Robolectric in place of a device, with the
 * servers' replacements up; lets start-up run, prints the texts of the window then shown and saves
 * a picture of it to target/start.png. -Dimei=... starts it as another phone.
 */
package host;

import android.app.Activity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		AppHost.prepare(System.getProperty("imei", AppHost.NEW_DEVICE));
		Activity act = AppHost.start().get();
		System.out.println("=== Window shown ===\n" + AppHost.texts(act.getWindow().getDecorView()) + "===");
		File png = new File("target/start.png");
		AppHost.savePng(act, png);
		System.out.println("Picture: " + png.getAbsolutePath());
	}
}
