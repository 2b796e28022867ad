package unnamed;

/** Posted sticky on the event bus when a charge reward is given; the welfare page takes note of it. */
public class ChargeRewardEvent {
}
