// Stand-in for the OpenVPN core (de.ixvetix.openvpn, not served): keeps the last state, byte count and
// duration of the OpenVPN session and tells every registered listener of each change.
package de.ixvetix.openvpn.core;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class VpnStatus {
    public interface StateListener {
        void updateState(String state, String logmessage, int localizedResId, ConnectionStatus level,
                         Intent intent, String remoteIp);

        void setConnectedVPN(String uuid);
    }

    public interface ByteCountListener {
        /** Totals of the session, and the change since the last report. */
        void updateByteCount(long in, long out, long diffIn, long diffOut);
    }

    public interface DurationListener {
        /** Connected time of the session in milliseconds. */
        void updateDuration(long duration);
    }

    private static final List<StateListener> stateListeners = new ArrayList<>();
    private static final List<ByteCountListener> byteCountListeners = new ArrayList<>();
    private static final List<DurationListener> durationListeners = new ArrayList<>();

    private static String lastState = "NOPROCESS";
    private static String lastMessage = "";
    private static ConnectionStatus lastLevel = ConnectionStatus.LEVEL_NOTCONNECTED;
    private static String lastRemoteIp = "";
    private static long lastIn;
    private static long lastOut;

    /** A new listener is told the current state at once. */
    public static synchronized void addStateListener(StateListener listener) {
        if (!stateListeners.contains(listener)) {
            stateListeners.add(listener);
            listener.updateState(lastState, lastMessage, 0, lastLevel, null, lastRemoteIp);
        }
    }

    public static synchronized void addByteCountListener(ByteCountListener listener) {
        if (!byteCountListeners.contains(listener)) {
            byteCountListeners.add(listener);
        }
    }

    public static synchronized void addDurationListener(DurationListener listener) {
        if (!durationListeners.contains(listener)) {
            durationListeners.add(listener);
        }
    }

    static synchronized void updateStateString(String state, String message, ConnectionStatus level, String remoteIp) {
        lastState = state;
        lastMessage = message;
        lastLevel = level;
        lastRemoteIp = remoteIp;
        for (StateListener listener : new ArrayList<>(stateListeners)) {
            // This stub always passes 0 as the localized resource id and null as the intent, both
            // here and when a listener is added, unlike the OpenVPN core, which gives listeners
            // the state's string resource and any intent that came with the state.
            listener.updateState(state, message, 0, level, null, remoteIp);
        }
    }

    static synchronized void setConnectedVPN(String uuid) {
        for (StateListener listener : new ArrayList<>(stateListeners)) {
            listener.setConnectedVPN(uuid);
        }
    }

    /** A new session starts its totals at 0. */
    static synchronized void resetByteCount() {
        lastIn = 0;
        lastOut = 0;
    }

    static synchronized void updateByteCount(long in, long out) {
        long diffIn = in - lastIn;
        long diffOut = out - lastOut;
        lastIn = in;
        lastOut = out;
        for (ByteCountListener listener : new ArrayList<>(byteCountListeners)) {
            listener.updateByteCount(in, out, diffIn, diffOut);
        }
    }

    static synchronized void updateDuration(long duration) {
        for (DurationListener listener : new ArrayList<>(durationListeners)) {
            listener.updateDuration(duration);
        }
    }
}
