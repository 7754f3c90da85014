/*
 * Holds a muted flag and a volume level, each read and written under the instance lock.
 */
package ads;

public final class VolumeState {
    public boolean muted = false;
    public float volume = 1.0f;

    public final synchronized void setVolume(float f) {
        this.volume = f;
    }

    /**
     * A negative volume counts as unset and reads back as 1.0: setVolume(-1) then getVolume()
     * gives 1.0, while setVolume(0.5) gives 0.5.
     */
    public final synchronized float getVolume() {
        float f;
        if (hasVolume()) {
            f = this.volume;
        } else {
            f = 1.0f;
        }
        return f;
    }

    public final synchronized void setMuted(boolean z) {
        this.muted = z;
    }

    public final synchronized boolean isMuted() {
        return this.muted;
    }

    /**
     * True for zero or any positive volume.
     */
    public final boolean hasVolume() {
        boolean z;
        synchronized (this) {
            if (this.volume >= 0.0f) {
                z = true;
            } else {
                z = false;
            }
        }
        return z;
    }
}
