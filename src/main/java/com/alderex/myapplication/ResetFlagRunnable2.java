/*
 * Sets the Merk activity's backPressedOnce flag back to false whenever it is run.
 */
package com.alderex.myapplication;

class ResetFlagRunnable2
        implements Runnable
{

    final Merk merk;

    ResetFlagRunnable2(Merk merk)
    {
        super();
        this.merk = merk;
    }

    public void run()
    {
        merk.backPressedOnce = false;
    }
}
