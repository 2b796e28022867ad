/*
 * Listener implementation with an empty body that adds no behaviour of its own.
 */
package unnamed;

public class NoOpListener implements CallbackHost.Listener {
    public NoOpListener() {
    }
}
