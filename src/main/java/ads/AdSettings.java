/*
 * Defines an ad settings contract that pairs setters for flags, counters and timestamps with
 * getters for the stored settings JSON, version, config object and timing state, plus a reset.
 */
package ads;

import com.google.android.gms.internal.ads.r30;

import org.json.JSONObject;

public interface AdSettings {

	void setPair(String key, String value, boolean flag);

	void setEnabled(boolean enabled);

	void setVisible(boolean visible);

  void setStartTime(long startTime);

  void setMode(int mode);

	void setCount(int count);

	void setLevel(int level);

	void setActive(boolean active);

  void setTimeout(long timeout);

	void setEndTime(long endTime);

  JSONObject getSettingsJson();

  int getVersion();

	r30 getConfig();

	long getLastUpdate();

	long getLastTime();

	boolean isReady();

	long getInterval();

	int getStatus();

	void reset();
}
