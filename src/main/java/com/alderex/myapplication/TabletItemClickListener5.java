/*
 * Handles taps on a product list tied to a TabletProductLoader by opening DetailProduct with the
 * tapped product's id, its shown price and the loader's email as the extras IDPro, Harga and
 * Email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class TabletItemClickListener5 implements AdapterView.OnItemClickListener {
    final TabletProductLoader task;

    TabletItemClickListener5(TabletProductLoader task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // Both values come from the tapped row's own TextViews, so they are the displayed text
        // rather than values looked up by position.
        String IDPro = ((TextView) v.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String Harga = ((TextView) v.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent in = new Intent(task.activity, DetailProduct.class);
        in.putExtra("IDPro", IDPro);
        in.putExtra("Harga", Harga);
        in.putExtra("Email", task.email);
        task.activity.startActivity(in);
    }
}
