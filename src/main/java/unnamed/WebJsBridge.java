package unnamed;

import android.content.Context;
import android.webkit.WebView;

/** The object that the welfare page's web view offers to page scripts. */
public class WebJsBridge {
    public Context context;
    public WebView webView;

    public WebJsBridge(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
    }

    /** Drops the context and web view, so that the bridge keeps neither alive. */
    public void release() {
        context = null;
        webView = null;
    }
}
