/*
 * Disables the register button before starting a RegisterTask, so a second tap cannot start
 * another one. The task re-enables the button on every failing path.
 */
package com.alderex.myapplication;

import android.view.View;

class RegisterClickListener2 implements View.OnClickListener{
    final Register activity;
    RegisterClickListener2(Register activity){
        this.activity=activity;
    }
    public void onClick(View registerButton){
        activity.daftarButton.setEnabled(false);
        new RegisterTask(activity).execute("");
    }
}
