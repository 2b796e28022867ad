package unnamed;

/** An event for the welfare page. */
public class FuLiFragmentEvent {
}
