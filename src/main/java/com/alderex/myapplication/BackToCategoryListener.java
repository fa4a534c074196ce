/*
 * On click, starts Kategori from the stored KategoriMousekeyboard activity and passes the stored
 * email along under the "Email" extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class BackToCategoryListener implements View.OnClickListener {
    final KategoriMousekeyboard activity;
    final String email;
    BackToCategoryListener(KategoriMousekeyboard activity, String email){
        this.activity = activity;
        this.email = email;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity,Kategori.class);
        intent.putExtra("Email",email);
        activity.startActivity(intent);
    }
}
