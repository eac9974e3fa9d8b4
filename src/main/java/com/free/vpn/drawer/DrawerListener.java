package com.free.vpn.drawer;

/**
 * Told which drawer row was tapped, by the row's DrawerMenu id.
 */
public interface DrawerListener {

    void onItemSelected(int id);
}
