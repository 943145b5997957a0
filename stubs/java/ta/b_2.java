package ta;

/**
 * Stand-in for firebase-encoders' EncodingException (not served here).
 */
public final class b_2 extends RuntimeException {
}
