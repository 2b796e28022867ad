/*
 * Loads one Baidu express feed ad through BaiduNativeManager, renders it, and later attaches its
 * view to a shared container. requestAd starts an asynchronous load, and onNativeLoad keeps the
 * first ExpressResponse in expressResponse, sets the eCPM when bidding, installs an interaction
 * listener and calls render(). A successful render is what finally reports the ad as loaded
 * through onAdLoaded, after which showAd can add the view. Every failure path (no ad, native
 * failure, empty list, render failure) stores a message through setErrorMessage and then calls
 * onLoadFailed. The static helpers take the instance as a parameter and read or write its fields
 * for the anonymous listener classes.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * Loader for one feed slot: the base class supplies tag, adId, interactionListener, request
 * building, eCPM and failure reporting, and this class adapts Baidu's express callbacks onto them.
 */
public class BaiduExpressFeedAd extends BaseAdLoader {

    /**
     * Created once in the constructor and reused by every requestAd call, so repeated loads share
     * the same manager and ad id.
     */
    public final BaiduNativeManager nativeManager;
    /**
     * Null until onNativeLoad receives a non-empty list, and replaced on each later successful
     * load. notifyBiddingFailed, onAdExposed and showAd check it for null first; getRawAd does
     * not.
     */
    public ExpressResponse expressResponse;

