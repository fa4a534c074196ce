/*
 * Opens DetailProduct when a row of the tablet list built by HpTabletLoader is tapped. It passes
 * the row's product id and price, plus the loader's email, as the "IDPro", "Harga" and "Email"
 * extras.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class HpItemClickListener10 implements AdapterView.OnItemClickListener {

    final HpTabletLoader task;

    HpItemClickListener10(HpTabletLoader task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Both values are read back from the tapped row's text views, so DetailProduct gets
        // exactly the text the row displays.
        String idProduct  = ((TextView) view.findViewById(R.id.txtIdProductPosisi))
                .getText().toString();

        String harga = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();

        Intent intent = new Intent(task.tablet, DetailProduct.class);

        intent.putExtra("IDPro", idProduct);
        intent.putExtra("Harga", harga);
        intent.putExtra("Email", task.email);
        task.tablet.startActivity(intent);

    }
}
