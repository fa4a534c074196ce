/*
 * Opens DetailProduct for a tapped charger row, passing the product id and price text read from
 * that row plus the email held by the ChargerProductTask that installed this listener, under the
 * extras IDPro, Harga and Email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ChargerItemClickListener5 implements AdapterView.OnItemClickListener {
    final ChargerProductTask task;

    ChargerItemClickListener5(ChargerProductTask task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int i, final long l) {
        // Values come from the row's TextViews, not from position i or id l, so the row layout
        // must contain both view ids.
        TextView tvid = (TextView) v.findViewById(R.id.txtIdProductPosisi);
        final String id=tvid.getText().toString();
        TextView tvharga = (TextView) v.findViewById(R.id.txtHargaTokoPosisi);
        String harga=tvharga.getText().toString();
        Intent intent = new Intent(task.activity, DetailProduct.class);
        intent.putExtra("IDPro", id);
        intent.putExtra("Harga",harga);
        intent.putExtra("Email",task.email);
        task.activity.startActivity(intent);
    }

}
