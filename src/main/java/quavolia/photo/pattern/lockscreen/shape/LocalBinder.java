package quavolia.photo.pattern.lockscreen.shape;

import android.os.Binder;

public class LocalBinder extends Binder {
	final U host;

	public LocalBinder(U host) {
		this.host = host;
	}

	public U getService() {
		return host;
	}
}
