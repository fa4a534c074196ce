/*
 * When run, sets the given Home activity's backPressedOnce flag back to false.
 */
package com.alderex.myapplication;

class ResetHomeFlagTask implements Runnable {

    final Home home;

    ResetHomeFlagTask(Home activity) {
        this.home = activity;
    }

    @Override
    public void run() {
        home.backPressedOnce = false;
    }
}
