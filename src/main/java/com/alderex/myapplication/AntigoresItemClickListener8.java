/*
 * Opens the product detail screen for a tapped row of the antigores list built by the task it
 * holds. It passes the row's product id, its shop price and the task's email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class AntigoresItemClickListener8 implements AdapterView.OnItemClickListener {
    final LenovoAntigoresProductLoadTask task;

    AntigoresItemClickListener8(LenovoAntigoresProductLoadTask task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Both values are read from the tapped row's own text views rather than looked up by
        // position, so the row layout must contain these two views.
        String idProduct = ((TextView)view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String dataHarga = ((TextView)view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent intent = new Intent(task.activity,DetailProduct.class);
        intent.putExtra("IDPro",idProduct);
        intent.putExtra("Harga",dataHarga);
        intent.putExtra("Email",task.email);
        task.activity.startActivity(intent);
    }
}
