package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * Opens DetailProduct for the tapped row, reading id and price from the row's TextViews rather
 * than from position.
 */
class CanonItemClickListener implements AdapterView.OnItemClickListener {
    final CanonProductLoader loader;
    CanonItemClickListener(CanonProductLoader canonProductLoader) {
        loader=canonProductLoader;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TextView text = view.findViewById(R.id.txtIdProductPosisi);
        TextView text2 = view.findViewById(R.id.txtHargaTokoPosisi);
        Intent myintent = new Intent(loader.activity, DetailProduct.class);
        myintent.putExtra("IDPro", text.getText().toString());
        // The price passed on is the displayed dotted string, e.g. "1.234.567", not a number.
        myintent.putExtra("Harga", text2.getText().toString());
        myintent.putExtra("Email", loader.email);
        loader.activity.startActivity(myintent);
    }
}
