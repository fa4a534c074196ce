/*
 * Opens DetailProduct for a tapped row of the product list that ProductLoadTask5 binds, forwarding
 * the row's product id, its price text and the task's email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ProductItemClickListener8 implements AdapterView.OnItemClickListener {
    final ProductLoadTask5 task;

    ProductItemClickListener8(ProductLoadTask5 task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        // The values come from the tapped row's own text views rather than from pos, so they match
        // whatever the adapter bound to that row.
        String s_idp = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String s_harga = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent intent = new Intent(task.activity, DetailProduct.class);
        intent.putExtra("IDPro", s_idp);
        intent.putExtra("Harga", s_harga);
        intent.putExtra("Email", task.email);
        task.activity.startActivity(intent);
    }
}
