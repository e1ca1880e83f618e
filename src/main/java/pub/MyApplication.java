/*
 * Holds a process-wide list of Activities. Each screen calls addActivity from onCreate, and an
 * entry stays until removeActivity or exit() drops it. getInstance is synchronized so that the
 * lazy creation happens once even if threads race.
 */
package pub;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps every Activity that registers itself, so that exit() can close them all. A plain
 * singleton: it is not the app's Application class, and exit() does not end the process.
 */
public class MyApplication {
	private static MyApplication instance;
	private List<Activity> activityList = new ArrayList<Activity>();

	private MyApplication() {
	}

	public static synchronized MyApplication getInstance() {
		if (instance == null) {
			instance = new MyApplication();
		}
		return instance;
	}

	public void addActivity(Activity activity) {
		activityList.add(activity);
	}

	public void removeActivity(Activity activity) {
		activityList.remove(activity);
	}

	/**
	 * Finishes every Activity added so far and forgets them.
	 */
	public void exit() {
		// Walks a copy, so changes to activityList during the loop can't disturb the iteration.
		for (Activity activity : new ArrayList<Activity>(activityList)) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		activityList.clear();
	}
}
