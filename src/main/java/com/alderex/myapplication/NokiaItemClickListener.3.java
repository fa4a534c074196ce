package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * Opens DetailProduct for a tapped row of the Nokia list.
 */
class NokiaItemClickListener implements AdapterView.OnItemClickListener {

    final NokiaProductLoadTask nokiaProductLoadTask;

    NokiaItemClickListener(NokiaProductLoadTask nokiaProductLoadTask) {
        this.nokiaProductLoadTask = nokiaProductLoadTask;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
        // Id and price are read from the row's text views, so the price goes on as displayed text.
        String id = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String harga = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent pindah = new Intent(nokiaProductLoadTask.projector, DetailProduct.class);
        pindah.putExtra("IDPro", id);
        pindah.putExtra("Harga", harga);
        // Forwards the Email extra from the list screen's intent.
        pindah.putExtra("Email", nokiaProductLoadTask.email);
        nokiaProductLoadTask.projector.startActivity(pindah);
    }

}
