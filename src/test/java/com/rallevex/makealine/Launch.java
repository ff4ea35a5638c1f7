package com.rallevex.makealine;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: opens the activity named by -Dactivity (A1Activity or Ac2Activity) from the
 * manifest's launcher entries, as Android's launcher would, and saves a screenshot of its window
 * under target/. Run: mvn -q test -Dtest=Launch -Dactivity=A1Activity
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

	/** The launcher entry of this app whose class name ends with the given name. */
	static Intent launcherIntent(String activity) {
		Application app = RuntimeEnvironment.getApplication();
		// An action, category and package filter lists this app's entries the way a launcher does.
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(app.getPackageName());
		for (ResolveInfo info : app.getPackageManager().queryIntentActivities(main, 0)) {
			// The leading dot keeps a name from matching the tail of a longer class name. The
			// first match wins.
			if (info.activityInfo.name.endsWith("." + activity)) {
				return new Intent(main).setClassName(app, info.activityInfo.name);
			}
		}
		// Null means the manifest has no such launcher entry, and start() then fails its assert.
		return null;
	}

	@Test
	public void start() throws Exception {
		String name = System.getProperty("activity", "A1Activity");
		Intent intent = launcherIntent(name);
		assertNotNull("no launcher entry for " + name, intent);
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		// This runs pending main-thread tasks so the window is complete before capture.
		ShadowLooper.idleMainLooper();
		View window = activity.getWindow().getDecorView();
		// createBitmap throws if the decor view has zero width or height.
		Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(shot));
		// The target folder must already exist, or FileOutputStream throws.
		File file = new File("target", name + ".png").getAbsoluteFile();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality argument has no effect.
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: " + file);
	}
}
