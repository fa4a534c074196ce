/*
 * Opens DetailProduct when a list row is tapped, passing the product id and price text read from
 * that row's views, plus the email held by the LoadAntigoresTask3 that installed this listener.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class AllProductItemClickListener2 implements AdapterView.OnItemClickListener {
    final LoadAntigoresTask3 task;

    AllProductItemClickListener2(LoadAntigoresTask3 task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int i, long id) {
        // The id and price come from the tapped row's own views, so they are exactly the text that
        // row currently shows, not values looked up again.
        TextView txtIdProductTextView = (TextView) v.findViewById(R.id.txtIdProductPosisi);
        String idProduct = txtIdProductTextView.getText().toString();
        TextView txtHargaTokoTextView = (TextView) v.findViewById(R.id.txtHargaTokoPosisi);
        String price = txtHargaTokoTextView.getText().toString();
        Intent intent = new Intent(task.activity, DetailProduct.class);
        intent.putExtra("IDPro", idProduct);
        intent.putExtra("Harga", price);
        intent.putExtra("Email", task.email);
        task.activity.startActivity(intent);
    }
}
