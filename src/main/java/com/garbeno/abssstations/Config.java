/*
 * Adds to BaseConfig the choice of which main activity opens first.
 */
package com.garbeno.abssstations;

import com.garbeno.abssstations.navigation.NavType;
import com.garbeno.abssstations.ui.main.MainActivity;
import com.garbeno.abssstations.ui.main.MainSideMenuActivity;

@SuppressWarnings({"WeakerAccess","unused"})
public class Config extends BaseConfig {
    // Only SIDE_MENU selects MainSideMenuActivity; with navType set to BOTTOM_BAR in BaseConfig,
    // this returns MainActivity.
    public static Class<?> getInitActivityClass() {
        if (navType == NavType.SIDE_MENU) {
            return MainSideMenuActivity.class;
        } else {
            return MainActivity.class;
        }
    }

}
