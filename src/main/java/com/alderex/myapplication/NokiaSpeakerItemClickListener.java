/*
 * Opens the product detail screen for a tapped speaker row. It passes the row's shown product id
 * and price, plus the email that the NokiaSpeakerLoadTask read from its activity's intent.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class NokiaSpeakerItemClickListener implements AdapterView.OnItemClickListener {
    final NokiaSpeakerLoadTask nokiaSpeakerLoadTask;
    NokiaSpeakerItemClickListener(NokiaSpeakerLoadTask nokiaSpeakerLoadTask) {
        this.nokiaSpeakerLoadTask = nokiaSpeakerLoadTask;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both values come from the tapped row's text views, not from the adapter by position, so
        // DetailProduct receives exactly the text the row displays.
        final String IdProduct = ((TextView)view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        final String Harga = ((TextView)view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        final Intent intent = new Intent(nokiaSpeakerLoadTask.activity, DetailProduct.class);
        intent.putExtra("IDPro", IdProduct);
        intent.putExtra("Harga", Harga);
        intent.putExtra("Email", nokiaSpeakerLoadTask.email);
        nokiaSpeakerLoadTask.activity.startActivity(intent);
    }
}
