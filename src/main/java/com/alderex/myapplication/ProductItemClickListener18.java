/*
 * Opens DetailProduct for a tapped product row. It reads the id and price text from that row's
 * TextViews and passes them, with the task's email, as the IDPro, Harga and Email extras; the
 * activity is started from task.antigoresActivity.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ProductItemClickListener18 implements AdapterView.OnItemClickListener {

    final CartSubmitTask task;

    ProductItemClickListener18(CartSubmitTask task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long itemID) {
        String idproduct = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String harga = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();

        Intent nextScreen = new Intent(task.antigoresActivity, DetailProduct.class);
        nextScreen.putExtra("IDPro", idproduct);
        nextScreen.putExtra("Harga", harga);
        nextScreen.putExtra("Email", task.email);
        task.antigoresActivity.startActivity(nextScreen);
    }
}
