/*
 * Static wrappers that pass each call to the OverlayManager singleton; startIfNeeded first logs
 * availability and starts the overlay only when it is available.
 */
package unnamed

import android.app.Activity
import android.content.Context

import com.blankj.utilcode.util.LogUtils

import kotlin.jvm.JvmStatic

object OverlayHelper {

    @JvmStatic
    fun requestOverlay(activity: Activity?, requestCode: Int) {
        OverlayManager.getInstance().requestOverlay(activity, requestCode)
    }

    @JvmStatic
    fun startIfNeeded(context: Context) {
        // isAvailable runs twice, once for the log and once for the decision.
        LogUtils.d(StringDecoder.decode(""), StringDecoder.decode("") + isAvailable(context))
        if (isAvailable(context)) {
            OverlayManager.getInstance().startIfNeeded(context)
        }
    }

    @JvmStatic
    fun isAvailable(context: Context?): Boolean {
        return OverlayManager.getInstance().isAvailable(context)
    }
}
