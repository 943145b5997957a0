package d8;

/**
 * Stand-in for Play services Tasks' TaskCompletionSource (play-services-tasks is not on this
 * build's dependency list). Only setResult and setException; never run by the app.
 */
public class j_2 {
    public void b(Object result) {
    }

    public void a(Exception exception) {
    }
}
