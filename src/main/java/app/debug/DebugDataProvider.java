/*
 * Supplies a new DebugData object on every get call, through one shared provider instance kept in
 * a nested holder class.
 */
package app.debug;

import inject.InstanceProvider;

import org.jetbrains.annotations.NotNull;

public final class DebugDataProvider implements InstanceProvider {

    public static final class InstanceHolder {
        @NotNull
        public static final DebugDataProvider INSTANCE = new DebugDataProvider();
    }

    @Override
    @NotNull
    public final Object get() {
        return new DebugData();
    }
}
