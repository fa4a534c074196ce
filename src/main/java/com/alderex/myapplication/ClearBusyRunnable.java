/*
 * Clears the exitPending flag of the Kategori it holds when run.
 */
package com.alderex.myapplication;

class ClearBusyRunnable implements Runnable {
    final Kategori kategori;

    ClearBusyRunnable(Kategori kategori) {
        this.kategori = kategori;
    }

    @Override
    public void run() {
        kategori.exitPending = false;
    }
}
