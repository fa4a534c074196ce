package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

/*
 * Class ini digunakan untuk menghandle semua event onClick pada tombol menu Kategori pada halaman ProdukSandisk
 * Ketika menu tersebut dipilih maka Event Listener akan membuat Intent untuk membawa user ke halaman Kategori
 * dengan tetap membawa Email
 */
class KategoriNavigationListener3 implements View.OnClickListener {
    final ProdukSandisk activity;
    final String email;
    KategoriNavigationListener3(ProdukSandisk activity, String email){
        this.activity=activity;
        this.email=email;
    }

    @Override
    public void onClick(View view) {
        // Kategori gets the same Email extra so the email survives navigation. This listener does
        // not finish the current activity, so it stays on the back stack.
        Intent intent = new Intent(activity,Kategori.class);
        intent.putExtra("Email",email);
        activity.startActivity(intent);
    }
}
