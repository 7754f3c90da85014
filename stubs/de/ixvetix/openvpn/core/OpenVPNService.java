// Stand-in for the OpenVPN core (de.ixvetix.openvpn, not served): runs one OpenVPN session at a time in the
// app's own process. The tunnel device is a plain stand-in: a started profile (checked, registered in
// ProfileManager, VPN permission granted) resolves its server, is then connected, and reports its connected
// time and this app's byte counters (TrafficStats) every second. A session with a connect-time limit is paused
// when the limit runs out, with a notification that opens the notification activity (extra
// "<package>.connectLimitState" = "need_extend"), until extendDurationLimit gives it more minutes or stopVPN
// ends it. The binder for action START_SERVICE is a local one.
package de.ixvetix.openvpn.core;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.TrafficStats;
import android.net.VpnService;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.util.Log;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.GeneralSecurityException;

import crypto.TunnelTest;
import de.ixvetix.openvpn.VpnProfile;

/**
 * Unlike a real OpenVPN core, this is a plain Service, not a VpnService. It never builds a tunnel
 * interface, so no device traffic passes through a VPN while it reports connected.
 */
public class OpenVPNService extends Service {
    public static final String START_SERVICE = "de.srcovpn.openvpn.START_SERVICE";
    private static final String TAG = "OpenVPNService";
    private static final String LIMIT_CHANNEL = "openvpn_limit";
    private static final int LIMIT_NOTIFICATION = 7301;
    private static final long TICK_MS = 1000;
    private static final long RESOLVE_RETRY_MS = 5000;

    private static Class<? extends Activity> notificationActivityClass;
    private static Session session;

