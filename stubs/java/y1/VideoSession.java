package y1;

/**
 * Stands in for the type of VideoFragment.activeSession, a class of the obfuscated y1 package that
 * cannot be identified (nothing reads or writes the field); only the type name is needed to compile.
 */
public final class VideoSession {
}
