package d8;

/**
 * Stand-in for Play services Tasks' Task (play-services-tasks is not on this build's dependency
 * list). Only the members the merged CallbackDispatcher calls: isSuccessful, getResult,
 * getException.
 */
public abstract class i_2<TResult> {
    public abstract boolean j();

    public abstract TResult g();

    public abstract Exception f();
}
