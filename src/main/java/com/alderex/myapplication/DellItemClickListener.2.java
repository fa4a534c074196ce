package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * Opens DetailProduct for the tapped row. The ID and price are read from the row's text views, not
 * looked up by position, so "Harga" carries the displayed text.
 */
class DellItemClickListener implements AdapterView.OnItemClickListener {
    final DellLoadTask loadTask;

    DellItemClickListener(DellLoadTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TextView txtIdProduct = (TextView) view.findViewById(R.id.txtIdProductPosisi);
        String idProduct = txtIdProduct.getText().toString();
        TextView txtHargaProduct = (TextView) view.findViewById(R.id.txtHargaTokoPosisi);
        String hargaProduct = txtHargaProduct.getText().toString();
        Intent dp = new Intent(loadTask.activity, DetailProduct.class);
        dp.putExtra("IDPro", idProduct);
        dp.putExtra("Harga", hargaProduct);
        dp.putExtra("Email", loadTask.email);
        loadTask.activity.startActivity(dp);
    }
}
