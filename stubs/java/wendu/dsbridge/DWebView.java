package wendu.dsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Small working replacement for the JS-bridge WebView library (not served here): a WebView with
 * JavaScript on whose addJavascriptInterface(Object) registers the object for page scripts, under
 * its class's simple name.
 */
public class DWebView extends WebView {

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        getSettings().setJavaScriptEnabled(true);
    }

    @SuppressLint("JavascriptInterface")
    public void addJavascriptInterface(Object object) {
        addJavascriptInterface(object, object.getClass().getSimpleName());
    }
}
