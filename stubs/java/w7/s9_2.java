package w7;

/**
 * Stand-in for a Play services measurement flag holder (not served here): the merged
 * ApiRequests reads one flag through it. It holds no flags, so the flag reads as unset (null).
 */
public final class s9_2 {
    public static final s9_2 r = new s9_2();

    public s9_2 a() {
        return this;
    }

    public Object r() {
        return null;
    }
}
