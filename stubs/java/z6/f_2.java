package z6;

/**
 * Stand-in for an unidentified single-method library interface that the merged UiUtils
 * implements; it cannot be told which one, so nothing real can stand here. Only its one member.
 */
public interface f_2 {
    Object a();
}
