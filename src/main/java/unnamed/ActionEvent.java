package unnamed;

/** Posted on the event bus when the system broadcast that SystemActionReceiver waits for arrives. */
public class ActionEvent {
}
