/*
 * Manages ten photo slots, each showing a stored photo cut into the mask shape chosen in the
 * "MyPref" preferences. A slot listener can start the gallery picker with request code 1;
 * onActivityResult copies the chosen image into tempPhotoFile, reloads it downsampled through
 * loadBitmap, and places it in the static AppConfig.wallpaperThumb1. showPreviewDialog then shows
 * that bitmap in a full-screen dialog whose save button gets a SavePhotoListener. The listener
 * classes receive this activity and call back into its methods. State shared with other code lives
 * in SharedPreferences (keys "photo0" to "photo9", "MaskingType_Fill", "MaskingType_UnFill") and
 * in AppConfig static fields, including the display size set in onCreate.
 */
package quavolia.photo.pattern.lockscreen.shape;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PhotoPickerActivity extends Activity {

	/**
	 * Set in onCreate: ChoiceTwo on Froyo and later, ChoiceOne on older releases.
	 */
	private ChoiceBase bitmapHelper = null;

	/**
	 * Upper bound in pixels on the longer side that loadBitmap tries to keep; it picks a
	 * power-of-two sample size from it.
	 */
	final int maxDimension = 1024;

	RelativeLayout clearPhotoLayout;
	ImageView selectedView;
	Dialog dialog;

	/**
	 * Drawable resource ids read again on each applyMask call: the fill image is used as the alpha
	 * mask and the unfill image as the view background.
	 */
	private int maskFillRes;
	private int maskUnfillRes;

	private AdView bannerAd;
	private AdView dialogAd;

	/** File where a picked photo is stored temporarily */
	private File tempPhotoFile;

	Typeface typeface;

	private ImageView maskTypeView1;
	private ImageView maskTypeView2;
	private ImageView maskTypeView3;
	private ImageView maskTypeView4;
	private ImageView maskTypeView5;
	private ImageView maskTypeView6;
	private ImageView maskTypeView7;
	private ImageView maskTypeView8;

	private ContentResolver contentResolver;
	/**
	 * Slots are bound to preference keys "photo1" to "photo9" and then "photo0", in that order, in
	 * onCreate.
	 */
	ImageView photoSlot1, photoSlot2, photoSlot3, photoSlot4, photoSlot5,
			photoSlot6, photoSlot7, photoSlot8, photoSlot9, photoSlot0;
	SharedPreferences prefs;
	String encodedPhoto, photoName;
	/**
	 * Reused in onCreate to hold each slot's stored string in turn before it is decoded.
	 */
	String currentPhotoKey;
	boolean pendingFlag;

	public PhotoPickerActivity() {
		super();
	}

	/**
	 * An unmeasured view (height 0 or less) is measured with UNSPECIFIED specs and laid out at the
	 * origin at its natural size; a measured view is drawn at its current size.
	 * Bitmap.createBitmap throws IllegalArgumentException if either size comes out as 0.
	 */
	public static Bitmap captureViewBitmap(View v) {
		Bitmap b1 = null;
		if (v.getMeasuredHeight() <= 0) {
			v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
					View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

			b1 = Bitmap.createBitmap(v.getMeasuredWidth(),
					v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(b1);
			v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
			v.draw(c);
		} else {
			b1 = Bitmap.createBitmap(v.getWidth(), v.getHeight(),
					Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(b1);
			// The view is laid out again at its current bounds, so its position is unchanged
			// before it is drawn.
			v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
			v.draw(c);
		}
		return b1;
	}

	/**
	 * Decodes in two passes: the first reads only the bounds, the second decodes with a sample
	 * size. It returns null on FileNotFoundException or IOException, and decodeStream also returns
	 * null for data it cannot decode.
	 */
	private Bitmap loadBitmap(String path) {
		// Decode image size
		final Uri imgUri = fileToUri(path);

		try {
			InputStream input = contentResolver.openInputStream(imgUri);
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(input, null, options);
			input.close();

			// Examine image dimensions and downsize if necessary
			int scale = 1;
			if (options.outHeight > maxDimension
					|| options.outWidth > maxDimension) {
				// Example: a 3000x2000 image gives 1024/3000 ≈ 0.341, and log(0.341)/log(0.5) ≈
				// 1.55, which rounds to 2, so scale is 4 and the decode is about 750x500. Rounding
				// can keep the full size: at 1400 the ratio is ≈ 0.45, which rounds to 0, so scale
				// stays 1.
				scale = (int) Math.pow(2, Math.round(Math
						.log(maxDimension
								/ (double) Math.max(options.outHeight,
										options.outWidth))
						/ Math.log(0.5)));
			}

			BitmapFactory.Options o2 = new BitmapFactory.Options();
			o2.inSampleSize = scale;
			// The stream is opened again because the bounds-only pass has already read the first
			// one.
			input = contentResolver.openInputStream(imgUri);
			Bitmap bitmap = BitmapFactory.decodeStream(input, null, o2);
			input.close();
			return bitmap;
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
		}
		return null;
	}

	/**
	 * Copies in 1024-byte chunks until read returns -1; neither stream is closed here, so the
	 * caller stays responsible for both.
	 */
	public static void copyStream(InputStream input, OutputStream output)
			throws IOException {
		byte[] buffer = new byte[1024];
		int bytesRead;
		while ((bytesRead = input.read(buffer)) != -1) {
			output.write(buffer, 0, bytesRead);
		}
	}

	private Uri fileToUri(String path) {
		return Uri.fromFile(new File(path));
	}

	/**
	 * Request code 1 is handled by case 1 of onActivityResult, which copies the picked content
	 * into tempPhotoFile.
	 */
	final void launchPicker() {
		Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
		photoPickerIntent.setType("image/*");
		startActivityForResult(photoPickerIntent, 1);
	}

	/**
	 * Full-screen and not closed by outside touches; each button gets a listener holding this
	 * activity and the dialog.
	 */
	private void showPermissionDialog() {

		Dialog dialog = new Dialog(PhotoPickerActivity.this,
				android.R.style.Theme_Black_NoTitleBar_Fullscreen);

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog.setContentView(R.layout.permission_dialog);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setCanceledOnTouchOutside(false);

		final Button btn_later = (Button) dialog.findViewById(R.id.btn_later);

		final Button btn_letdothis = (Button) dialog
				.findViewById(R.id.btn_letdothis);

		btn_later.setOnClickListener(new DismissDialogListener(this, dialog));

		btn_letdothis.setOnClickListener(new LetDoThisClickListener(this,
				dialog));

		dialog.show();
	}

	/**
	 * 
	 * @param b
	 *            the bitmap to be scaled
	 * @param w
	 *            the new width of the bitmap
	 * @param h
	 *            the new height of the bitmap
	 * @return the scaled bitmap
	 */
	public Bitmap scaleBitmap(Bitmap b, int w, int h) {
		// Scale factors are target size over current size on each axis, so the aspect ratio is not
		// preserved. The input bitmap is recycled, so callers must not draw it after this call.
		int width = b.getWidth();
		int height = b.getHeight();
		float scaleW = ((float) w) / width;
		float scaleH = ((float) h) / height;

		Matrix matrix = new Matrix();
		matrix.postScale(scaleW, scaleH);
		Bitmap b2 = Bitmap.createBitmap(b, 0, 0, width, height, matrix, false);
		b.recycle();
		return b2;
	}

	/**
	 * The dialog is kept in a field so onDestroy can dismiss it; it cannot be cancelled with back
	 * or by outside touches and closes only through its own controls.
	 */
	public void showPreviewDialog() {

		dialog = new Dialog(PhotoPickerActivity.this,
				android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(R.layout.dialog_1);
		RelativeLayout previewLayout = (RelativeLayout) dialog.findViewById(R.id.rel1);

		final Button saveButton = (Button) dialog
				.findViewById(R.id.for_save_view);

		TextView txt_title = (TextView) dialog
				.findViewById(R.id.title_screen_dialog);

		TextView txthint = (TextView) dialog.findViewById(R.id.txthint);
		txt_title.setTypeface(typeface);
		txthint.setTypeface(typeface);
		saveButton.setTypeface(typeface);
		dialogAd = (AdView) dialog.findViewById(R.id.banner);

		AdRequest adRequest2 = new AdRequest.Builder().addTestDevice(
				AdRequest.DEVICE_ID_EMULATOR).build();

		dialogAd.loadAd(adRequest2);

		ImageView previewImage = (ImageView) dialog.findViewById(R.id.km2);
		previewImage.setOnTouchListener(new com.thuytrinh.android.collageviews.a());
		// Shows the bitmap that onActivityResult stored in AppConfig.wallpaperThumb1 just before
		// calling this method.
		previewImage.setImageBitmap(AppConfig.wallpaperThumb1);

		// The save listener receives the dialog's rel1 layout along with the activity.
		saveButton.setOnClickListener(new SavePhotoListener(
				PhotoPickerActivity.this, previewLayout));
		dialog.show();

	}

	/**
	 * Cuts the photo into the selected mask shape and shows it in the view.
	 */
	public void applyMask(final ImageView imageView, Bitmap photo) {

		// With no decoded photo, the R.drawable.trans resource is masked instead, so the slot
		// still gets a bitmap of the mask's size.
		if (photo == null) {
			photo = BitmapFactory.decodeResource(getResources(),
					R.drawable.trans);
		}

		prefs = getApplicationContext().getSharedPreferences("MyPref",
				MODE_PRIVATE);
		// Without a stored choice, the first mask type (img_pic_type1 and img_pic1) is used.
		maskFillRes = prefs.getInt("MaskingType_Fill",
				R.drawable.img_pic_type1);
		maskUnfillRes = prefs.getInt("MaskingType_UnFill",
				R.drawable.img_pic1);
		Bitmap mask = BitmapFactory.decodeResource(getResources(), maskFillRes);
		// The photo is stretched to exactly the mask's pixel size, ignoring aspect ratio, so the
		// two layers line up pixel for pixel.
		Bitmap scaledPhoto = Bitmap.createScaledBitmap(photo,
				mask.getWidth(), mask.getHeight(), false);
		Bitmap result = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas mCanvas = new Canvas(result);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// DST_IN keeps the photo already on the canvas only where the mask has alpha, scaled by
		// that alpha. The photo must be drawn before the mask; in the other order the mask would
		// be drawn onto an empty bitmap and nothing would show.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
		mCanvas.drawBitmap(scaledPhoto, 0, 0, null);
		mCanvas.drawBitmap(mask, 0, 0, paint);
		paint.setXfermode(null);

		imageView.setImageBitmap(result);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		// The unfill drawable sits behind the masked bitmap as the view's background.
		imageView.setBackgroundResource(maskUnfillRes);
	}

	@SuppressLint("NewApi")
	public boolean ensureStoragePermission() {
		boolean granted;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
				granted = true;
			} else {
				ActivityCompat.requestPermissions(PhotoPickerActivity.this,
						new String[] { Manifest.permission.READ_EXTERNAL_STORAGE },
						1);
				granted = false;
			}

		} else {
			granted = true;
		}

		return granted;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results other than RESULT_OK, such as a cancelled pick, skip every case below.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 1:
				try {
					// try-with-resources closes both streams even if the copy fails; a null data
					// intent throws inside the outer try and ends in the error toast.
					try (InputStream inputStream = PhotoPickerActivity.this
							.getContentResolver().openInputStream(
									data.getData());
					FileOutputStream fileOutputStream = new FileOutputStream(
							tempPhotoFile)) {
						copyStream(inputStream, fileOutputStream);
					}
					AppConfig.wallpaperThumb1 = loadBitmap(tempPhotoFile
							.getPath());
					if (AppConfig.wallpaperThumb1 != null) {
						showPreviewDialog();

					} else {
						Toast.makeText(PhotoPickerActivity.this,
								"Somthing wrong", Toast.LENGTH_LONG).show();

					}

				} catch (Exception e) {
					Toast.makeText(PhotoPickerActivity.this,
							"Somthing wrong", Toast.LENGTH_LONG).show();
				}

				break;
			case 2:
				// Case 2 does not copy anything and reads whatever tempPhotoFile already holds.
				AppConfig.wallpaperThumb1 = loadBitmap(tempPhotoFile.getPath());

				if (AppConfig.wallpaperThumb1 != null) {
					showPreviewDialog();

				} else {
					Toast.makeText(PhotoPickerActivity.this,
							"Somthing wrong", Toast.LENGTH_LONG).show();

				}

				break;
			case 3:
				BitmapFactory.decodeFile(tempPhotoFile.getPath());

				break;
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	@SuppressLint("NewApi")
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set_photo);
		if (WallpaperApp.isNetworkAvailable(getApplicationContext())) {
			bannerAd = (AdView) findViewById(R.id.banner);

			AdRequest adRequest = new AdRequest.Builder().addTestDevice(
					AdRequest.DEVICE_ID_EMULATOR).build();

			bannerAd.loadAd(adRequest);
		} else {
			bannerAd = (AdView) findViewById(R.id.banner);
			bannerAd.setVisibility(View.GONE);
		}

		typeface = Typeface.createFromAsset(getAssets(), "mypassion.otf");
		TextView title = (TextView) findViewById(R.id.title_screen);
		TextView txt_clear_photo = (TextView) findViewById(R.id.txt_clear_photo);
		title.setTypeface(typeface);
		txt_clear_photo.setTypeface(typeface);
		Display display = getWindowManager().getDefaultDisplay();
		Point outSize = new Point();

		display.getSize(outSize);
		// Display size is stored in AppConfig statics for use outside this method.
		AppConfig.displayWidth = outSize.x;
		AppConfig.displayHeight = outSize.y;

		prefs = getApplicationContext().getSharedPreferences("MyPref",
				MODE_PRIVATE);

		// The temp file goes to external storage when it is mounted and to the app's private files
		// directory otherwise, with the same name in both.
		if (Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState())) {
			tempPhotoFile = new File(Environment
					.getExternalStorageDirectory(), "temp_photo.jpg");
		} else {
			tempPhotoFile = new File(getFilesDir(), "temp_photo.jpg");
		}

		contentResolver = getContentResolver();

		bitmapHelper = new ChoiceOne();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
			bitmapHelper = new ChoiceTwo();
		} else {
			bitmapHelper = new ChoiceOne();
		}

		photoSlot1 = (ImageView) findViewById(R.id.photo1);
		photoSlot2 = (ImageView) findViewById(R.id.photo2);
		photoSlot3 = (ImageView) findViewById(R.id.photo3);
		photoSlot4 = (ImageView) findViewById(R.id.photo4);
		photoSlot5 = (ImageView) findViewById(R.id.photo5);
		photoSlot6 = (ImageView) findViewById(R.id.photo6);
		photoSlot7 = (ImageView) findViewById(R.id.photo7);
		photoSlot8 = (ImageView) findViewById(R.id.photo8);
		photoSlot9 = (ImageView) findViewById(R.id.photo9);
		photoSlot0 = (ImageView) findViewById(R.id.photo0);

		maskTypeView1 = (ImageView) findViewById(R.id.img_pic_type1);
		maskTypeView2 = (ImageView) findViewById(R.id.img_pic_type2);
		maskTypeView3 = (ImageView) findViewById(R.id.img_pic_type3);
		maskTypeView4 = (ImageView) findViewById(R.id.img_pic_type4);
		maskTypeView5 = (ImageView) findViewById(R.id.img_pic_type5);
		maskTypeView6 = (ImageView) findViewById(R.id.img_pic_type6);
		maskTypeView7 = (ImageView) findViewById(R.id.img_pic_type7);
		maskTypeView8 = (ImageView) findViewById(R.id.img_pic_type8);

		// A missing key yields "1", which goes to AppConfig.decodeBitmap; a null result is handled
		// by applyMask's fallback.
		currentPhotoKey = prefs.getString("photo1", "1").toString();
		applyMask(photoSlot1, AppConfig.decodeBitmap(currentPhotoKey));

		currentPhotoKey = prefs.getString("photo2", "1").toString();
		applyMask(photoSlot2, AppConfig.decodeBitmap(currentPhotoKey));

		currentPhotoKey = prefs.getString("photo3", "1").toString();
		applyMask(photoSlot3, AppConfig.decodeBitmap(currentPhotoKey));

		currentPhotoKey = prefs.getString("photo4", "1").toString();
		applyMask(photoSlot4, AppConfig.decodeBitmap(currentPhotoKey));

		currentPhotoKey = prefs.getString("photo5", "1").toString();
		applyMask(photoSlot5, AppConfig.decodeBitmap(currentPhotoKey));

		currentPhotoKey = prefs.getString("photo6", "1").toString();
		applyMask(photoSlot6, AppConfig.decodeBitmap(currentPhotoKey));

		currentPhotoKey = prefs.getString("photo7", "1").toString();
		applyMask(photoSlot7, AppConfig.decodeBitmap(currentPhotoKey));

		currentPhotoKey = prefs.getString("photo8", "1").toString();
		applyMask(photoSlot8, AppConfig.decodeBitmap(currentPhotoKey));

		currentPhotoKey = prefs.getString("photo9", "1").toString();
		applyMask(photoSlot9, AppConfig.decodeBitmap(currentPhotoKey));

		currentPhotoKey = prefs.getString("photo0", "1").toString();
		applyMask(photoSlot0, AppConfig.decodeBitmap(currentPhotoKey));

		// Each of the eight mask-type views gets its own listener class, built with this activity.
		maskTypeView1.setOnClickListener(
				new ThemeType1Listener(PhotoPickerActivity.this));

		maskTypeView2.setOnClickListener(
				new ThemeType2Listener(PhotoPickerActivity.this));

		maskTypeView3.setOnClickListener(
				new ThemeType3Listener(PhotoPickerActivity.this));

		maskTypeView4.setOnClickListener(
				new ThemeType4Listener(PhotoPickerActivity.this));

		maskTypeView5.setOnClickListener(
				new ThemeType5Listener(PhotoPickerActivity.this));

		maskTypeView6.setOnClickListener(
				new ThemeType6Listener(PhotoPickerActivity.this));

		maskTypeView7.setOnClickListener(
				new ThemeType7Listener(PhotoPickerActivity.this));

		maskTypeView8.setOnClickListener(
				new ThemeType8Listener(PhotoPickerActivity.this));

		// Each slot has its own listener class, so each one can act on its own slot and preference
		// key.
		photoSlot1.setOnClickListener(new PickPhoto1Listener(
				PhotoPickerActivity.this));

		photoSlot2.setOnClickListener(new PickPhoto2Listener(
				PhotoPickerActivity.this));

		photoSlot3.setOnClickListener(new PickPhoto3Listener(
				PhotoPickerActivity.this));

		photoSlot4.setOnClickListener(new PickPhoto4Listener(
				PhotoPickerActivity.this));

		photoSlot5.setOnClickListener(new PickPhoto5Listener(
				PhotoPickerActivity.this));

		photoSlot6.setOnClickListener(new PickPhoto6Listener(
				PhotoPickerActivity.this));

		photoSlot7.setOnClickListener(new PickPhoto7Listener(
				PhotoPickerActivity.this));

		photoSlot8.setOnClickListener(new PickPhoto8Listener(
				PhotoPickerActivity.this));

		photoSlot9.setOnClickListener(new PickPhoto9Listener(
				PhotoPickerActivity.this));

		photoSlot0.setOnClickListener(new PickPhoto0Listener(
				PhotoPickerActivity.this));

		clearPhotoLayout = (RelativeLayout) findViewById(R.id.rel_clear_photo);
		// The clear-photo row gets a ResetPhotosListener built with this activity.
		clearPhotoLayout.setOnClickListener(new ResetPhotosListener(
				PhotoPickerActivity.this));
	}

	@Override
	public void onDestroy() {
		if (bannerAd != null) {
			bannerAd.destroy();
		}

		// dialogAd stays null until the preview dialog has been shown once, so it is checked
		// separately from the banner.
		if (dialogAd != null) {
			dialogAd.destroy();
		}
		// Dismissing the dialog before the activity goes away stops Android from reporting a
		// leaked window.
		if (dialog != null) {
			dialog.dismiss();
		}

		super.onDestroy();
	}

	@Override
	public void onPause() {
		if (bannerAd != null) {
			bannerAd.pause();
		}

		if (dialogAd != null) {
			dialogAd.pause();
		}
		// Sets the exit animation: this screen holds while the next fades in.
		overridePendingTransition(R.anim.hold, android.R.anim.fade_out);
		super.onPause();
	}

	@SuppressLint("NewApi")
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		// Only a denial is handled. It shows the dialog explaining the permission. An interrupted
		// request answers with no results.
		if (grantResults.length > 0 && PackageManager.PERMISSION_GRANTED != grantResults[0]) {
			showPermissionDialog();
		}
	}

	@Override
	public void onResume() {

		super.onResume();
		if (bannerAd != null) {
			bannerAd.resume();
		}

		// The dialog's ad is resumed only if a preview dialog has created it.
		if (dialogAd != null) {
			dialogAd.resume();
		}
	}
}
