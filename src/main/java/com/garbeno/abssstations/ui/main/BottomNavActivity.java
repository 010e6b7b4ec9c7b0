/*
 * Stub navigation for bottom-nav screens: initNavigation does nothing and getNavAdapter always
 * returns null, so there is no adapter.
 */
package com.garbeno.abssstations.ui.main;

import com.garbeno.abssstations.navigation.ARNavigationAdapter;
import com.garbeno.abssstations.ui.BaseActivity;

public abstract class BottomNavActivity extends BaseActivity {

    @Override
    public void initNavigation() {
    }

    @Override
    public ARNavigationAdapter getNavAdapter() {
        return null;
    }
}
