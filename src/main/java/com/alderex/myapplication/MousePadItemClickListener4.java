/*
 * Handles a tap on a row of the list that ProdukSharpFilterCTask fills. It reads the product id
 * and the displayed price from the tapped row's text views, then starts DetailProduct with them
 * and the task's email as extras.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class MousePadItemClickListener4 implements AdapterView.OnItemClickListener {
    final ProdukSharpFilterCTask task;
    MousePadItemClickListener4(ProdukSharpFilterCTask task) { this.task = task; }
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final TextView TxtIdPro = (TextView) view.findViewById(R.id.txtIdProductPosisi);
        final TextView TxtH = (TextView) view.findViewById(R.id.txtHargaTokoPosisi);
        String idProduct = TxtIdPro.getText().toString();
        // The price is passed on as the shown text, such as 1.250.000, not as a number.
        String harga = TxtH.getText().toString();
        Intent intent = new Intent(task.activity,DetailProduct.class);
        intent.putExtra("IDPro",idProduct);
        intent.putExtra("Harga",harga);
        intent.putExtra("Email",task.email);
        task.activity.startActivity(intent);
    }
}
