/*
 * Runs one of three jobs chosen by type: 0 executes a ScheduledJob on the calling thread, 1 hands
 * a SafeTask's action to the registry executor, and any other type drains a MessengerConnection's
 * pending queue over Messenger IPC. The drain loop holds the connection's monitor only to take a
 * request, record it as in flight and schedule its DelayedSend, then builds and sends the Message
 * outside the lock.
 */
package ads;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.cloudmessaging.zzd;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import adsinternal.ServiceRegistry;
import messaging.DelayedSend;
import messaging.MessengerConnection;
import messaging.MessengerHolder;
import messaging.MessengerRequest;

public final class MessengerTask implements Runnable {

	public final Object target;
	public final int type;

	@Override
	public final void run() {
        switch (type) {
            case 0:
                ScheduledJob job = (ScheduledJob) target;
                Thread.currentThread();
                job.getClass();
                job.execute();
                return;
            case 1:
                SafeTask safeTask = (SafeTask) target;
                safeTask.getClass();
                ServiceRegistry.instance.executor.execute(safeTask.action);
                return;
            default:
                MessengerConnection connection = (MessengerConnection) target;
                while (true) {
                    MessengerRequest request;
                    synchronized (connection) {
                        // Sending continues only while state is 2; any other state ends the loop,
                        // and an empty queue in state 2 stops the connection first.
                        if (connection.state == 2) {
                            if (!connection.pendingQueue.isEmpty()) {
                                request = (MessengerRequest) connection.pendingQueue.poll();
                                // The id recorded in inFlight is the one later sent as arg1, and a
                                // DelayedSend for the request is scheduled 30 seconds out.
                                connection.inFlight.put(request.id, request);
                                ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) connection.resources.scheduler;
                                DelayedSend delayedSend = new DelayedSend(0, connection, request);
                                scheduledExecutorService.schedule(delayedSend, 30L, TimeUnit.SECONDS);
                            } else {
                                connection.stop();
                                return;
                            }
                        } else {
                            return;
                        }
                    }
                    // Level 3 is Log.DEBUG; the builder is presized for the 8 characters of
                    // "Sending " plus the request text.
                    if (Log.isLoggable("MessengerIpcClient", 3)) {
                        String valueOf = String.valueOf(request);
                        Log.d("MessengerIpcClient", new StringBuilder(valueOf.length() + 8).append("Sending ").append(valueOf).toString());
                    }
                    Context context = (Context) connection.resources.context;
                    Messenger messenger = connection.messenger;
                    Message obtain = Message.obtain();
                    obtain.what = request.what;
                    obtain.arg1 = request.id;
                    obtain.replyTo = messenger;
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("oneWay", request.isOneWay());
                    bundle.putString("pkg", context.getPackageName());
                    bundle.putBundle("data", request.data);
                    obtain.setData(bundle);
                    try {
                        // The holder's plain messenger is preferred, and the cloud messenger's b
                        // is used only when it is null; with neither present, the
                        // IllegalStateException escapes run, since only RemoteException is caught.
                        MessengerHolder holder = connection.holder;
                        Messenger messenger2 = holder.messenger;
                        if (messenger2 != null) {
                            messenger2.send(obtain);
                        } else {
                            zzd cloudMessenger = holder.cloudMessenger;
                            if (cloudMessenger != null) {
                                Messenger messenger3 = cloudMessenger.b;
                                messenger3.getClass();
                                messenger3.send(obtain);
                            } else {
                                throw new IllegalStateException("Both messengers are null");
                            }
                        }
                    } catch (RemoteException e) {
                        // A failed send fails the connection with code 2 and the exception
                        // message, then the loop returns to the state check.
                        connection.fail(2, e.getMessage());
                    }
                }
        }
	}

	public MessengerTask(final Object target, final int type) {
        super();
        this.type = type;
        this.target = target;
      }
}
