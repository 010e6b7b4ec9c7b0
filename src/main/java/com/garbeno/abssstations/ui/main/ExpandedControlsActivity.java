/*
 * Cast expanded-controller screen. It keeps the library's menu, adds its own entries, and turns
 * the media_route_menu_item entry into a Cast button for choosing a receiver.
 */
package com.garbeno.abssstations.ui.main;

import android.view.Menu;

import com.garbeno.abssstations.R;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;

public class ExpandedControlsActivity extends ExpandedControllerActivity {

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.expanded_controller, menu);
        CastButtonFactory.setUpMediaRouteButton(this, menu, R.id.media_route_menu_item);
        return true;
    }
}
