package video;

/**
 * Stands in for the type of VideoFragment.activeSession, a library class that cannot be identified
 * (nothing reads or writes the field); only the type name is needed to compile.
 */
public final class VideoSession {
}
