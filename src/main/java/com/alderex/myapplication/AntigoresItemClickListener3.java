/*
 * Opens DetailProduct when a row of the antigores list is tapped, passing the row's product id,
 * the row's shop price and the email that the loading task took from its intent.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class AntigoresItemClickListener3 implements AdapterView.OnItemClickListener {
    final LoadAntigoresProductsTask task;

    AntigoresItemClickListener3(LoadAntigoresProductsTask task){
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both values are read from the tapped row's own views rather than looked up by position
        // or id, so they match what that row shows.
        final String idProduct = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        final String hargaToko = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent intent = new Intent(task.activity, DetailProduct.class);
        intent.putExtra("IDPro", idProduct);
        intent.putExtra("Harga", hargaToko);
        intent.putExtra("Email", task.email);
        task.activity.startActivity(intent);
    }
}
