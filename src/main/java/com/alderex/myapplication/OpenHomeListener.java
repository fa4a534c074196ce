/*
 * Click handler that opens the Home activity from the powerbank category screen and passes the
 * stored email on as the "Email" extra, so the next screen still has it.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenHomeListener implements View.OnClickListener {
        final KategoriPowerbank powerbank;
        final String email;
        OpenHomeListener(KategoriPowerbank powerbank, String email) {
            this.powerbank = powerbank;
            this.email = email;
        }
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(powerbank, Home.class);
            intent.putExtra("Email", email);
            powerbank.startActivity(intent);
        }
    }
