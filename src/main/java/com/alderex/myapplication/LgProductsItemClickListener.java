/*
 * Opens DetailProduct for a tapped row of the list filled by LgProductsLoadTask. It passes the
 * row's product id, its price text and the task's email as extras.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class LgProductsItemClickListener implements AdapterView.OnItemClickListener {
    final LgProductsLoadTask loadTask;

    LgProductsItemClickListener(LgProductsLoadTask lgProductsLoadTask) {
        this.loadTask = lgProductsLoadTask;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Reads the displayed text from the row's TextViews, not from position i. The extras
        // therefore match what the adapter shows.
        String idPro = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String harga = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent intent = new Intent(this.loadTask.activity, DetailProduct.class);
        intent.putExtra("IDPro", idPro);
        intent.putExtra("Harga", harga);
        intent.putExtra("Email", this.loadTask.email);
        this.loadTask.activity.startActivity(intent);
    }
}