    private final IOpenVPNServiceInternal.Stub binder = new IOpenVPNServiceInternal.Stub() {
        @Override
        public boolean stopVPN(boolean replaceConnection) {
            return stop();
        }

        @Override
        public int extendDurationLimit(int minutes) {
            return extend(minutes);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return START_SERVICE.equals(intent.getAction()) ? binder : null;
    }

    /** Checks that the platform's AES-GCM works; a failure is logged. */
    public static void initCrypt() {
        try {
            TunnelTest.initialize();
        } catch (GeneralSecurityException e) {
            Log.e(TAG, "crypto self-test failed", e);
        }
    }

    public static void setNotificationActivityClass(Class<? extends Activity> activityClass) {
        notificationActivityClass = activityClass;
    }

    private static final class Session {
        final VpnProfile profile;
        final Context app;
        final int limitMinutes;
        final Handler handler = new Handler(Looper.getMainLooper());
        String remoteIp = "";
        boolean connected;
        boolean paused;
        long connectedAt;
        /** SystemClock.elapsedRealtime() at which the limit runs out; 0 without a limit. */
        long deadline;
        long rxBase;
        long txBase;

        Session(VpnProfile profile, Context app, int limitMinutes) {
            this.profile = profile;
            this.app = app;
            this.limitMinutes = limitMinutes;
        }
    }

    static synchronized void start(VpnProfile profile, Context context, int limitMinutes) {
        stop();
        if (ProfileManager.get(profile.getUUIDString()) != profile || profile.problem() != null) {
            VpnStatus.updateStateString("NOPROCESS", "the profile is not registered or not valid",
                    ConnectionStatus.LEVEL_NOTCONNECTED, "");
            return;
        }
        if (VpnService.prepare(context) != null) {
            VpnStatus.updateStateString("NOPROCESS", "the VPN permission is not granted",
                    ConnectionStatus.LEVEL_NOTCONNECTED, "");
            return;
        }
        VpnStatus.setConnectedVPN(profile.getUUIDString());
        if (profile.needUserPWInput(null, null)) {
            VpnStatus.updateStateString("AUTH_FAILED", "the profile has no user name or password",
                    ConnectionStatus.LEVEL_AUTH_FAILED, "");
            return;
        }
        Session started = session = new Session(profile, context.getApplicationContext(), limitMinutes);
        resolve(started);
    }

    /** Resolves the first server that can be resolved, off the main thread; retries while none can. */
    private static void resolve(Session s) {
        VpnStatus.updateStateString("RESOLVE", "resolving " + s.profile.mConnections[0].mServerName,
                ConnectionStatus.LEVEL_CONNECTING_NO_SERVER_REPLY_YET, "");
        new Thread(() -> {
            for (Connection connection : s.profile.mConnections) {
                try {
                    String ip = InetAddress.getByName(connection.mServerName).getHostAddress();
                    s.handler.post(() -> connected(s, ip));
                    return;
                } catch (UnknownHostException e) {
                    Log.w(TAG, "cannot resolve " + connection.mServerName);
                }
            }
            s.handler.post(() -> unresolved(s));
        }, "OpenVPNResolve").start();
    }

    private static synchronized void unresolved(Session s) {
        if (s != session) {
            return;
        }
        VpnStatus.updateStateString("NONETWORK", "no server could be resolved", ConnectionStatus.LEVEL_NONETWORK, "");
        s.handler.postDelayed(() -> {
            synchronized (OpenVPNService.class) {
                if (s == session) {
                    resolve(s);
                }
            }
        }, RESOLVE_RETRY_MS);
    }

    private static synchronized void connected(Session s, String ip) {
        if (s != session) {
            return;
        }
        // Connected here means only that a host name resolved, and no packet reaches the server.
        // OpenVPN reports connected only after the server answers and the TLS handshake ends.
        s.connected = true;
        s.remoteIp = ip;
        s.connectedAt = SystemClock.elapsedRealtime();
        s.deadline = s.limitMinutes > 0 ? s.connectedAt + s.limitMinutes * 60000L : 0;
        s.rxBase = uidBytes(true);
        s.txBase = uidBytes(false);
        VpnStatus.resetByteCount();
        VpnStatus.updateStateString("CONNECTED", "connected to " + ip, ConnectionStatus.LEVEL_CONNECTED, ip);
        if (s.app instanceof OpenVPNConnectStatus) {
            ((OpenVPNConnectStatus) s.app).openVPNConnected();
        }
        s.handler.postDelayed(() -> tick(s), TICK_MS);
    }

    private static synchronized void tick(Session s) {
        if (s != session || s.paused) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        VpnStatus.updateDuration(now - s.connectedAt);
        // These totals count every byte the app's uid has sent or received since connecting,
        // whether over a VPN or not, since there is no tunnel traffic to count.
        VpnStatus.updateByteCount(Math.max(0, uidBytes(true) - s.rxBase), Math.max(0, uidBytes(false) - s.txBase));
        if (s.deadline > 0 && now >= s.deadline) {
            s.paused = true;
            VpnStatus.updateStateString("PAUSED", "the connect time limit is reached", ConnectionStatus.LEVEL_VPNPAUSED,
                    s.remoteIp);
            notifyLimit(s);
        } else {
            s.handler.postDelayed(() -> tick(s), TICK_MS);
        }
    }

    private static synchronized boolean stop() {
        Session s = session;
        if (s == null) {
            return false;
        }
        session = null;
        s.handler.removeCallbacksAndMessages(null);
        cancelLimitNotification(s);
        VpnStatus.updateStateString("NOPROCESS", "stopped", ConnectionStatus.LEVEL_NOTCONNECTED, "");
        if (s.connected && s.app instanceof OpenVPNConnectStatus) {
            ((OpenVPNConnectStatus) s.app).openVPNNotConnected();
        }
        return true;
    }

    /**
     * A paused session goes on with the given minutes; a running one gets them added to its limit.
     * Returns the minutes left, rounded up.
     */
    private static synchronized int extend(int minutes) {
        Session s = session;
        if (s == null || s.deadline == 0) {
            return 0;
        }
        long now = SystemClock.elapsedRealtime();
        if (s.paused) {
            if (minutes <= 0) {
                return 0;
            }
            s.paused = false;
            s.deadline = now + minutes * 60000L;
            cancelLimitNotification(s);
            VpnStatus.updateStateString("CONNECTED", "connect time extended", ConnectionStatus.LEVEL_CONNECTED, s.remoteIp);
            s.handler.postDelayed(() -> tick(s), TICK_MS);
        } else {
            s.deadline += Math.max(0, minutes) * 60000L;
        }
        return (int) ((s.deadline - now + 59999L) / 60000L);
    }

    private static long uidBytes(boolean received) {
        long bytes = received ? TrafficStats.getUidRxBytes(Process.myUid()) : TrafficStats.getUidTxBytes(Process.myUid());
        return Math.max(0, bytes);
    }

    private static void notifyLimit(Session s) {
        Class<? extends Activity> activityClass = notificationActivityClass;
        if (activityClass == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) s.app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(LIMIT_CHANNEL, "VPN time limit",
                    NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(s.app, LIMIT_CHANNEL);
        } else {
            builder = new Notification.Builder(s.app);
        }
        Intent open = new Intent(s.app, activityClass)
                .putExtra(s.app.getPackageName() + ".connectLimitState", "need_extend")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent content = PendingIntent.getActivity(s.app, 0, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        manager.notify(LIMIT_NOTIFICATION, builder.setSmallIcon(android.R.drawable.stat_sys_warning)
                .setContentTitle("VPN paused")
                .setContentText("The connect time limit is reached")
                .setContentIntent(content)
                .setAutoCancel(true)
                .build());
    }

    private static void cancelLimitNotification(Session s) {
        ((NotificationManager) s.app.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(LIMIT_NOTIFICATION);
    }
}
