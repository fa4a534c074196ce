/*
 * Click handler on the Login screen that re-enables the login button and opens the HubunginKami
 * activity on top of Login.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class ContactUsClickListener implements View.OnClickListener
{
    final Login login;

    ContactUsClickListener(Login loginActivity)
    {
        this.login = loginActivity;
    }

    @Override
    public void onClick(View view)
    {
        this.login.loginButton.setEnabled(true);
        Intent intent = new Intent(this.login, HubunginKami.class);
        this.login.startActivity(intent);
    }
}
