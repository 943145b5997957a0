package o6;

import java.util.ArrayDeque;

/**
 * Stand-in for an ExoPlayer SimpleDecoder-style decoder whose lock, input queue and free output
 * buffers are private in ExoPlayer 2.19.1. Only the fields the merged CallbackDispatcher uses.
 */
public final class b_2 {
    public final Object b = new Object();
    public final ArrayDeque<Object> c = new ArrayDeque<>();
    public i_2[] f;
    public int h;
}
