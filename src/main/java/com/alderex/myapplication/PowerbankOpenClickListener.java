package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class PowerbankOpenClickListener implements View.OnClickListener
{
    PowerbankOpenClickListener(Kategori mPowerbank,String boy)
    {
        mPower = mPowerbank;
        email = boy;
    }

    @Override
    public void onClick(View v)
    {
        // Opens KategoriPowerbank and passes on the email given to the constructor under "Email".
        Intent produk = new Intent(mPower, KategoriPowerbank.class);
        produk.putExtra("Email", email);
        mPower.startActivity(produk);
    }

    final Kategori mPower;
    final String email;
}
