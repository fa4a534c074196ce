/*
 * Opens DetailProduct when a row of the ToshibaAllProductLoader list is tapped. The row's id and
 * txtHargaTokoPosisi texts are sent as IDPro and Harga, and the loader's email as Email. Since the
 * values are read from the row's text views, they are exactly the strings displayed there.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ToshibaAllItemClickListener implements AdapterView.OnItemClickListener {

    final ToshibaAllProductLoader loader;

    ToshibaAllItemClickListener(ToshibaAllProductLoader loader){
        this.loader = loader;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long rowId) {
        final TextView idProduct = view.findViewById(R.id.txtIdProductPosisi);
        final String productid = idProduct.getText().toString();

        TextView hrg = view.findViewById(R.id.txtHargaTokoPosisi);
        final String harga = hrg.getText().toString();

        Intent detailintent = new Intent(loader.activity, DetailProduct.class);
        detailintent.putExtra("IDPro", productid);
        detailintent.putExtra("Harga", harga);
        detailintent.putExtra("Email", loader.email );
        loader.activity.startActivity(detailintent);
    }
}
