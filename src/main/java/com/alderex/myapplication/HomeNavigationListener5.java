package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

/*
 * Class ini digunakan sebagai listener ketika ikon Home ditekan
 * pada Activity ProdukSandisk
 * Ketika View tersebut diklik maka akan membuat Intent untuk membawa user kembali lagi ke Home
 * Email tetap dibawa ke Intent tersebut
 */
class HomeNavigationListener5 implements View.OnClickListener {
    final ProdukSandisk activity;
    final String email;

    HomeNavigationListener5(ProdukSandisk activity, String email) {
        this.activity=activity;
        this.email=email;
    }

    @Override
    public void onClick(View view) {
        // Home gets the same Email extra so the email survives navigation. This listener does not
        // finish the current activity, so it stays on the back stack.
        Intent intent = new Intent(activity,Home.class);
        intent.putExtra("Email",email);
        activity.startActivity(intent);
    }
}
