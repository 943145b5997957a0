package w7;

/**
 * Stand-in for a Play services measurement flag holder (not served here): the merged UiUtils
 * reads one flag through it. It holds no flags, so the flag reads as unset (null).
 */
public final class jb_2 {
    public static final jb_2 r = new jb_2();

    public jb_2 a() {
        return this;
    }

    public Object e() {
        return null;
    }
}
