package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * Opens DetailProduct for the tapped row. The ID and price come from the row's text views, so
 * "Harga" is the display string, such as "1.250.000".
 */
class SpeakerItemClickListener implements AdapterView.OnItemClickListener {
    final SpeakerLoadTask loadTask;

    SpeakerItemClickListener(SpeakerLoadTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        final TextView txtIdProduct = (TextView) view.findViewById(R.id.txtIdProductPosisi);
        final String idProduct = txtIdProduct.getText().toString();
        final TextView txtHargaProduct = (TextView) view.findViewById(R.id.txtHargaTokoPosisi);
        final String hargaProduct = txtHargaProduct.getText().toString();

        final Intent dp = new Intent(loadTask.activity, DetailProduct.class);
        dp.putExtra("IDPro", idProduct);
        dp.putExtra("Harga", hargaProduct);
        dp.putExtra("Email", loadTask.email);

        loadTask.activity.startActivity(dp);
    }
}
