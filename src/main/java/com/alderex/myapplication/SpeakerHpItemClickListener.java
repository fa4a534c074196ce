package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * Opens the detail screen for a clicked HP speaker row.
 */
class SpeakerHpItemClickListener implements AdapterView.OnItemClickListener {
    final SpeakerHpTask task;

    SpeakerHpItemClickListener(SpeakerHpTask task) {
        this.task = task;
    }

    /*
     * Onclicklistener pada list speaker yang berisi algoritma ketika menekan list speaker
     * akan pindah ke halaman detail produk beserta mengirim Intent idproduk, harga dan email
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Id and price come from the row's own views, not from position; the price is the
        // dot-grouped text, such as "1.250.000".
        String idproductku = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String hargaproduk = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent intent = new Intent(task.activity, DetailProduct.class);
        intent.putExtra("IDPro", idproductku);
        intent.putExtra("Harga", hargaproduk);
        intent.putExtra("Email", task.email);
        task.activity.startActivity(intent);
    }

}
