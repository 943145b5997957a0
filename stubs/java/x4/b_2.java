package x4;

/**
 * Stand-in for datatransport's Encoding (transport-api is not served here). Only used as a type.
 */
public final class b_2 {
}
