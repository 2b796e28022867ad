package unnamed;

/** State object that ChargeModeDialog creates for itself. */
public class ChargeModeState {
}
