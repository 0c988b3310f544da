// Stand-in for the camera barcode scanner, a device: a plain view that says so. It starts and
// stops, raising its scanner_started and scanner_stopped events, and never reads a code.
package zxscanwrapper;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import anywheresoftware.b4a.objects.ViewWrapper;

public class zxScanWrapper extends ViewWrapper<TextView> {
	private boolean running;

	@Override
	protected TextView create(Context context) {
		TextView tv = new TextView(context);
		tv.setGravity(Gravity.CENTER);
		tv.setText("Sin cámara: el lector no está disponible");
		return tv;
	}

	/** No camera, so no overlay to show. */
	public void setHudVisible(boolean visible) {
	}

	/** No camera, so no scan sound. */
	public void setPlaySound(boolean play) {
	}

	/** Nothing is ever read. */
	public String getScanResult() {
		return "";
	}

	public void startScanner() {
		running = true;
		ba.raiseEventFromUI(getObject(), eventName + "_scanner_started");
	}

	public void stopScanner() {
		if (running)
			ba.raiseEventFromUI(getObject(), eventName + "_scanner_stopped");
		running = false;
	}
}
