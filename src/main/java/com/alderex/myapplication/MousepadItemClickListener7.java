/*
 * Handles a tap on a product row. It reads the product ID and shop price from the row's text views
 * and opens DetailProduct with them and the email held by MousepadLoadTask3, which installs this
 * listener once the list is filled.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class MousepadItemClickListener7 implements AdapterView.OnItemClickListener {
    final MousepadLoadTask3 task;
    MousepadItemClickListener7(MousepadLoadTask3 task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both values come from the tapped row view, not from position or id, so the row layout
        // must contain both text views.
        String idProduct = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String harga = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();

        Intent objIntent = new Intent(task.activity, DetailProduct.class);
        objIntent.putExtra("IDPro", idProduct);
        objIntent.putExtra("Harga", harga);
        objIntent.putExtra("Email", task.email);
        task.activity.startActivity(objIntent);
    }
}
