/*
 * Starts the main activity and lets the main looper run for a second so that layout and posted
 * work finish. It then prints every visible leaf view with its text, enabled state and bounds.
 * Finally it draws the whole window into a bitmap saved as a PNG.
 */
package garnerel.sac.conteo;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The host's part of a start, as the README runs it: creates main, lets it lay out, prints what the
 * first screen shows and saves it as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void launch() throws Exception {
		main activity = Robolectric.buildActivity(main.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		View root = activity.getWindow().getDecorView();
		print(root);
		Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(screen));
		// The path is relative to the working directory, so the target folder must already exist.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Saved target/screen.png (" + root.getWidth() + "x" + root.getHeight() + ")");
	}

	private static void print(View v) {
		// An invisible view hides its whole subtree; leaves of zero width are skipped as not laid
		// out.
		if (v.getVisibility() != View.VISIBLE)
			return;
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i));
		} else if (v.getWidth() > 0) {
			String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
			System.out.println(v.getClass().getSimpleName() + text + (v.isEnabled() ? " enabled" : " disabled") + " at "
					+ v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x" + v.getHeight());
		}
	}
}
