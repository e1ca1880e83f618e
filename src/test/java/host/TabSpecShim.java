package host;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;

/** Host shim: lets the real TabHost.TabSpec run instead of Robolectric's recording shadow. */
@Implements(TabHost.TabSpec.class)
public class TabSpecShim {
}
