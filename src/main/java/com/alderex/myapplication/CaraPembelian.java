/*
 * Static purchase-guide screen that only inflates its layout; it reads no extras and sets no
 * handlers.
 */
package com.alderex.myapplication;

import android.os.Bundle;

public class CaraPembelian extends android.support.v7.app.AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.alderex.myapplication.R.layout.activity_cara_pembelian);

    }
}
