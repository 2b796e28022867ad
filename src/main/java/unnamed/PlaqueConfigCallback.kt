/*
 * Handles the network result for plaque configs. On failure it only logs. On success it writes
 * each entry's functionType into Prefs under a key chosen by moduleType. In both paths the
 * supplied callback runs once afterwards, so callers continue whether or not the request
 * succeeded.
 */
package unnamed

import com.renrilin.stepward.business.net.bean.account.PlaqueConfig
import com.blizzard.tool.network.response.IResponse

// Saves each module's plaque function type, then runs the callback.
class PlaqueConfigCallback(private val callback: () -> Unit) : IResponse<List<PlaqueConfig>> {

    override fun onFailure(code: String, msg: String) {
        AppLog.info(StringDecoder.decode(""))
        callback()
    }

    override fun onSuccess(configs: List<PlaqueConfig>?) {
        // A null list stores nothing but still reaches the callback.
        configs?.forEach { config ->
            val functionType = config.functionType
            val moduleType = config.moduleType
            AppLog.info(StringDecoder.decode("") + moduleType + StringDecoder.decode("") + functionType)

            // Module types 14 and 17 share one key. Other module types are logged but not stored.
            // A later entry with the same module type overwrites an earlier one.
            when (moduleType) {
                14, 17 -> {
                    Prefs.putInt(StringDecoder.decode(""), functionType)
                }
                15 -> {
                    Prefs.putInt(StringDecoder.decode(""), functionType)
                }
                16 -> {
                    Prefs.putInt(StringDecoder.decode(""), functionType)
                }
                18 -> {
                    Prefs.putInt(StringDecoder.decode(""), functionType)
                }
                20 -> {
                    Prefs.putInt(StringDecoder.decode(""), functionType)
                }
                21 -> {
                    Prefs.putInt(StringDecoder.decode(""), functionType)
                }
            }
        }
        callback()
    }
}
