package unnamed;

import org.greenrobot.eventbus.EventBus;

/** State the welfare page leaves on the event bus. */
public final class FuLiState {
    private FuLiState() {
    }

    /** Drops the sticky charge reward, so that a new welfare page does not take it again. */
    public static void reset() {
        EventBus.getDefault().removeStickyEvent(ChargeRewardEvent.class);
    }
}
