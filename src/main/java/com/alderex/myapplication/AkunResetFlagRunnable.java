/*
 * Sets the given Akun's backPressedOnce flag back to false each time it runs.
 */
package com.alderex.myapplication;

class AkunResetFlagRunnable implements Runnable {
    final Akun akun;

    AkunResetFlagRunnable(Akun akun) {
        this.akun = akun;
    }

    public void run(){
        akun.backPressedOnce=false;
    }
}
