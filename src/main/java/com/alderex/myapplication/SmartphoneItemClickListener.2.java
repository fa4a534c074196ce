package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * Opens DetailProduct for the tapped row. The ID and price are read from the row's text views
 * rather than by position, so "Harga" holds the formatted display text, such as "1.250.000".
 */
class SmartphoneItemClickListener implements AdapterView.OnItemClickListener {

    final SmartphoneLoadTask loadTask;

    SmartphoneItemClickListener(SmartphoneLoadTask loadTask){
        this.loadTask = loadTask;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent,
                            final View view,
                            final int position,
                            final long id) {

        final TextView txtIdProduct = (TextView) view.findViewById(R.id.txtIdProductPosisi);
        final String idProduct = txtIdProduct.getText().toString();
        final TextView txtHargaProduct = (TextView) view.findViewById(R.id.txtHargaTokoPosisi);
        final String hargaProduct = txtHargaProduct.getText().toString();

        Intent dp = new Intent(loadTask.activity, DetailProduct.class);
        dp.putExtra("IDPro", idProduct);
        dp.putExtra("Harga",hargaProduct);
        // This is the email taken from the intent that opened ProdukDell.
        dp.putExtra("Email", loadTask.email);

        loadTask.activity.startActivity(dp);
    }
}
