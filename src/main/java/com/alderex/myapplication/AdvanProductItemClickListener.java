/*
 * Opens DetailProduct for a tapped row of the list that AdvanModemLoadTask bound, passing the
 * product id, the shop price text and the Email extra the task captured.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class AdvanProductItemClickListener implements AdapterView.OnItemClickListener {
    final AdvanModemLoadTask loadTask;

    AdvanProductItemClickListener(AdvanModemLoadTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both values come from the tapped row's text views, so Harga is the dot-grouped display
        // text, e.g. 250.000, rather than a number.
        String idProduk = ((TextView)   view.findViewById(R.id.txtIdProductPosisi)) .getText().toString();
        String hrgPro = ((TextView)   view.findViewById(R.id.txtHargaTokoPosisi)) .getText().toString();
        Intent detail = new Intent(loadTask.modem,DetailProduct.class);
        detail.putExtra("IDPro",idProduk);
        detail.putExtra("Harga",hrgPro);
        detail.putExtra("Email",loadTask.email);

        loadTask.modem.startActivity(detail);
    }
}
