package exoplayer;

/**
 * Stand-in for ExoPlayer's extractor.BinarySearchSeeker.SeekTimestampConverter, a protected nested
 * interface, so app.callback.CallbackDispatcher cannot implement the real one; app.seek.SyncSearchSeeker
 * hands the converter on to BinarySearchSeeker as a method reference.
 */
public interface SeekTimestampConverter {
    long timeUsToTargetTime(long timeUs);
}
