/*
 * Base activity that sets up a left-side navigation drawer. initNavigation finds the drawer layout
 * and toolbar, links them with a hamburger toggle, and fills the drawer's list with a
 * SideMenuAdapter. Tapping an entry closes the drawer and passes the entry's position to the
 * action handler that BaseActivity provides. The toolbar's home button opens or closes the drawer.
 * initNavigation must run before toggleDrawer, which needs the drawer field it sets, and
 * getNavAdapter returns null until then. The layout must contain the drawer_layout, toolbar and
 * drawerList ids.
 */
package com.garbeno.abssstations.ui.main;

import android.view.MenuItem;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.garbeno.abssstations.R;
import com.garbeno.abssstations.navigation.ARNavigationAdapter;
import com.garbeno.abssstations.ui.BaseActivity;
import com.garbeno.abssstations.ui.sidemenu.SideMenuAdapter;

public abstract class DrawerActivity extends BaseActivity {

    protected RecyclerView drawerList;
    protected DrawerLayout drawer;
    protected ActionBarDrawerToggle toggle;

    protected SideMenuAdapter sideMenuAdapter;

    @Override
    public void initNavigation() {
        drawer = findViewById(R.id.drawer_layout);
        Toolbar toolbar = findViewById(R.id.toolbar);

        toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // The toggle must be registered as a drawer listener so its icon follows drawer slides.
        // syncState then matches the icon to the drawer's current open or closed state.
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        drawerList = findViewById(R.id.drawerList);
        drawerList.setHasFixedSize(true);
        drawerList.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL);
        drawerList.addItemDecoration(dividerItemDecoration);


        // The click handler ignores the menu item and uses only the position. It closes the drawer
        // before running the action.
        sideMenuAdapter = new SideMenuAdapter(0, (menuItem, position) -> {
            drawer.closeDrawer(GravityCompat.START);
            getActionHandler().execAction(position, false);
        });

        drawerList.setAdapter(sideMenuAdapter);
    }

    @Override
    public ARNavigationAdapter getNavAdapter() {
        return sideMenuAdapter;
    }

    public void toggleDrawer() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            drawer.openDrawer(GravityCompat.START);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar's navigation button. It is consumed here by returning
        // true, and every other item falls through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            toggleDrawer();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
