/*
 * Login-button handler that disables the button, which blocks repeat taps, and starts a new
 * LoginTask with one empty-string argument.
 */
package com.alderex.myapplication;

import android.view.View;

class LoginClickListener implements View.OnClickListener
{
    final Login login;

    LoginClickListener(Login loginActivity)
    {
        this.login = loginActivity;
    }

    @Override
    public void onClick(View view)
    {
        this.login.loginButton.setEnabled(false);
        LoginTask task = new LoginTask(this.login);
        task.execute(new String[] {""});
    }
}
