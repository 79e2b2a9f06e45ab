// Stand-in for the unserved fir SDK (im.fir.sdk), written from the app's calls only. The real SDK
// reports crashes and offers updates through a remote service; this one only logs what it is given.
package im.fir.sdk;

import android.content.Context;
import android.util.Log;

public final class FIR {
	private FIR() {
	}

	public static void init(Context context) {
		Log.i("FIR", "init (stand-in, nothing is reported)");
	}

	public static void addCustomizeValue(String key, String value) {
		Log.i("FIR", key + "=" + value);
	}
}
