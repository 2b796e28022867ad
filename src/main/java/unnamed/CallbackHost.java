package unnamed;

public class CallbackHost {
    /** A callback that a host calls back; it has no methods of its own. */
    public interface Listener {
    }
}
