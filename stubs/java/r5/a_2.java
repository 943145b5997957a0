package r5;

/**
 * Stand-in for ExoPlayer's extractor.BinarySearchSeeker, whose SeekTimestampConverter is a
 * protected nested interface, so the merged CallbackDispatcher cannot implement the real one.
 */
public final class a_2 {
    public interface d_2 {
        long a(long timeUs);
    }
}
