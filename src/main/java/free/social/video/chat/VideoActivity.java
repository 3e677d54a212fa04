package free.social.video.chat;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.source.AdManager;
import com.android.source.core.AbstractInterstitialAdapter;
import com.android.source.cache.AdListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays one of three bundled videos over a front camera preview. Which clip plays depends on a
 * stored counter.
 */
public class VideoActivity extends AppCompatActivity {
  private VideoView videoView;
  private SurfaceView surfaceView;
  private Camera camera;
  private boolean previewing;
  private SurfaceHolder surfaceHolder;
  private int cameraId;

  private String[] permissions = {
      Manifest.permission.CAMERA
  };

  /**
   * Opens the first front-facing camera that opens and stores its index in cameraId. Returns null
   * when there is no front camera or Camera.open throws for each.
   */
  private Camera findFrontCamera() {
    Camera cam = null;
    Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
    for (int i = 0, count = Camera.getNumberOfCameras(); i < count && cam == null; i++) {
      Camera.getCameraInfo(i, cameraInfo);
      if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
        try {
          // Allow null camera.
          cam = Camera.open(i);
        } catch (RuntimeException e) {
          // Try the next front camera.
        }
        cameraId = i;
      }
    }
    return cam;
  }

  /**
   * Opens the camera when the surface appears, restarts the preview on every size change, and
   * releases the camera when the surface goes away.
   */
  public static class CameraCallback implements SurfaceHolder.Callback {
    private final VideoActivity activity;

    public CameraCallback(VideoActivity activity) {
      this.activity = activity;
    }

    /**
     * Maps display rotation to preview rotation. Front sensor at 270 with ROTATION_0 gives (270 +
     * 0) % 360 = 270, then (360 - 270) % 360 = 90. Back sensor at 90 with ROTATION_90 gives (90 -
     * 90 + 360) % 360 = 0.
     */
    private void setCameraOrientation(Activity activity, int cameraId, Camera camera) {
      Camera.CameraInfo cci = new Camera.CameraInfo();
      Camera.getCameraInfo(cameraId, cci);
      int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
      int degrees = 0;
      switch (rotation) {
        case Surface.ROTATION_0:
          degrees = 0;
          break;
        case Surface.ROTATION_90:
          degrees = 90;
          break;
        case Surface.ROTATION_180:
          degrees = 180;
          break;
        case Surface.ROTATION_270:
          degrees = 270;
          break;
      }

      int result;
      if (cci.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
        result = (cci.orientation + degrees) % 360;
        result = (360 - result) % 360; // compensate the mirror
      } else { // back-facing
        result = (cci.orientation - degrees + 360) % 360;
      }
      camera.setDisplayOrientation(result);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
      // The running preview is stopped before setPreviewDisplay is pointed at the resized surface.
      if (activity.previewing) {
        activity.camera.stopPreview();
        activity.previewing = false;
      }

      // With no camera open this throws and is only logged, so previewing stays false.
      try {
        activity.camera.setPreviewDisplay(holder);
        activity.camera.startPreview();
        activity.previewing = true;
        setCameraOrientation(activity, activity.cameraId, activity.camera);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
      activity.camera = activity.findFrontCamera();
      try {
        if (activity.camera != null) {
          // Only probes auto-focus support; the result is not used.
          Camera.Parameters parameters = activity.camera.getParameters();
          parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO);
        }
      } catch (Exception e) {
      }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
      // Clearing previewing here lets the next surfaceChanged skip stopPreview on a released
      // camera.
      if (activity.camera != null) {
        activity.camera.stopPreview();
        activity.camera.release();
        activity.camera = null;
        activity.previewing = false;
      }
    }
  }

  /**
   * Registers the camera callback. It is reached only when the CAMERA permission is held or the
   * API is below 23.
   */
  public void initSurface() {
    surfaceHolder = surfaceView.getHolder();
    surfaceHolder.addCallback(new CameraCallback(this));
    surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    // Places the preview surface above the window's other content, including the video.
    surfaceView.setZOrderOnTop(true);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_video);
    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
    surfaceView = findViewById(R.id.video_surface);
    // Below API 23 permissions are granted at install time, so the surface is set up directly.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !checkPermissions(permissions, this)) {
      // 273 is the request code matched in onRequestPermissionsResult.
      ActivityCompat.requestPermissions(this, permissions, 273);
    } else {
      initSurface();
    }
    videoView = findViewById(R.id.videoView);
    videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
      @Override
      public boolean onError(MediaPlayer mp, int what, int extra) {
        finish();
        return true;
      }
    });

    videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
      @Override
      public void onCompletion(MediaPlayer mp) {
        finish();
      }
    });
    findViewById(R.id.hang_up).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        videoView.pause();
        AdManager.getInstance().requestAdWithCallback(new AdListener() {
          @Override
          public void onAdClosed(AbstractInterstitialAdapter adapter) {
            finish();
          }
        });
      }
    });
    StringBuilder uri = new StringBuilder();
    uri.append("android.resource://").append(getPackageName()).append("/");
    // Counter 0 picks the first case, 1 the second, and anything else the default. For example,
    // counter 7 gives 7 % 3 = 1.
    switch (ExitAppActivity.getCounter(this) % 3) {
      case 0:
        uri.append(R.raw.content2);
        break;
      case 1:
        uri.append(R.raw.content4);
        break;
      default:
        uri.append(R.raw.content3);
    }
    videoView.setVideoURI(Uri.parse(uri.toString()));
    // The video never starts by itself. It starts in onAdClosed of the listener registered 2000 ms
    // after onCreate.
    videoView.postDelayed(new Runnable() {
      @Override
      public void run() {
        AdManager.getInstance().requestAdWithCallback(new AdListener() {
          @Override
          public void onAdClosed(AbstractInterstitialAdapter adapter) {
            videoView.start();
          }
        });
      }
    }, 2000);
    // Updated after the clip is chosen, so this visit's choice uses the old value.
    ExitAppActivity.updateCounter(this);
  }

  /**
   * Back is ignored. The screen ends on completion, on a playback error, or through the clickable
   * view's ad listener.
   */
  @Override
  public void onBackPressed() {}

  @Override
  protected void onDestroy() {
    AdManager.getInstance().requestAd();
    super.onDestroy();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    switch (requestCode) {
      case 273:
        // Only a single granted result counts. A cancelled request returns an empty array and
        // shows the toast.
        if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          initSurface();
        } else {
          Toast.makeText(this, "Cannot open camera", Toast.LENGTH_SHORT).show();
        }
        break;
    }
  }

  /**
   * True when every listed permission is held. Always true below API 23.
   */
  public boolean checkPermissions(String[] permissions, Activity context) {
    List<String> deniedPermissions = new ArrayList<>();
    boolean granted = true;
    for (String n : permissions) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(context, n)
          != PackageManager.PERMISSION_GRANTED) {
        deniedPermissions.add(n);
      }
    }
    if (deniedPermissions.size() > 0) {
      granted = false;
    }
    return granted;
  }
}
