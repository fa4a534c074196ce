package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * Opens DetailProduct for the tapped row. The ID and price come from the row's text views, so
 * "Harga" is the formatted display text, such as "1.250.000".
 */
class TabletItemClickListener implements AdapterView.OnItemClickListener {
    final TabletLoadTask loadTask;

    TabletItemClickListener(TabletLoadTask loadTask) {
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
