package ua.renlalix.maps;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.ZoomControls;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import host.AppHost;
import ua.renlalix.Ui;
import ua.renlalix.ap24old.UI.LoginWindow;
import ua.renlalix.iapi.connects.IapiConnector;
import ua.renlalix.maps.ui.MainWindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ua.renlalix.Ui.click;

/** The map of branches and ATMs, opened from the login menu: city, points, filter, back. */
@RunWith(RobolectricTestRunner.class)
public class MapTest {

	private Activity open() {
		Ui.startedOnNewPhone();
		click("Map of branches and ATMs");
		Activity map = Ui.startRequested();
		Ui.shown(MainWindow.class);
		return map;
	}

	/** Zooms out with the map's zoom control, which loads the points of the now visible span. */
	private static void zoomOut(Activity map) {
		ZoomControls zc = Ui.views(Ui.root(), ZoomControls.class).get(0);
		View out = zc.findViewById(map.getResources().getIdentifier("zoomOut", "id", "android"));
		out.performClick();
		AppHost.settle();
	}

	/** The names the map draws by its points. */
	private static List<String> drawn() {
		final List<String> names = new ArrayList<String>();
		MapPointsActivity.mapView.draw(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				names.add(text);
			}
		});
		return names;
	}

	@Test
	public void cityShowsItsPointsFilteredByType() {
		Activity map = open();
		Ui.type(0, "KYIV");
		click("OK");
		zoomOut(map);
		assertEquals(Arrays.asList("Khreshchatyk 22", "ATM, Khreshchatyk 24", "ATM, Globus mall, level 1", "Round the clock",
				"Shop of network Bonus+"), drawn());
		// the ATM filter also keeps the partners' ATMs
		shadowOf(map).clickMenuItem(2);
		click("Bankomats");
		assertEquals(Arrays.asList("ATM, Khreshchatyk 24", "ATM, Globus mall, level 1"), drawn());
		Ui.back();
		Ui.shown(LoginWindow.class);
		assertTrue(map.isFinishing());
	}

	/** Only the exact city name moves the map; an unreachable server is reported. */
	@Test
	public void wrongCityStaysAndLostServerIsReported() {
		Activity map = open();
		Ui.type(0, "Kyiv");
		click("OK");
		zoomOut(map);
		assertEquals(Arrays.asList(), drawn());
		IapiConnector.API_URL = "http://127.0.0.1:9/iapi";
		zoomOut(map);
		assertEquals("Unable to connect to the server. Check the connection settings.", ShadowToast.getTextOfLatestToast());
	}
}
