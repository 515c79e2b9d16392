/*
 * Host stand-in (Robolectric shadow) for dalvik.system.DexFile: Robolectric runs the app from
 * compiled classes, not from a dex, so opening the "dex" does nothing and its class list is the
 * list of the app's compiled classes (target/classes, or the directory in -Dapp.classes).
 */
package host;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.ClassName;

@Implements(className = "dalvik.system.DexFile", isInAndroidSdk = false)
public class ShadowDexFile {

	@Implementation
	protected void __constructor__(String fileName, ClassLoader loader,
			@ClassName("[Ldalvik.system.DexPathList$Element;") Object elements) {
	}

	@Implementation
	protected static String[] getClassNameList(Object cookie) {
		File root = new File(System.getProperty("app.classes", "target/classes"));
		List<String> names = new ArrayList<String>();
		collect(root, "", names);
		return names.toArray(new String[names.size()]);
	}

	private static void collect(File dir, String prefix, List<String> names) {
		File[] files = dir.listFiles();
		if (files == null)
			return;
		for (File f : files) {
			if (f.isDirectory())
				collect(f, prefix + f.getName() + ".", names);
			else if (f.getName().endsWith(".class"))
				names.add(prefix + f.getName().substring(0, f.getName().length() - 6));
		}
	}
}
