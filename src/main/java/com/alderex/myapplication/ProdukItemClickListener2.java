/*
 * Opens DetailProduct for a tapped row of a KategoriAntigores list, sending the product id and
 * price text read from that row and the email copied from whichever loader task built this
 * listener.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ProdukItemClickListener2 implements AdapterView.OnItemClickListener {
    final KategoriAntigores activity;
    final String email;

    /**
     * Both constructors copy activity and email when they run, so later changes to the task's
     * fields are not seen here.
     */
    ProdukItemClickListener2(ProdukAntigoresLoadTask task) {
        this.activity = task.activity;
        this.email = task.email;
    }

    ProdukItemClickListener2(AntigoresLoader2 task) {
        this.activity = task.activity;
        this.email = task.email;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int i, final long l) {
        // Values come from the row's TextViews, not from position i or id l, so the row layout
        // must contain both view ids.
        TextView tvid = (TextView) v.findViewById(R.id.txtIdProductPosisi);
        final String id=tvid.getText().toString();
        TextView tvharga = (TextView) v.findViewById(R.id.txtHargaTokoPosisi);
        String harga=tvharga.getText().toString();
        Intent intent = new Intent(activity, DetailProduct.class);
        intent.putExtra("IDPro", id);
        intent.putExtra("Harga",harga);
        intent.putExtra("Email",email);
        activity.startActivity(intent);
    }

}
