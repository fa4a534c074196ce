/*
 * Opens DetailProduct for a tapped row in the list that LoadProductsTask6 fills. The id and price
 * come from the clicked row's own TextViews, so the extras hold exactly the text the adapter put
 * on screen.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ProductItemClickListener23 implements AdapterView.OnItemClickListener {
    final LoadProductsTask6 task;
    ProductItemClickListener23(LoadProductsTask6 task) {
        this.task = task;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long resId) {
        TextView txtIDPro = (TextView) view.findViewById(R.id.txtIdProductPosisi);
        TextView txtHarga = view.findViewById(R.id.txtHargaTokoPosisi);
        String idPro = txtIDPro.getText().toString();
        String harga = txtHarga.getText().toString();

        Intent intent = new Intent(task.activity, DetailProduct.class);
        intent.putExtra("IDPro", idPro);
        intent.putExtra("Harga", harga);
        // task.email is the "Email" extra that LoadProductsTask6 read from the activity's intent
        // when it was built.
        intent.putExtra("Email", task.email);
        task.activity.startActivity(intent);
    }
}
