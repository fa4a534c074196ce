/*
 * Starts DetailProduct for a tapped product row. It passes the row's id and price text, read from
 * the row itself, and the email held by the TintaAppleLoadTask it was built with.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class KategoriItemClickListener implements AdapterView.OnItemClickListener {

    final TintaAppleLoadTask task;

    KategoriItemClickListener(TintaAppleLoadTask tintaAppleLoadTask) {

        this.task = tintaAppleLoadTask;

    }

    @Override
    public void onItemClick(final AdapterView<?> adapterView,
                            View view, int position, long id) {
        // Requires the row layout to contain these two ids, and the values are sent as the
        // displayed text.
        TextView txtIDPro =
                (TextView) view.findViewById(R.id.txtIdProductPosisi);
        TextView txtHarga = (TextView)
                view.findViewById(R.id.txtHargaTokoPosisi);
        String idProduct = txtIDPro.getText().toString();
        String mPrice = txtHarga.getText().toString();

        // task.tinta serves as both the intent's context and the component that starts the detail
        // screen.
        Intent intent = new Intent(this.task.tinta, DetailProduct.class);
        intent.putExtra("IDPro", idProduct);
        intent.putExtra("Harga", mPrice);
        intent.putExtra("Email", this.task.email);
        this.task.tinta.startActivity(intent);
    }
}
