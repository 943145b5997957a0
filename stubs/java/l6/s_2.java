package l6;

/**
 * Stand-in for an unidentified ExoPlayer source-package interface that the merged player
 * CallbackDispatcher lists among its supertypes; no member of it is called, so it has none.
 */
public final class s_2 {
    public interface a_2 {
    }
}
