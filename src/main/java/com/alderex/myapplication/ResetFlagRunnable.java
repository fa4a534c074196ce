/*
 * Clears the backPressedOnce flag on the Keranjang screen when run.
 */
package com.alderex.myapplication;

class ResetFlagRunnable implements Runnable {
    final Keranjang cart;
    ResetFlagRunnable(Keranjang cart){
 this.cart = cart; }

    @Override
    public void run() { cart.backPressedOnce = false; }
}
