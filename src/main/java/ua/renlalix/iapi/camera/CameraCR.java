/*
 * Runs a full-screen camera preview with one button. onCreate opens the camera, and
 * surfaceCreated, called once the surface exists, attaches the preview to it. A click takes one
 * JPEG and passes its bytes to the CameraUtils instance before the activity finishes. onPause
 * releases the camera and onResume opens it again.
 */
package ua.renlalix.iapi.camera;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import ua.renlalix.iapi.texts.TransF;

/**
 * Camera screen started by CameraUtils.runCameraActivity: shows the preview, takes a JPEG picture
 * on "Make a photo" and hands it to CameraUtils, then closes.
 */
public class CameraCR extends Activity implements SurfaceHolder.Callback {

	private Camera camera;
	private SurfaceHolder holder;
	private Button shoot;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FrameLayout root = new FrameLayout(this);
		SurfaceView preview = new SurfaceView(this);
		// The surface callbacks come only after onCreate returns, so the camera opened below is
		// already set when surfaceCreated uses it.
		preview.getHolder().addCallback(this);
		root.addView(preview);
		shoot = new Button(this);
		shoot.setText(new TransF(this).getS("Make a photo"));
		shoot.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Disabling the button blocks a second takePicture while the first is still
				// running.
				v.setEnabled(false);
				camera.takePicture(null, null, new Camera.PictureCallback() {
					@Override
					public void onPictureTaken(byte[] data, Camera cam) {
						// The third callback of takePicture receives the JPEG data.
						CameraUtils.getInstance(CameraCR.this).setPicture(data);
						finish();
					}
				});
			}
		});
		root.addView(shoot, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
		setContentView(root);
		// onResume, which runs right after onCreate, finds the camera non-null and does not open
		// it again.
		camera = Camera.open();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// the camera is let go in onPause: take it again, with the preview and the button
		if (camera == null) {
			camera = Camera.open();
			shoot.setEnabled(true);
			// holder is non-null only while the surface still exists. If the surface is gone, the
			// callback will call surfaceCreated again when it returns.
			if (holder != null)
				surfaceCreated(holder);
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		this.holder = holder;
		try {
			camera.setPreviewDisplay(holder);
			camera.startPreview();
		} catch (Exception ex) {
			ex.printStackTrace(System.err);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		this.holder = null;
		if (camera != null)
			camera.stopPreview();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Setting camera to null after release is what makes onResume open it again.
		camera.release();
		camera = null;
	}
}
