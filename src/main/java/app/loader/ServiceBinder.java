/*
 * Binds to a service through the Context overload that takes an Executor for the connection
 * callbacks, reordering the arguments to fit it and returning its result.
 */
package app.loader;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import java.util.concurrent.Executor;

public final class ServiceBinder {

    public static boolean bindService(int flags, Context context, Intent intent, ServiceConnection connection, Executor executor) {
        return context.bindService(intent, flags, executor, connection);
    }
}
