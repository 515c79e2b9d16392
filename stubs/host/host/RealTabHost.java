/*
 * Host part for android.widget.TabHost and its TabSpec: Robolectric's own shadows of them only
 * record the tab specs (they build no tab indicators or contents and look the tab widget up in
 * the activity), so these shadows take their place and let the framework's code run as on a
 * device.
 */
package host;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

	@Implements(TabHost.TabSpec.class)
	public static class Spec {
	}
}
