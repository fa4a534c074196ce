/*
 * Opens DetailProduct when a mouse pad row is clicked, passing the row's product id and price text
 * and the email held by LoadMousePadTask.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class MousePadItemClickListener2 implements AdapterView.OnItemClickListener {

    final LoadMousePadTask task;

    MousePadItemClickListener2(LoadMousePadTask task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // idKategori holds the text of the product id view, and it is sent as IDPro; the price
        // goes on as the displayed text with dots.
        String idKategori = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String hargaToko = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent intent = new Intent(task.activity, DetailProduct.class);
        intent.putExtra("IDPro", idKategori);
        intent.putExtra("Harga", hargaToko);
        intent.putExtra("Email", task.email);
        // If the activity had no "Email" extra, null is passed on under that key.
        task.activity.startActivity(intent);
    }

}
