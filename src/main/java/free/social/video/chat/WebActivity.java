package free.social.video.chat;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

/**
 * Shows the URL passed in the intent extra in a WebView, with a progress bar and the page title.
 */
public class WebActivity extends AppCompatActivity {
  public static void start(Context context, String url) {
    Intent intent = new Intent(context, WebActivity.class);
    intent.putExtra("free.social.video.fakechat.url", url);
    // NEW_TASK lets start() be called with a Context that is not an Activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  private void initWebView() {
    try {
      Log.i("TAG", "ProgressBar");
    } catch (Exception e) {
      e.printStackTrace();
    }
    final ProgressBar progressBar = findViewById(R.id.progress_bar);
    WebView webView = findViewById(R.id.webView);
    WebSettings settings = webView.getSettings();
    if (settings != null) {
      settings.setJavaScriptEnabled(true);
      File cacheFile = getCacheDir();
      if (cacheFile != null) {
        String cachePath = cacheFile.getAbsolutePath();
        settings.setAppCachePath(cachePath);
        settings.setAppCacheEnabled(true);
      }
      settings.setDomStorageEnabled(true);
      settings.setDisplayZoomControls(false);
      settings.setBuiltInZoomControls(true);
      settings.setSupportZoom(true);
      settings.setAllowContentAccess(false);
    }
    webView.setWebChromeClient(new WebChromeClient() {
      @Override
      public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // The bar hides only at exactly 100. Any lower value, such as a new load starting at 10,
        // shows it again.
        if (newProgress == 100) {
          progressBar.setVisibility(View.GONE);
        } else {
          progressBar.setVisibility(View.VISIBLE);
          progressBar.setProgress(newProgress);
        }
      }

      @Override
      public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // The page title replaces the activity title.
        setTitle(title);
      }
    });
    webView.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
      }

      @Override
      public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
      }

      @Override
      public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        Toast.makeText(WebActivity.this, "Failed to open web page", Toast.LENGTH_SHORT).show();
      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // http and https links load in this same WebView. Other schemes and empty URLs fall
        // through to the default handling.
        if (!TextUtils.isEmpty(url)) {
          if (url.startsWith("http:") || url.startsWith("https:")) {
            view.loadUrl(url);
            return true;
          }
        }
        return super.shouldOverrideUrlLoading(view, url);
      }
    });
    Intent intent = getIntent();
    // This key must match the one written in start().
    String url = intent.getStringExtra("free.social.video.fakechat.url");
    webView.loadUrl(url);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.view_web);
    Log.i("TAG", "printStackTrace");
    ActionBar actionBar = getSupportActionBar();
    // The up arrow is handled in onOptionsItemSelected by finishing.
    actionBar.setDisplayHomeAsUpEnabled(true);
    // An exception during WebView setup is only logged, and the activity stays open with whatever
    // was already configured.
    try {
      initWebView();
      Log.i("TAG", "printStackTrace");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      finish();
    }
    return super.onOptionsItemSelected(item);
  }
}
