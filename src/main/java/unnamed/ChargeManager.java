package unnamed;

/** Holds the current charge mode: 0 standard (the start), 1 fast, 2 sleep. */
public final class ChargeManager {
    private static final ChargeManager INSTANCE = new ChargeManager();

    private int chargeMode = 0;

    private ChargeManager() {
    }

    public static ChargeManager getInstance() {
        return INSTANCE;
    }

    public int getChargeMode() {
        return chargeMode;
    }

    public void setChargeMode(int chargeMode) {
        this.chargeMode = chargeMode;
    }
}
