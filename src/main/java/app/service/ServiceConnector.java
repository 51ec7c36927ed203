/*
 * Turns Android's asynchronous bindService into a blocking call. The connection callback drops the
 * binder into a one-slot queue, and the calling thread waits on that queue with a timeout. The
 * caller supplies, through BinderCall, how to wrap the binder and which call to make on it. The
 * finally block unbinds the connection whatever the outcome.
 */
package app.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Binds a service, makes one call on its binder and unbinds. It blocks while waiting for the
 * binder, so it must not run on the main thread.
 */
public final class ServiceConnector {

    /**
     * asInterface turns the raw binder into the service interface, and call makes the single
     * remote call whose result is returned.
     */
    public interface BinderCall<S, R> {
        S asInterface(IBinder service);

        R call(S service) throws RemoteException;
    }

    private ServiceConnector() {
    }

    /**
     * Null when the service can't be bound within the timeout or the call fails.
     */
    public static <S, R> R call(Context context, Intent intent, BinderCall<S, R> binderCall, long timeoutMillis) {
        // Capacity one: only the first binder is kept, and offer drops any later one without
        // blocking the callback, which runs on the main thread.
        final LinkedBlockingQueue<IBinder> binders = new LinkedBlockingQueue<>(1);
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                binders.offer(service);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        try {
            if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                return null;
            }
            // Waits up to timeoutMillis; e.g. 3000 gives up after three seconds with null, and an
            // interrupt is caught below, also giving null.
            IBinder binder = binders.poll(timeoutMillis, TimeUnit.MILLISECONDS);
            return binder == null ? null : binderCall.call(binderCall.asInterface(binder));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                // unbindService throws when the connection is not registered; that is swallowed so
                // it cannot replace the result.
                context.unbindService(connection);
            } catch (Exception ignored) {
            }
        }
    }
}
