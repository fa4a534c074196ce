package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * Opens DetailProduct for the tapped Samsung row.
 */
class SamsungItemClickListener implements AdapterView.OnItemClickListener {

    final SamsungProductLoader activity1;
    SamsungItemClickListener(final SamsungProductLoader loader) {
        activity1 = loader;
    }


    @Override
    public void onItemClick(AdapterView<?> listView, View v, int position, long id) {
        // ID and price are read from the row's TextViews, so the price passed on is the formatted
        // text, e.g. "1.500.000".
        TextView productIDTxt = (TextView) v. findViewById(R.id.txtIdProductPosisi);
        String getProductID = productIDTxt.getText().toString();
        TextView hargaTokoTxt = (TextView) v.findViewById(R.id.txtHargaTokoPosisi);
        String getHargaToko = hargaTokoTxt.getText().toString();
        Intent intent = new Intent(activity1.activity, DetailProduct.class);
        intent.putExtra("IDPro", getProductID);
        intent.putExtra("Harga", getHargaToko);
        // Null when the intent that started KategoriKomputer had no "Email" extra.
        intent.putExtra("Email", activity1.email);
        activity1.activity.startActivity(intent);
    }
}
