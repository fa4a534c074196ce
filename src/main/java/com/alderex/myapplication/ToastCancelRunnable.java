/*
 * Cancels the held toast when run. LoginTask.showResult posts it 500 ms after showing the result
 * toast, so that toast is dismissed then.
 */
package com.alderex.myapplication;

import android.widget.Toast;

class ToastCancelRunnable
        implements Runnable
{

    final LoginTask loginTask;
    final Toast toast;
    public void run()
    {
        toast.cancel();
    }

    ToastCancelRunnable(LoginTask loginTask, Toast toast)
    {
        super();
        this.loginTask = loginTask;
        this.toast = toast;
    }
}
