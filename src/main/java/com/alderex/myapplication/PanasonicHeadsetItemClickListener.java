/*
 * Opens DetailProduct for a tapped row of the list that PanasonicHeadsetLoadTask fills, passing
 * the row's product id and shown price, plus the email that the task read from its activity's
 * launching intent.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class PanasonicHeadsetItemClickListener implements AdapterView.OnItemClickListener {
    final PanasonicHeadsetLoadTask task;

    PanasonicHeadsetItemClickListener(final PanasonicHeadsetLoadTask task) {
        this.task = task;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // The id and price come from the tapped row's own TextViews rather than from position, so
        // they carry exactly the text the row shows.
        final String idProdukSelected = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        final String Harga = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        final Intent intent = new Intent(this.task.activity, DetailProduct.class);
        intent.putExtra("IDPro", idProdukSelected);
        intent.putExtra("Harga", Harga);
        intent.putExtra("Email", this.task.email);
        this.task.activity.startActivity(intent);
    }
}
