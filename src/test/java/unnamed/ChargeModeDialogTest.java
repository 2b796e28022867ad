/*
 * Tests ChargeModeDialog, whose three rows (standard, fast, sleep) each carry an icon that shows
 * the checked mode. showDialog sets the mode on ChargeManager, then opens a dialog whose listener
 * records each new mode together with the manager's mode at call time. That record shows whether
 * the listener runs before or after the manager is updated. shown turns an icon into the drawable
 * resource it was created from, or 0 when the icon is empty.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.youbale.chargelibrary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChargeModeDialogTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> changes = new ArrayList<>();

    private ChargeModeDialog showDialog(int managerMode) {
        // ChargeManager.getInstance is shared between tests, so each test sets the mode first; the
        // dialog reads it to pick the initially checked icon.
        ChargeManager.getInstance().setChargeMode(managerMode);
        ChargeModeDialog dialog = new ChargeModeDialog(activity,
                mode -> changes.add(mode + " after " + ChargeManager.getInstance().getChargeMode()));
        dialog.show();
        return dialog;
    }

    private int shown(ImageView icon) {
        // getCreatedFromResId comes from Robolectric's drawable shadow and gives the resource the
        // drawable was loaded from.
        return icon.getDrawable() == null ? 0 : shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void pickingAModeChecksItsIconSavesItAndTellsTheListenerFirst() {
        ChargeModeDialog dialog = showDialog(0);
        assertEquals(R.drawable.icon_charge_mode_standard_checked, shown(dialog.mStandardIv));
        // Mode 0 is standard, so standard shows its checked icon and the other rows show the plain
        // oval.
        assertEquals(R.drawable.bg_b2fff_oval, shown(dialog.mFastIv));

        dialog.findViewById(R.id.rl_fast_mode).performClick();

        assertEquals(R.drawable.bg_b2fff_oval, shown(dialog.mStandardIv));
        assertEquals(R.drawable.icon_charge_mode_fast_checked, shown(dialog.mFastIv));
        assertEquals(R.drawable.bg_b2fff_oval, shown(dialog.mSleepIv));
        assertEquals(1, activity.getSharedPreferences(ChargeModePrefs.PREFS, Context.MODE_PRIVATE)
                .getInt(ChargeModePrefs.KEY_MODE, -1));
        // "1 after 0" means the listener got mode 1 while the manager still held 0. The listener
        // therefore runs before the manager is set, which then ends at 1.
        assertEquals("[1 after 0]", changes.toString());
        assertEquals(1, ChargeManager.getInstance().getChargeMode());
    }

    @Test
    public void aModeOutOfRangeLeavesTheIconsAsTheyWere() {
        // Mode 5 is outside 0 to 2 and matches no row, so no icon gets a drawable.
        ChargeModeDialog dialog = showDialog(5);
        assertNull(dialog.mStandardIv.getDrawable());
        assertNull(dialog.mFastIv.getDrawable());
        assertNull(dialog.mSleepIv.getDrawable());

        dialog.findViewById(R.id.rl_sleep_mode).performClick();
        // -1 also matches no row, so the checked sleep icon from the click stays in place.
        dialog.updateModeImages(-1);
        assertEquals(R.drawable.icon_charge_mode_sleep_checked, shown(dialog.mSleepIv));
    }

    @Test
    public void closeButtonDismissesTheDialog() {
        ChargeModeDialog dialog = showDialog(2);
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.iv_close_btn).performClick();

        assertFalse(dialog.isShowing());
        // Closing never calls the listener, so no change is recorded.
        assertTrue(changes.isEmpty());
    }
}
