package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * Opens DetailProduct for a tapped row of the Panasonic list.
 */
class PanasonicItemClickListener implements AdapterView.OnItemClickListener {

    final PanasonicProductLoadTask panasonicProductLoadTask;

    PanasonicItemClickListener(PanasonicProductLoadTask panasonicProductLoadTask) {
        this.panasonicProductLoadTask = panasonicProductLoadTask;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
        // Id and price are read from the row's text views, so the price goes on as displayed text.
        String id = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String harga = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent pindah = new Intent(panasonicProductLoadTask.projector, DetailProduct.class);
        pindah.putExtra("IDPro", id);
        pindah.putExtra("Harga", harga);
        // Forwards the Email extra from the list screen's intent.
        pindah.putExtra("Email", panasonicProductLoadTask.email);
        panasonicProductLoadTask.projector.startActivity(pindah);
    }

}
