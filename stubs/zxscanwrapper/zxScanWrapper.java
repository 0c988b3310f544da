// Stand-in for the camera barcode scanner, a device: a plain view that says so. It starts and
// stops, raising its scanner_started and scanner_stopped events, and never reads a code.
package zxscanwrapper;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import anywheresoftware.b4a.objects.ViewWrapper;

public class zxScanWrapper extends ViewWrapper<TextView> {
	private boolean hudVisible, playSound, running;
	private String scanResult = "";

	@Override
	protected TextView create(Context context) {
		TextView tv = new TextView(context);
		tv.setGravity(Gravity.CENTER);
		tv.setText("Sin cámara: el lector no está disponible");
		return tv;
	}

	public void setHudVisible(boolean visible) {
		hudVisible = visible;
	}

	public void setPlaySound(boolean play) {
		playSound = play;
	}

	public String getScanResult() {
		return scanResult;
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
