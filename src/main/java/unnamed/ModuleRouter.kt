/*
 * Reads integer settings from Prefs under decoded keys, with a default for each, and compares them
 * with fixed codes. applyStartupConfig adds decoded entries to StartupConfig based on status and
 * platform code. Module type, platform code and secondary type reads are reported through Tracker,
 * and category reads through AppLog. Each predicate calls its getter again, so one check can
 * reread Prefs and log several times. navigateByStatus and navigateToRoute pick an ARouter
 * destination from these values.
 */
package unnamed

import android.app.Activity

import com.alibaba.android.arouter.launcher.ARouter

object ModuleRouter {
    /**
     * Two entries are always added; the status then adds two to four more, and a status not listed
     * adds none.
     */
    fun applyStartupConfig() {
        StartupConfig.run {
            add(StringDecoder.decode(""))
            add(StringDecoder.decode(""))

            // An unset status reads as 1701, so that branch applies by default.
            when (getStatus()) {
                1700 -> {
                    add(StringDecoder.decode(""))
                    add(StringDecoder.decode(""))
                }
                1701 -> {
                    add(StringDecoder.decode(""))
                    add(StringDecoder.decode(""))
                }
                1400 -> {
                    add(StringDecoder.decode(""))
                    add(StringDecoder.decode(""))
                    add(StringDecoder.decode(""))
                }
                1401 -> {
                    add(StringDecoder.decode(""))
                    add(StringDecoder.decode(""))
                    add(StringDecoder.decode(""))
                    add(StringDecoder.decode(""))
                }
                1402 -> {
                    add(StringDecoder.decode(""))
                    add(StringDecoder.decode(""))
                    add(StringDecoder.decode(""))
                    add(StringDecoder.decode(""))
                }
                1403 -> {
                    add(StringDecoder.decode(""))
                    add(StringDecoder.decode(""))
                    add(StringDecoder.decode(""))
                    add(StringDecoder.decode(""))
                }
            }

            if (getPlatformCode() == 2000) {
                add(StringDecoder.decode(""))
            }
        }
    }

    /**
     * Defaults to 1800 when unset; every read sends the value to Tracker.
     */
    fun getModuleType() = Prefs.getInt(StringDecoder.decode(""), 1800).also {
        Tracker.track(StringDecoder.decode("") + it, StringDecoder.decode(""))
    }

    fun getStatus() = Prefs.getInt(StringDecoder.decode(""), 1701)

    fun getPlatformCode() = Prefs.getInt(StringDecoder.decode(""), 0).also {
        Tracker.track(StringDecoder.decode("") + it, StringDecoder.decode(""))
    }

    fun getSecondaryType() = Prefs.getInt(StringDecoder.decode(""), 2100).also {
        Tracker.track(StringDecoder.decode("") + it, StringDecoder.decode(""))
    }

    /**
     * Only 2101 picks the first label; every other value, including the default 2100, picks the
     * second.
     */
    fun getSecondaryLabel() = if (getSecondaryType() == 2101) {
        StringDecoder.decode("")
    } else {
        StringDecoder.decode("")
    }

    fun getCategory() = Prefs.getInt(StringDecoder.decode(""), 0).also {
        AppLog.track(StringDecoder.decode(""), StringDecoder.decode("") + it)
    }

    /**
     * 1800, 1801 and 1805 give 6; 1803 and 1804 give 1; any other value, such as 1802 or 1806,
     * gives 0. The default 1800 gives 6.
     */
    fun getModuleKind() = when {
        getModuleType() == 1800 ||
                getModuleType() == 1801 ||
                getModuleType() == 1805 -> 6
        getModuleType() == 1803 ||
                getModuleType() == 1804 -> 1
        else -> 0
    }

    /**
     * 1805 counts as both wide and special; 1806 is wide only.
     */
    fun isWideModule() = getModuleType() == 1805 || getModuleType() == 1806

    fun isBasicModule() = getModuleType() == 1800 ||
            getModuleType() == 1801 ||
            getModuleType() == 1803 ||
            getModuleType() == 1804

    fun isSpecialModule() = getModuleType() == 1801 ||
            getModuleType() == 1803 ||
            getModuleType() == 1805

    /**
     * The default status 1701 falls in this group.
     */
    fun isStatusGroupB() = getStatus() == 1700 || getStatus() == 1701

    fun isStatus1700() = getStatus() == 1700
    fun isStatus1701() = getStatus() == 1701
    fun isStatus1400() = getStatus() == 1400
    fun isStatus1401() = getStatus() == 1401
    fun isStatus1402() = getStatus() == 1402
    fun isStatus1403() = getStatus() == 1403

    fun isPlatform2000() = getPlatformCode() == 2000

    /**
     * 1603 passes all three category checks; the default 0 passes none.
     */
    fun isCategoryA(): Boolean {
        val category = getCategory()
        return category == 1603 || category == 1601
    }

    fun isCategoryB(): Boolean {
        val category = getCategory()
        return category == 1603 || category == 1600
    }

    fun isCategoryC(): Boolean {
        val category = getCategory()
        return category == 1603 || category == 1602
    }

    /**
     * These are the four statuses that add three or four entries in applyStartupConfig.
     */
    fun needsLoginRoute() = getStatus() == 1400 ||
            getStatus() == 1401 ||
            getStatus() == 1402 ||
            getStatus() == 1403

    /**
     * PlaqueConfigCallback invokes callback on success and on failure alike.
     */
    fun loadPlaqueConfig(callback: () -> Unit) {
        PlaqueRepository.loadConfig(PlaqueConfigCallback(callback))
    }

    /**
     * The two status groups do not overlap; a status in neither group navigates nowhere.
     */
    fun navigateByStatus() {
        when {
            needsLoginRoute() -> {
                ARouter.getInstance().build(StringDecoder.decode(""))
                    .withString(StringDecoder.decode(""), StringDecoder.decode(""))
                    .withString(StringDecoder.decode(""), "")
                    .navigation()
            }
            isStatusGroupB() -> {
                ARouter.getInstance().build(StringDecoder.decode(""))
                    .withString(StringDecoder.decode(""), StringDecoder.decode(""))
                    .withString(StringDecoder.decode(""), StringDecoder.decode(""))
                    .navigation()
            }
        }
    }

    /**
     * Both routes use request code 1, so the activity gets the result under that code.
     */
    fun navigateToRoute(activity: Activity) {
        if (isWideModule()) {
            ARouter.getInstance().build(StringDecoder.decode(""))
                .withString(StringDecoder.decode(""), StringDecoder.decode(""))
                .withString(StringDecoder.decode(""), StringDecoder.decode(""))
                .navigation(activity, 1)
        } else {
            ARouter.getInstance().build(StringDecoder.decode(""))
                .navigation(activity, 1)
        }
    }
}
