package unnamed;

/** Base of the results parsed from the server's JSON. */
public class BaseResult {
}
