/*
 * Opens DetailProduct for a tapped row of the list that TabletProductLoader3 binds. It passes the
 * row's product id and outlet price as read from the row's text views, plus the email that the
 * task took from its activity's launching intent.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class TabletItemClickListener14 implements AdapterView.OnItemClickListener {
    final TabletProductLoader3 task;

    TabletItemClickListener14(TabletProductLoader3 task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        TextView productId = (TextView) v.findViewById(R.id.txtIdProductPosisi);
        final String ProductIDString = productId.getText().toString();
        // Both extras carry whatever text the row shows, not a numeric value, so Harga is a
        // string.
        TextView hargaToko = (TextView) v.findViewById(R.id.txtHargaTokoPosisi);
        final String hargaString = hargaToko.getText().toString();
        final Intent detailProduct = new Intent(task.activity,DetailProduct.class);
        detailProduct.putExtra("IDPro", ProductIDString);
        detailProduct.putExtra("Harga", hargaString);
        detailProduct.putExtra("Email", task.email);
        task.activity.startActivity(detailProduct);
    }
}
