package l0;

/**
 * Stand-in for an unidentified androidx.core interface that the merged CallbackDispatcher lists
 * among its supertypes; no member of it is called, so it has none.
 */
public interface d_2 {
}
