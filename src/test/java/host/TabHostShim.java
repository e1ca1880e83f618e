package host;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/** Host shim: replaces Robolectric's recording TabHost shadow so that the real TabHost runs. */
@Implements(TabHost.class)
public class TabHostShim extends ShadowViewGroup {
}
