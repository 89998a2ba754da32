/*
 * Runnable that, when run, writes a freshly formatted time into the adapter's clock text.
 */
package quavolia.photo.pattern.lockscreen.shape;

class TimeUpdater implements Runnable {
	
	 final SlidePagerAdapter adapter ;
	 TimeUpdater(final SlidePagerAdapter adapter){
		  this.adapter = adapter;
	  }
		@Override
		public void run() {
			adapter.timingText.setText(adapter.formatTime());
			
		
		}
		
	};