    public BaiduExpressFeedAd(final Context context, final AdRequestContext requestContext,
                       final PositionConfigBean.PositionConfigItem item,
                       final AdInteractionListener interactionListener,
                       final AdCallbackHolder callbackHolder, final String positionId) {
        super(context, requestContext, item, interactionListener, callbackHolder, positionId);
        // adId is an inherited field read after super(...) has returned, so the manager receives
        // whatever value the base constructor leaves in it.
        this.nativeManager = new BaiduNativeManager(context, adId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long methodStartMs = System.currentTimeMillis();
        // Always reports FEED, whatever style type the loaded response turns out to have.
        AdSourceType adSourceType = AdSourceType.FEED;
        long methodEndMs = System.currentTimeMillis();
        if (methodEndMs - methodStartMs > 1705643997877L) {
             System.out.println(methodEndMs - methodStartMs + "");
        }
        return adSourceType;
    }

    @Override
    public boolean isAdReady() {
        long methodStartMs = System.currentTimeMillis();
        // Readiness comes entirely from the base class; this override does not look at
        // expressResponse or isAdAvailable.
        boolean ready = super.isAdReady();
        long methodEndMs = System.currentTimeMillis();
        if (methodEndMs - methodStartMs > 1705643997877L) {
             System.out.println(methodEndMs - methodStartMs + "");
        }
        return ready;
    }

    @Override
    public void notifyBiddingFailed(AdLoader winner) {
        long methodStartMs = System.currentTimeMillis();
        // The base class handles the loss first; the SDK is told only if a response was actually
        // loaded, so a loader that never received an ad reports nothing to Baidu.
        super.notifyBiddingFailed(winner);

        if (expressResponse != null) {
            final String bid = getBidId();
            final HashMap<String, Object> map = buildFailParams(winner);
            // Logs source type, ad id, bid id and the failure parameters before they are passed to
            // biddingFail, so the log shows exactly what the SDK received.
            AdLogger.logInfo(tag, StringDecoder.decode("") + getAdSourceConfig().getSourceType()
                    + StringDecoder.decode("") + adId + StringDecoder.decode("")
                    + bid + StringDecoder.decode("") + map.toString());
            // Uses the same bid id and map that were just logged, which keeps the log entry and
            // the SDK report consistent.
            expressResponse.biddingFail(bid, map);
        }
        long methodEndMs = System.currentTimeMillis();
        if (methodEndMs - methodStartMs > 1705643997877L) {
             System.out.println(methodEndMs - methodStartMs + "");
        }
    }

    @Override
    public void requestAd() {
        long methodStartMs = System.currentTimeMillis();
        // Request parameters come from the base-class builder, so any per-slot request settings
        // must be configured there.
        RequestParameters parameters = getRequestBuilder().build();
        // The load is asynchronous: this method returns at once, and every outcome arrives through
        // one of the listener callbacks below.
        nativeManager.loadExpressAd(parameters,
                new BaiduNativeManager.ExpressAdListener() {
            @Override
            public void onLpClosed() {
                long methodStartMs = System.currentTimeMillis();
                // Closing the landing page is only logged; it changes no state and fires no
                // callback.
                AdLogger.log(getLpClosedTag(BaiduExpressFeedAd.this),
                        StringDecoder.decode(""));
                long methodEndMs = System.currentTimeMillis();
                if (methodEndMs - methodStartMs > 1705643997877L) {
                     System.out.println(methodEndMs - methodStartMs + "");
                }
            }

            @Override
            public void onNativeFail(int code, String message) {
                long methodStartMs = System.currentTimeMillis();
                // The error text is the numeric code joined to the SDK message, so a code of 0
                // with an empty message still yields a non-empty string.
                final String msg = code + StringDecoder.decode("") + message;
                AdLogger.logDebug(getNativeFailTag(BaiduExpressFeedAd.this), StringDecoder.decode("") + msg);
                // The message is stored before onLoadFailed runs, so the failure handling can read
                // it.
                setNativeFailMessage(BaiduExpressFeedAd.this, msg);
                notifyNativeFailed(BaiduExpressFeedAd.this);
                long methodEndMs = System.currentTimeMillis();
                if (methodEndMs - methodStartMs > 1705643997877L) {
                     System.out.println(methodEndMs - methodStartMs + "");
                }
            }

            @Override
            public void onNativeLoad(List<ExpressResponse> list) {
                long methodStartMs = System.currentTimeMillis();
                AdLogger.log(getLoadSuccessTag(BaiduExpressFeedAd.this), StringDecoder.decode(""));
                // A null or empty list is treated as an empty load; when several responses arrive,
                // only the first is kept and the rest are ignored.
                if (list != null && list.size() != 0) {
                    setExpressResponse(BaiduExpressFeedAd.this, list.get(0));
                    // The eCPM is set only in bidding mode; otherwise the response's ECPM level is
                    // not converted here, although it is still reported on exposure.
                    if (isBidding()) {
                        final double ecpmValue =
                                BaiduExpressFeedAd.this.convertEcpm(getExpressResponse(BaiduExpressFeedAd.this).getECPMLevel());
                        setEcpmValue(BaiduExpressFeedAd.this, ecpmValue);
                    }

                    // The listener is attached before render() is called, because the render
                    // outcome arrives through this listener and a result reported before
                    // attachment would be lost.
                    getExpressResponse(BaiduExpressFeedAd.this).setInteractionListener(
                            new ExpressResponse.ExpressInteractionListener() {
                        @Override
                        public void onAdClick() {
                            long methodStartMs = System.currentTimeMillis();
                            AdLogger.logDebug(getAdClickTag(BaiduExpressFeedAd.this), StringDecoder.decode(""));
                            // The null check and the call go through different helpers, but both
                            // return the same interactionListener field, so the check covers the
                            // call.
                            if (getClickListener(BaiduExpressFeedAd.this) != null) {
                                getClickCallback(BaiduExpressFeedAd.this).onAdClicked();
                            }
                            long methodEndMs = System.currentTimeMillis();
                            if (methodEndMs - methodStartMs > 1705643997877L) {
                                 System.out.println(methodEndMs - methodStartMs + "");
                            }
                        }

                        @Override
                        public void onAdExposed() {
                            long methodStartMs = System.currentTimeMillis();
                            AdLogger.logDebug(getAdExposeTag(BaiduExpressFeedAd.this), StringDecoder.decode(""));
                            // As with clicks, getExposeCallback and getShowCallback both read
                            // interactionListener, so a null listener skips onAdShowed.
                            if (getExposeCallback(BaiduExpressFeedAd.this) != null) {
                                getShowCallback(BaiduExpressFeedAd.this).onAdShowed();
                            }
                            // Exposure is where a win is confirmed to Baidu: biddingSuccess is
                            // sent with the response's own ECPM level on every exposure callback,
                            // whether or not the load ran in bidding mode.
                            if (getExpressResponse(BaiduExpressFeedAd.this) != null) {
                                AdLogger.logInfo(getBiddingSuccessTag(BaiduExpressFeedAd.this), StringDecoder.decode("")
                                        + BaiduExpressFeedAd.this.getAdSourceConfig().getSourceType()
                                        + StringDecoder.decode("") + getAdId(BaiduExpressFeedAd.this) + StringDecoder.decode("")
                                        + getExpressResponse(BaiduExpressFeedAd.this).getECPMLevel());

                                getExpressResponse(BaiduExpressFeedAd.this)
                                        .biddingSuccess(getExpressResponse(BaiduExpressFeedAd.this)
                                                .getECPMLevel());
                            }
                            long methodEndMs = System.currentTimeMillis();
                            if (methodEndMs - methodStartMs > 1705643997877L) {
                                 System.out.println(methodEndMs - methodStartMs + "");
                            }
                        }

                        @Override
                        public void onAdRenderFail(View view, String message, int code) {
                            long methodStartMs = System.currentTimeMillis();
                            final String msg = code + StringDecoder.decode("") + message;
                            AdLogger.logDebug(getRenderFailTag(BaiduExpressFeedAd.this), StringDecoder.decode("") + msg);
                            // A render failure is reported like a load failure, so callers never
                            // get onAdLoaded for an ad whose view could not be built.
                            setFailMessage(BaiduExpressFeedAd.this, msg);
                            // Ends in onLoadFailed, the same terminal path as onNoAd, onNativeFail
                            // and an empty list.
                            notifyRenderFailed(BaiduExpressFeedAd.this);
                            long methodEndMs = System.currentTimeMillis();
                            if (methodEndMs - methodStartMs > 1705643997877L) {
                                 System.out.println(methodEndMs - methodStartMs + "");
                            }
                        }

                        @Override
                        public void onAdRenderSuccess(View view, float width, float height) {
                            long methodStartMs = System.currentTimeMillis();
                            AdLogger.logDebug(getRenderSuccessTag(BaiduExpressFeedAd.this),
                                    StringDecoder.decode("") + width + StringDecoder.decode("") + height);
                            // The load completes here rather than in onNativeLoad, so onAdLoaded
                            // means the express view has been rendered and can be shown.
                            if (getLoadCallback(BaiduExpressFeedAd.this) != null) {
                                getRenderCallback(BaiduExpressFeedAd.this).onAdLoaded();
                            }
                            long methodEndMs = System.currentTimeMillis();
                            if (methodEndMs - methodStartMs > 1705643997877L) {
                                 System.out.println(methodEndMs - methodStartMs + "");
                            }
                        }

                        @Override
                        public void onAdUnionClick() {
                            long methodStartMs = System.currentTimeMillis();
                            // Union clicks are logged only and, unlike onAdClick, do not reach the
                            // interaction listener.
                            AdLogger.logDebug(getUnionClickTag(BaiduExpressFeedAd.this),
                                    StringDecoder.decode(""));
                            long methodEndMs = System.currentTimeMillis();
                            if (methodEndMs - methodStartMs > 1705643997877L) {
                                 System.out.println(methodEndMs - methodStartMs + "");
                            }
                        }
                    });
                    // Starts rendering; success or failure comes back through onAdRenderSuccess or
                    // onAdRenderFail on the listener set above.
                    getExpressResponse(BaiduExpressFeedAd.this).render();
                } else {
                    // For an empty or null list, a message is stored and the failure is reported,
                    // and expressResponse keeps whatever value it held before.
                    setLoadFailMessage(BaiduExpressFeedAd.this, StringDecoder.decode(""));
                    notifyEmptyLoad(BaiduExpressFeedAd.this);
                }
                long methodEndMs = System.currentTimeMillis();
                if (methodEndMs - methodStartMs > 1705643997877L) {
                     System.out.println(methodEndMs - methodStartMs + "");
                }
            }

            @Override
            public void onNoAd(int code, String message) {
                long methodStartMs = System.currentTimeMillis();
                // Same code-plus-message format as onNativeFail, so both failure paths produce
                // comparable error strings.
                final String msg = code + StringDecoder.decode("") + message;
                AdLogger.logDebug(getNoAdTag(BaiduExpressFeedAd.this), StringDecoder.decode("") + msg);
                setNoAdMessage(BaiduExpressFeedAd.this, msg);
                // A "no ad" result ends in onLoadFailed, the same as a native failure.
                notifyNoAd(BaiduExpressFeedAd.this);
                long methodEndMs = System.currentTimeMillis();
                if (methodEndMs - methodStartMs > 1705643997877L) {
                     System.out.println(methodEndMs - methodStartMs + "");
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long methodStartMs = System.currentTimeMillis();
                // Video download outcomes are logged only; neither success nor failure affects
                // readiness or the load result.
                AdLogger.log(getVideoFailTag(BaiduExpressFeedAd.this), StringDecoder.decode(""));
                long methodEndMs = System.currentTimeMillis();
                if (methodEndMs - methodStartMs > 1705643997877L) {
                     System.out.println(methodEndMs - methodStartMs + "");
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long methodStartMs = System.currentTimeMillis();
                AdLogger.log(getVideoSuccessTag(BaiduExpressFeedAd.this), StringDecoder.decode(""));
                long methodEndMs = System.currentTimeMillis();
                if (methodEndMs - methodStartMs > 1705643997877L) {
                     System.out.println(methodEndMs - methodStartMs + "");
                }
            }
        });
        long methodEndMs = System.currentTimeMillis();
        if (methodEndMs - methodStartMs > 1705643997877L) {
             System.out.println(methodEndMs - methodStartMs + "");
        }
    }

    @Override
    public Object getRawAd() throws Throwable {
        long methodStartMs = System.currentTimeMillis();
        // Reads a field of the SDK response by name through ReflectUtils; if the field is absent
        // the reflection call throws, which propagates out of this method's throws Throwable.
        Object rawAd = ReflectUtils.reflect(expressResponse).field(StringDecoder.decode("")).get();
        long methodEndMs = System.currentTimeMillis();
        if (methodEndMs - methodStartMs > 1705643997877L) {
             System.out.println(methodEndMs - methodStartMs + "");
        }
        return rawAd;
    }

    @Override
    public void showAd(final Activity activity) {
        long methodStartMs = System.currentTimeMillis();
        // Showing requires a loaded response that the SDK still reports as available; otherwise it
        // reports error -100.
        if (expressResponse != null && expressResponse.isAdAvailable()) {
            final View expressView = expressResponse.getExpressAdView();
            // The view is added to a shared container from AdContainerHolder, so that container
            // must be set before showAd is called.
            if (AdContainerHolder.getContainer() != null && expressView != null) {
                ViewGroup.LayoutParams layoutParams;
                // Style type 41 gets three quarters of the screen width, multiplied before
                // dividing so integer truncation happens once: a 1080-pixel screen gives 1080 * 3
                // / 4 = 810. Every other style fills the container's width; height always wraps
                // content.
                if (expressResponse.getStyleType() == 41) {
                    final int width = ScreenUtils.getScreenWidth() * 3 / 4;
                    layoutParams =
                            new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                // The activity is bound before the view enters the hierarchy, so interactions on
                // the displayed ad use the activity passed to this call.
                expressResponse.bindInteractionActivity(activity);
                // getContainer() is read again here, so it must still return the container that
                // passed the check above.
                AdContainerHolder.getContainer().addView(expressView, layoutParams);
            } else {
                // A missing container or a missing view reports the same -100 code as an
                // unavailable response, so callers cannot tell these cases apart by code.
                onError(-100, StringDecoder.decode(""));
            }
        } else {
            onError(-100, StringDecoder.decode(""));
        }
        long methodEndMs = System.currentTimeMillis();
        if (methodEndMs - methodStartMs > 1705643997877L) {
             System.out.println(methodEndMs - methodStartMs + "");
        }
    }

    /**
     * The static helpers give the anonymous listener classes access to instance fields; this one
     * returns expressResponse, which may be null before a successful load.
     */
    public static ExpressResponse getExpressResponse(BaiduExpressFeedAd baiduExpressFeedAd) {
        long methodStartMs = System.currentTimeMillis();
        ExpressResponse response = baiduExpressFeedAd.expressResponse;
        long methodEndMs = System.currentTimeMillis();
        if (methodEndMs - methodStartMs > 1705643997877L) {
             System.out.println(methodEndMs - methodStartMs + "");
        }
        return response;
    }

    /**
     * Assigns and returns the new response; onNativeLoad ignores the return value.
     */
    public static ExpressResponse setExpressResponse(BaiduExpressFeedAd baiduExpressFeedAd, ExpressResponse expressResponse) {
        long methodStartMs = System.currentTimeMillis();
        baiduExpressFeedAd.expressResponse = expressResponse;
        long methodEndMs = System.currentTimeMillis();
        if (methodEndMs - methodStartMs > 1705643997877L) {
             System.out.println(methodEndMs - methodStartMs + "");
        }
        return expressResponse;
    }

    /**
     * Returns the inherited adId, used in the exposure log line.
     */
    public static String getAdId(BaiduExpressFeedAd baiduExpressFeedAd) {
        long methodStartMs = System.currentTimeMillis();
        String value = baiduExpressFeedAd.adId;
        long methodEndMs = System.currentTimeMillis();
        if (methodEndMs - methodStartMs > 1705643997877L) {
             System.out.println(methodEndMs - methodStartMs + "");
        }
        return value;
    }

    /**
     * getClickListener, getClickCallback, getExposeCallback, getLoadCallback, getRenderCallback
     * and getShowCallback all return the same interactionListener field, so a null check through
     * one covers calls through any other.
     */
    public static AdInteractionListener getClickListener(BaiduExpressFeedAd baiduExpressFeedAd) {
        long methodStartMs = System.currentTimeMillis();
        AdInteractionListener listener = baiduExpressFeedAd.interactionListener;
        long methodEndMs = System.currentTimeMillis();
        if (methodEndMs - methodStartMs > 1705643997877L) {
             System.out.println(methodEndMs - methodStartMs + "");
        }
        return listener;
    }

    public static AdInteractionListener getClickCallback(BaiduExpressFeedAd baiduExpressFeedAd) {
        long methodStartMs = System.currentTimeMillis();
        AdInteractionListener listener = baiduExpressFeedAd.interactionListener;
        long methodEndMs = System.currentTimeMillis();
        if (methodEndMs - methodStartMs > 1705643997877L) {
             System.out.println(methodEndMs - methodStartMs + "");
        }
        return listener;
    }

    public static AdInteractionListener getExposeCallback(BaiduExpressFeedAd baiduExpressFeedAd) {
        long methodStartMs = System.currentTimeMillis();
        AdInteractionListener listener = baiduExpressFeedAd.interactionListener;
        long methodEndMs = System.currentTimeMillis();
        if (methodEndMs - methodStartMs > 1705643997877L) {
             System.out.println(methodEndMs - methodStartMs + "");
        }
        return listener;
    }

    public static AdInteractionListener getLoadCallback(BaiduExpressFeedAd baiduExpressFeedAd) {
        long methodStartMs = System.currentTimeMillis();
        AdInteractionListener listener = baiduExpressFeedAd.interactionListener;
        long methodEndMs = System.currentTimeMillis();
        if (methodEndMs - methodStartMs > 1705643997877L) {
             System.out.println(methodEndMs - methodStartMs + "");
        }
        return listener;
    }

    public static AdInteractionListener getRenderCallback(BaiduExpressFeedAd baiduExpressFeedAd) {
        long methodStartMs = System.currentTimeMillis();
        AdInteractionListener listener = baiduExpressFeedAd.interactionListener;
        long methodEndMs = System.currentTimeMillis();
        if (methodEndMs - methodStartMs > 1705643997877L) {
             System.out.println(methodEndMs - methodStartMs + "");
        }
        return listener;
    }

    public static AdInteractionListener getShowCallback(BaiduExpressFeedAd baiduExpressFeedAd) {
        long methodStartMs = System.currentTimeMillis();
        AdInteractionListener listener = baiduExpressFeedAd.interactionListener;
        long methodEndMs = System.currentTimeMillis();
        if (methodEndMs - methodStartMs > 1705643997877L) {
             System.out.println(methodEndMs - methodStartMs + "");
        }
        return listener;
    }

    /**
     * Takes a boxed Double; onNativeLoad passes a primitive double, which is autoboxed, and the
     * value goes straight to the base-class setEcpm.
     */
    public static void setEcpmValue(BaiduExpressFeedAd baiduExpressFeedAd, Double d) {
        long methodStartMs = System.currentTimeMillis();
        baiduExpressFeedAd.setEcpm(d);
        long methodEndMs = System.currentTimeMillis();
        if (methodEndMs - methodStartMs > 1705643997877L) {
             System.out.println(methodEndMs - methodStartMs + "");
        }
    }

    /**
     * All tag helpers return the same inherited tag, so every log line from this loader shares one
     * log tag.
     */
    public static String getNoAdTag(BaiduExpressFeedAd baiduExpressFeedAd) {
        long methodStartMs = System.currentTimeMillis();
        String value = baiduExpressFeedAd.tag;
        long methodEndMs = System.currentTimeMillis();
        if (methodEndMs - methodStartMs > 1705643997877L) {
             System.out.println(methodEndMs - methodStartMs + "");
        }
        return value;
    }

    /**
     * setNoAdMessage, setNativeFailMessage, setFailMessage and setLoadFailMessage all call
     * setErrorMessage; the cause is told apart only by the message text.
     */
    public static void setNoAdMessage(BaiduExpressFeedAd baiduExpressFeedAd, String str) {
        long methodStartMs = System.currentTimeMillis();
        baiduExpressFeedAd.setErrorMessage(str);
        long methodEndMs = System.currentTimeMillis();
        if (methodEndMs - methodStartMs > 1705643997877L) {
             System.out.println(methodEndMs - methodStartMs + "");
        }
    }

    public static String getNativeFailTag(BaiduExpressFeedAd baiduExpressFeedAd) {
        long methodStartMs = System.currentTimeMillis();
        String value = baiduExpressFeedAd.tag;
        long methodEndMs = System.currentTimeMillis();
        if (methodEndMs - methodStartMs > 1705643997877L) {
             System.out.println(methodEndMs - methodStartMs + "");
        }
        return value;
    }

    public static void setNativeFailMessage(BaiduExpressFeedAd baiduExpressFeedAd, String str) {
        long methodStartMs = System.currentTimeMillis();
        baiduExpressFeedAd.setErrorMessage(str);
        long methodEndMs = System.currentTimeMillis();
        if (methodEndMs - methodStartMs > 1705643997877L) {
             System.out.println(methodEndMs - methodStartMs + "");
        }
    }

    /**
     * notifyNativeFailed, notifyNoAd, notifyRenderFailed and notifyEmptyLoad all call
     * onLoadFailed, so every failure path ends in the same base-class handling.
     */
    public static void notifyNativeFailed(BaiduExpressFeedAd baiduExpressFeedAd) {
        long methodStartMs = System.currentTimeMillis();
        baiduExpressFeedAd.onLoadFailed();
        long methodEndMs = System.currentTimeMillis();
        if (methodEndMs - methodStartMs > 1705643997877L) {
             System.out.println(methodEndMs - methodStartMs + "");
        }
    }

    public static String getLoadSuccessTag(BaiduExpressFeedAd baiduExpressFeedAd) {
        long methodStartMs = System.currentTimeMillis();
        String value = baiduExpressFeedAd.tag;
        long methodEndMs = System.currentTimeMillis();
        if (methodEndMs - methodStartMs > 1705643997877L) {
             System.out.println(methodEndMs - methodStartMs + "");
        }
        return value;
    }

    public static String getAdClickTag(BaiduExpressFeedAd baiduExpressFeedAd) {
        long methodStartMs = System.currentTimeMillis();
        String value = baiduExpressFeedAd.tag;
        long methodEndMs = System.currentTimeMillis();
        if (methodEndMs - methodStartMs > 1705643997877L) {
             System.out.println(methodEndMs - methodStartMs + "");
        }
        return value;
    }

    public static String getAdExposeTag(BaiduExpressFeedAd baiduExpressFeedAd) {
        long methodStartMs = System.currentTimeMillis();
        String value = baiduExpressFeedAd.tag;
        long methodEndMs = System.currentTimeMillis();
        if (methodEndMs - methodStartMs > 1705643997877L) {
             System.out.println(methodEndMs - methodStartMs + "");
        }
        return value;
    }

    /**
     * Called from onNoAd after setNoAdMessage has stored the error text.
     */
    public static void notifyNoAd(BaiduExpressFeedAd baiduExpressFeedAd) {
        long methodStartMs = System.currentTimeMillis();
        baiduExpressFeedAd.onLoadFailed();
        long methodEndMs = System.currentTimeMillis();
        if (methodEndMs - methodStartMs > 1705643997877L) {
             System.out.println(methodEndMs - methodStartMs + "");
        }
    }

    public static String getRenderSuccessTag(BaiduExpressFeedAd baiduExpressFeedAd) {
        long methodStartMs = System.currentTimeMillis();
        String value = baiduExpressFeedAd.tag;
        long methodEndMs = System.currentTimeMillis();
        if (methodEndMs - methodStartMs > 1705643997877L) {
             System.out.println(methodEndMs - methodStartMs + "");
        }
        return value;
    }

    public static String getBiddingSuccessTag(BaiduExpressFeedAd baiduExpressFeedAd) {
        long methodStartMs = System.currentTimeMillis();
        String value = baiduExpressFeedAd.tag;
        long methodEndMs = System.currentTimeMillis();
        if (methodEndMs - methodStartMs > 1705643997877L) {
             System.out.println(methodEndMs - methodStartMs + "");
        }
        return value;
    }

    public static String getRenderFailTag(BaiduExpressFeedAd baiduExpressFeedAd) {
        long methodStartMs = System.currentTimeMillis();
        String value = baiduExpressFeedAd.tag;
        long methodEndMs = System.currentTimeMillis();
        if (methodEndMs - methodStartMs > 1705643997877L) {
             System.out.println(methodEndMs - methodStartMs + "");
        }
        return value;
    }

    public static String getUnionClickTag(BaiduExpressFeedAd baiduExpressFeedAd) {
        long methodStartMs = System.currentTimeMillis();
        String value = baiduExpressFeedAd.tag;
        long methodEndMs = System.currentTimeMillis();
        if (methodEndMs - methodStartMs > 1705643997877L) {
             System.out.println(methodEndMs - methodStartMs + "");
        }
        return value;
    }

    public static String getLpClosedTag(BaiduExpressFeedAd baiduExpressFeedAd) {
        long methodStartMs = System.currentTimeMillis();
        String value = baiduExpressFeedAd.tag;
        long methodEndMs = System.currentTimeMillis();
        if (methodEndMs - methodStartMs > 1705643997877L) {
             System.out.println(methodEndMs - methodStartMs + "");
        }
        return value;
    }

    public static void setFailMessage(BaiduExpressFeedAd baiduExpressFeedAd, String str) {
        long methodStartMs = System.currentTimeMillis();
        baiduExpressFeedAd.setErrorMessage(str);
        long methodEndMs = System.currentTimeMillis();
        if (methodEndMs - methodStartMs > 1705643997877L) {
             System.out.println(methodEndMs - methodStartMs + "");
        }
    }

    /**
     * Called from onAdRenderFail, which runs after onNativeLoad has stored a response, so
     * expressResponse can be non-null even though the load failed.
     */
    public static void notifyRenderFailed(BaiduExpressFeedAd baiduExpressFeedAd) {
        long methodStartMs = System.currentTimeMillis();
        baiduExpressFeedAd.onLoadFailed();
        long methodEndMs = System.currentTimeMillis();
        if (methodEndMs - methodStartMs > 1705643997877L) {
             System.out.println(methodEndMs - methodStartMs + "");
        }
    }

    public static String getVideoSuccessTag(BaiduExpressFeedAd baiduExpressFeedAd) {
        long methodStartMs = System.currentTimeMillis();
        String value = baiduExpressFeedAd.tag;
        long methodEndMs = System.currentTimeMillis();
        if (methodEndMs - methodStartMs > 1705643997877L) {
             System.out.println(methodEndMs - methodStartMs + "");
        }
        return value;
    }

    public static void setLoadFailMessage(BaiduExpressFeedAd baiduExpressFeedAd, String str) {
        long methodStartMs = System.currentTimeMillis();
        baiduExpressFeedAd.setErrorMessage(str);
        long methodEndMs = System.currentTimeMillis();
        if (methodEndMs - methodStartMs > 1705643997877L) {
             System.out.println(methodEndMs - methodStartMs + "");
        }
    }

    /**
     * Called from onNativeLoad when the list is null or empty, after setLoadFailMessage has stored
     * the error text.
     */
    public static void notifyEmptyLoad(BaiduExpressFeedAd baiduExpressFeedAd) {
        long methodStartMs = System.currentTimeMillis();
        baiduExpressFeedAd.onLoadFailed();
        long methodEndMs = System.currentTimeMillis();
        if (methodEndMs - methodStartMs > 1705643997877L) {
             System.out.println(methodEndMs - methodStartMs + "");
        }
    }

    public static String getVideoFailTag(BaiduExpressFeedAd baiduExpressFeedAd) {
        long methodStartMs = System.currentTimeMillis();
        String value = baiduExpressFeedAd.tag;
        long methodEndMs = System.currentTimeMillis();
        if (methodEndMs - methodStartMs > 1705643997877L) {
             System.out.println(methodEndMs - methodStartMs + "");
        }
        return value;
    }
}
