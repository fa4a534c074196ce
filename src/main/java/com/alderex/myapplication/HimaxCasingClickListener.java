/*
 * Opens the DetailProduct screen when a row of the casing list is tapped. It passes the product id
 * and shop price as they appear in the row's text views, plus the email held by the
 * HimaxCasingLoader that installed this listener.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class HimaxCasingClickListener implements AdapterView.OnItemClickListener{

    final HimaxCasingLoader task;
    HimaxCasingClickListener(HimaxCasingLoader loader){
        task = loader;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Both values are read from the tapped row view rather than from the adapter, so they are
        // exactly the text the row shows, such as a price already formatted with dots.
        TextView idText = view.findViewById(R.id.txtIdProductPosisi);
        String idPro = idText.getText().toString();
        TextView priceText = view.findViewById(R.id.txtHargaTokoPosisi);
        String Hargas = priceText.getText().toString();
        Intent lanjut = new Intent(task.activity,DetailProduct.class);
        lanjut.putExtra("IDPro",idPro);
        lanjut.putExtra("Harga",Hargas);
        lanjut.putExtra("Email", task.email);
        task.activity.startActivity(lanjut);
    }
}
