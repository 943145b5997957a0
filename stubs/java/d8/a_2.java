package d8;

/**
 * Stand-in for Play services Tasks' Continuation (play-services-tasks is not on this build's
 * dependency list), which the merged CallbackDispatcher implements.
 */
public interface a_2<TResult, TContinuationResult> {
    TContinuationResult b(i_2<TResult> task) throws Exception;
}
