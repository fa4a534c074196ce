/*
 * Handles taps on rows of a product list by reading the product id and shop price from the tapped
 * row's text views. It then opens DetailProduct with those values and the email held by the shared
 * AntigoresLoadTask.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class AntigoresTaskClickListener implements AdapterView.OnItemClickListener {

    /*
        Class yang digunakan untuk postposisi list produk antigores
     */

    final AntigoresLoadTask task;

    AntigoresTaskClickListener(AntigoresLoadTask task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
        // Both text views are looked up inside the tapped row view, so every row layout must
        // contain both ids.
        TextView tv = (TextView) view.findViewById(R.id.txtIdProductPosisi);
        final String IdProduct = tv.getText().toString();
        tv = (TextView) view.findViewById(R.id.txtHargaTokoPosisi);
        final String Harga = tv.getText().toString();
        // DetailProduct must read the exact keys IDPro, Harga and Email.
        Intent i = new Intent(task.activity, DetailProduct.class);
        i.putExtra("IDPro", IdProduct);
        i.putExtra("Harga", Harga);
        i.putExtra("Email", task.email);
        task.activity.startActivity(i);
    }
}
