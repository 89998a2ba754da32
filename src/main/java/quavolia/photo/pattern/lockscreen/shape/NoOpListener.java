/*
 * OnActionListener holding an A10 reference; its onAction does nothing when the action fires.
 */
package quavolia.photo.pattern.lockscreen.shape;

import mom.dad.lock.screen.view.OnActionListener;

class NoOpListener implements OnActionListener {
	final A10 host;

	NoOpListener(A10 host) {
		this.host = host;
	}

	@Override
	public void onAction() {
	}
}
