/*
 * Finds plugins by loading every class listed in the app's own APK dex file and instantiating each
 * concrete class that directly implements Plugin. One instance is kept per activity, and its
 * plugin list is built on the first getPlugins call and then cached.
 */
package ua.renlalix.iapi;

import android.app.Activity;

import dalvik.system.DexFile;
import dalvik.system.PathClassLoader;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

public final class PluginFactory {
	private static Activity act;

	private static PluginFactory instance;

	private List<Plugin> plugins;

	private PluginFactory(Activity act) {
		PluginFactory.act = act;
	}

	public synchronized static PluginFactory getInstance(Activity act) {
		// A different activity replaces the instance, so the plugin list is rebuilt for it.
		if (instance == null || PluginFactory.act != act)
			instance = new PluginFactory(act);
		return instance;
	}

	public final List<Plugin> getPlugins() {
		if (plugins == null)
			plugins = createPluginList();
		return plugins;
	}

	private List<Plugin> createPluginList() {
		List<Plugin> result = new ArrayList<Plugin>();
		DexFile dexFile = null;
		try {
			String apkName = act.getApplicationInfo().sourceDir;
			dexFile = new DexFile(apkName);
			PathClassLoader classLoader = new PathClassLoader(apkName, act
					.getApplication().getClassLoader());
			Enumeration<String> entries = dexFile.entries();
			while (entries.hasMoreElements()) {
				String entry = entries.nextElement();
				Class<?> entryClass = null;
				// Load failures are caught for each class separately, so one bad entry does not
				// stop the scan.
				try {
					entryClass = classLoader.loadClass(entry);
				} catch (Throwable ex) {
					ex.printStackTrace(System.err);
				}
				if (entryClass == null || entryClass.isAnnotation()
						|| entryClass.isArray() || entryClass.isEnum()
						|| entryClass.isInterface())
					continue;

				Class<?>[] interfaces = entryClass.getInterfaces();
				boolean isPlugin = false;
				// Only directly declared interfaces count, so a subclass of a plugin class that
				// does not list Plugin itself is skipped.
				for (Class iface : interfaces)
					if (iface == Plugin.class) {
						isPlugin = true;
						break;
					}
				if (isPlugin) {
					// Needs a public no-argument constructor; an exception here ends the whole
					// scan, and only the plugins found before it are returned.
					Plugin plugin = (Plugin) entryClass.newInstance();
					result.add(plugin);
				}

			}
		} catch (Exception ex) {
			ex.printStackTrace(System.err);
		} finally {
			if (dexFile != null) {
				try {
					dexFile.close();
				} catch (Exception ex) {
					ex.printStackTrace(System.err);
				}
			}
		}
		return result;
	}

}
