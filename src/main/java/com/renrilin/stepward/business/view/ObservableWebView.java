/*
 * Forwards each scroll change of the DWebView to a single optional callback. The callback runs
 * after the superclass has handled the change.
 */
package com.renrilin.stepward.business.view;

import android.content.Context;
import android.util.AttributeSet;

import wendu.dsbridge.DWebView;

public class ObservableWebView extends DWebView {
    /**
     * Only one callback is held; setting a new one replaces the previous one, and setting null
     * turns forwarding off.
     */
    public OnScrollListener scrollCallback;

    public ObservableWebView(Context context) {
        super(context);
    }

    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollCallback != null) {
            // The arguments pass through unchanged: new horizontal and vertical scroll positions
            // first, then the old ones.
            scrollCallback.onScroll(l, t, oldl, oldt);
        }
    }

    public interface OnScrollListener {
        void onScroll(int l, int t, int oldl, int oldt);
    }

    public void setOnScrollChangedCallback(OnScrollListener callback) {
        this.scrollCallback = callback;
    }

    public OnScrollListener getOnScrollChangedCallback() {
        return scrollCallback;
    }
}
