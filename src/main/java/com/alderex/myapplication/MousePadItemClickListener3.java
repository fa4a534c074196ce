/*
 * Starts DetailProduct for a tapped row of the list filled by ProdukHimaxCTask, handing over the
 * row's id, its displayed price and the email that task took from its activity.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class MousePadItemClickListener3 implements AdapterView.OnItemClickListener {
    final ProdukHimaxCTask task;

    MousePadItemClickListener3(final ProdukHimaxCTask task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both extras are read from TextViews in the tapped row view, so they carry the displayed
        // text rather than values from the adapter's data.
        String IdProduct = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String Harga = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();

        Intent goto_detail = new Intent(task.activity, DetailProduct.class);
        goto_detail.putExtra("IDPro", IdProduct);
        goto_detail.putExtra("Harga", Harga);
        goto_detail.putExtra("Email", task.email);
        task.activity.startActivity(goto_detail);
    }
}
