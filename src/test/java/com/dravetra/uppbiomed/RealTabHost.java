/*
 * Lets TabHost run its own code under Robolectric, as it does on a phone. Robolectric's built-in
 * shadow keeps the added tabs to itself: the tab bar stayed empty and every tab's content showed
 * at once. robolectric.properties puts these shadows of TabHost and its TabSpec, which implement
 * nothing, in their place.
 */
package com.dravetra.uppbiomed;

import android.widget.TabHost;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}
}
