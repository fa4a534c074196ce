/*
 * Opens DetailProduct when a row of the ink list is tapped. It sends the row's product id, its
 * price text and the e-mail of the loader that installed this listener.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class BrotherItemClickListener9 implements AdapterView.OnItemClickListener {

    final BrotherProductLoader7 loader;

    BrotherItemClickListener9(BrotherProductLoader7 brotherProductLoader) {

        this.loader = brotherProductLoader;

    }

    @Override
    public void onItemClick(final AdapterView<?> adapterView,
                            View view, int position, long id) {
        // Both values come from the tapped row's own views, not from the adapter, so the price
        // travels as the text shown. A row layout without these ids would make findViewById return
        // null and the tap throw.
        TextView txtIDPro =
                (TextView) view.findViewById(R.id.txtIdProductPosisi);
        TextView txtHarga = (TextView)
                view.findViewById(R.id.txtHargaTokoPosisi);
        String idProduct = txtIDPro.getText().toString();
        String mPrice = txtHarga.getText().toString();

        Intent intent = new Intent(this.loader.activity, DetailProduct.class);
        intent.putExtra("IDPro", idProduct);
        intent.putExtra("Harga", mPrice);
        intent.putExtra("Email", this.loader.email);
        this.loader.activity.startActivity(intent);
    }
}
