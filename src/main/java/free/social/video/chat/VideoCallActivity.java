package free.social.video.chat;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.source.AdManager;
import com.android.source.core.AbstractInterstitialAdapter;
import com.android.source.cache.AdListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a front camera preview while CallService runs. Both buttons stop the service and leave
 * through an ad listener.
 */
public class VideoCallActivity extends AppCompatActivity {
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

  public static class CallCameraCallback implements SurfaceHolder.Callback {
    private final VideoCallActivity activity;

    public CallCameraCallback(VideoCallActivity activity) {
      this.activity = activity;
    }

    /**
     * Front sensor at 270 with ROTATION_90 gives (270 + 90) % 360 = 0, then (360 - 0) % 360 = 0.
     * Back sensor at 90 with ROTATION_0 gives 90.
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
    surfaceHolder.addCallback(new CallCameraCallback(this));
    surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_video_call);
    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
    // CallService is stopped by either button and again in onDestroy. A second stopService on a
    // stopped service just returns false.
    startService(new Intent(this, CallService.class));
    surfaceView = findViewById(R.id.call_surface);
    findViewById(R.id.decline).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The service is stopped right away, while the screen finishes only after the ad closes.
        AdManager.getInstance().attachActivityWithListener(VideoCallActivity.this, new AdListener() {
          @Override
          public void onAdClosed(AbstractInterstitialAdapter adapter) {
            finish();
          }
        });
        stopService(new Intent(VideoCallActivity.this, CallService.class));
      }
    });
    findViewById(R.id.accept).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The service is stopped first, and VideoActivity opens only once the ad closes.
        stopService(new Intent(VideoCallActivity.this, CallService.class));
        AdManager.getInstance().requestAdWithCallback(new AdListener() {
          @Override
          public void onAdClosed(AbstractInterstitialAdapter adapter) {
            startActivity(new Intent(VideoCallActivity.this, VideoActivity.class));
            finish();
          }
        });
      }
    });
    // 273 is the request code matched in onRequestPermissionsResult.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !checkPermissions(permissions, this)) {
      ActivityCompat.requestPermissions(this, permissions, 273);
    } else {
      initSurface();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    stopService(new Intent(this, CallService.class));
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
