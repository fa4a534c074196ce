/*
 * Handles a tap on a VIVO mousepad row by reading the product id and price text from that row's
 * views, then opening DetailProduct from task.mousepad with those values and the task's email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class VivoItemClickListener6 implements AdapterView.OnItemClickListener {
    final LoadVivoMousepadTask task;

    VivoItemClickListener6(LoadVivoMousepadTask task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TextView txtName = (TextView) view.findViewById(R.id.txtIdProductPosisi);

        // Both values are the row's displayed text, so the price travels as a string rather than a
        // number; position and id are not used.
        String IdPro = txtName.getText().toString(); //IdProduct
        TextView txtHar = (TextView) view.findViewById(R.id.txtHargaTokoPosisi);
        String Harga = txtHar.getText().toString();

        Intent openNewActivity = new Intent(task.mousepad, DetailProduct.class);
        openNewActivity.putExtra("IDPro", IdPro);
        openNewActivity.putExtra("Harga", Harga);
        openNewActivity.putExtra("Email", task.email);
        task.mousepad.startActivity(openNewActivity);
    }
}
