/*
 * Bottom-anchored dialog that lets the user pick one of three charge modes, coded 0, 1 and 2. The
 * constructor inflates the layout, initViews binds the views and highlights the mode ChargeManager
 * currently holds, and configureWindow sizes the window. Tapping a mode row goes through
 * applyChargeMode, which redraws the indicators, saves the choice through ChargeModePrefs,
 * notifies the listener and updates ChargeManager. The close icon only dismisses the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.youbale.chargelibrary.R;

public class ChargeModeDialog extends Dialog {
    public Context mContext;
    public ChargeModeListener mListener;
    public ChargeModeState mChargeModeState;
    public ImageView mCloseIv ;
    public ImageView mStandardIv ;
    public ImageView mFastIv ;
    public ImageView mSleepIv ;
    public RelativeLayout mStandardModeRl;
    public RelativeLayout mFastModeRl ;
    public RelativeLayout mSleepModeRl;

    /**
     * Receives the newly chosen mode code on every mode tap, even when it equals the current mode,
     * since nothing compares the two.
     */
    public interface ChargeModeListener{
        void onChargeModeChanged(int chargeMode);
    }

    public ChargeModeDialog(@NonNull Context context, ChargeModeListener listener) {
        super(context, R.style.DialogTransparentTheme);
        mChargeModeState = new ChargeModeState();
        this.mContext = context ;
        this.mListener = listener ;
        // The layout must be set before initViews, because findViewById only finds views in the
        // inflated content.
        setContentView(R.layout.dialog_charge_mode);
        initViews();
        configureWindow();
    }

    @SensorsDataInstrumented
    private void onFastModeClick(View view) {
        // Fast maps to 1, standard to 0 and sleep to 2, and these codes must match the cases in
        // updateModeImages.
        applyChargeMode(1);
        // The click is reported to the Sensors Data analytics helper only after the mode has been
        // applied.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onStandardModeClick(View view) {
        applyChargeMode(0);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onSleepModeClick(View view) {
        applyChargeMode(2);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        // Closing changes no mode and calls no listener.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final void initViews() {
        mCloseIv= findViewById(R.id.iv_close_btn);
        mCloseIv.setOnClickListener(v -> onCloseClick(v));
        mStandardIv = findViewById(R.id.iv_standard_mode_cb);
        mFastIv = findViewById(R.id.iv_fast_mode_cb);
        mSleepIv = findViewById(R.id.iv_sleep_mode_cb) ;
        mStandardModeRl = findViewById(R.id.rl_standard_mode);
        mStandardModeRl.setOnClickListener(v -> onStandardModeClick(v));
        mFastModeRl= findViewById(R.id.rl_fast_mode);
        mFastModeRl.setOnClickListener(v -> onFastModeClick(v));
        mSleepModeRl = findViewById(R.id.rl_sleep_mode) ;
        mSleepModeRl.setOnClickListener(v -> onSleepModeClick(v));
        // The first highlight comes from ChargeManager's current mode, not from ChargeModePrefs,
        // so both must stay in step as applyChargeMode keeps them.
        int currentChargeMode = ChargeManager.getInstance().getChargeMode();
        updateModeImages(currentChargeMode);
    }

    public final void configureWindow() {
        Window window = getWindow();
        // getWindow can return null, and then the default window layout is kept.
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }
    }
    /**
     * Exactly one indicator gets its checked icon and the other two get the plain oval; a code
     * outside 0 to 2 matches no case and leaves all three images unchanged.
     */
    public final void updateModeImages(int chargeMode) {
        switch (chargeMode){
            case 0:
                mStandardIv.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_charge_mode_standard_checked));
                mFastIv.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_b2fff_oval));
                mSleepIv.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_b2fff_oval));
                break;
            case 1:
                mStandardIv.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_b2fff_oval));
                mFastIv.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_charge_mode_fast_checked));
                mSleepIv.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_b2fff_oval));
                break;
            case 2:
                mStandardIv.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_b2fff_oval));
                mFastIv.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_b2fff_oval));
                mSleepIv.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_charge_mode_sleep_checked));
                break;

        }
    }

    /**
     * Steps run in order: the UI is redrawn, the value is saved, the listener is called, and
     * ChargeManager is set last, so the listener runs while ChargeManager still reports the
     * previous mode. The listener is called with no null check, so the constructor must receive a
     * non-null listener.
     */
    public final void applyChargeMode(int chargeMode) {
        updateModeImages(chargeMode);
        ChargeModePrefs.saveChargeMode(mContext,chargeMode);
        mListener.onChargeModeChanged(chargeMode);
        ChargeManager.getInstance().setChargeMode(chargeMode);
    }
}
