/*
 * Register-link handler on the Login screen that re-enables the login button and opens the
 * Register activity on top of Login.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class RegisterClickListener implements View.OnClickListener
{
    final Login login;

    RegisterClickListener(Login loginActivity)
    {
        this.login = loginActivity;
    }

    @Override
    public void onClick(View view)
    {
        this.login.loginButton.setEnabled(true);
        Intent intent = new Intent(this.login, Register.class);
        this.login.startActivity(intent);
    }
}
