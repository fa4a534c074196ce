/*
 * Opens DetailProduct for a tapped row of the list that AcerModemLoadTask bound, passing the
 * product id, the shop price text and the Email extra the task captured.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class AcerProductItemClickListener implements AdapterView.OnItemClickListener {
    final AcerModemLoadTask loadTask;

    AcerProductItemClickListener(AcerModemLoadTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Values are read from the tapped row's views, so Harga carries the dot-grouped text, e.g.
        // 1.500.000, not a number.
        String idProduk = ((TextView)   view.findViewById(R.id.txtIdProductPosisi)) .getText().toString();
        String hrgPro = ((TextView)   view.findViewById(R.id.txtHargaTokoPosisi)) .getText().toString();
        Intent detail = new Intent(loadTask.modem,DetailProduct.class);
        detail.putExtra("IDPro",idProduk);
        detail.putExtra("Harga",hrgPro);
        detail.putExtra("Email",loadTask.email);

        loadTask.modem.startActivity(detail);
    }
}
