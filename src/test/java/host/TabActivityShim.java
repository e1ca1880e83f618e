package host;

import android.app.TabActivity;

import org.robolectric.annotation.Implements;

/** Host shim: lets the real TabActivity run. */
@Implements(TabActivity.class)
public class TabActivityShim extends ActivityGroupShim {
}
