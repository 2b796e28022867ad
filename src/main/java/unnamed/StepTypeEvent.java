package unnamed;

/** Posted on the event bus when the step counting type changes. */
public class StepTypeEvent {
    private final int type;

    public StepTypeEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
