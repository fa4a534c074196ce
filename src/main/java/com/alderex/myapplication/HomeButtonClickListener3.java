/*
 * Starts the Home activity from the KategoriKomputer screen, passing the stored email as the Email
 * extra; the current activity is not finished, so it stays on the back stack.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

// Tombol Home di Product Activity
class HomeButtonClickListener3 implements View.OnClickListener {
    final KategoriKomputer productActivity;
    final String email;

    HomeButtonClickListener3(KategoriKomputer productActivity, String email) {
        this.productActivity = productActivity;
        this.email = email;
    }

    @Override
    public void onClick(View v) {
        Intent intent=new Intent(productActivity,Home.class);
        intent.putExtra("Email",email);
        productActivity.startActivity(intent);
    }
}
