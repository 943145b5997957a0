package g5;

/**
 * Stand-in for datatransport's Uploader (transport-runtime is not served here): only its
 * client-health-metrics store.
 */
public final class l_2 {
    public h5.c_2 i;
}
