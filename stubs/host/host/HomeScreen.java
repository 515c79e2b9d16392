/*
 * Host part for android.appwidget.AppWidgetManager, as the home screen hosts the app's widgets:
 * Robolectric's shadow has no partial update, so partiallyUpdateAppWidget applies its changes to
 * the shown views, while a full update replaces them (AppHost sets that mode, as a launcher does).
 */
package host;

import android.appwidget.AppWidgetManager;
import android.widget.RemoteViews;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

@Implements(AppWidgetManager.class)
public class HomeScreen extends ShadowAppWidgetManager {

	@Implementation
	protected void partiallyUpdateAppWidget(int appWidgetId, RemoteViews views) {
		boolean recreate = getAlwaysRecreateViewsDuringUpdate();
		setAlwaysRecreateViewsDuringUpdate(false);
		updateAppWidget(appWidgetId, views);
		setAlwaysRecreateViewsDuringUpdate(recreate);
	}
}
