package host;

import android.app.ActivityGroup;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/** Host shim: lets the real ActivityGroup (and its LocalActivityManager) run. */
@Implements(ActivityGroup.class)
public class ActivityGroupShim extends ShadowActivity {
}
