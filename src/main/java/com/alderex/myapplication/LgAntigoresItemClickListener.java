/*
 * Opens DetailProduct for a tapped row of the LG 'ANTIGORES' list. It forwards the row's product
 * id, its price text and the email stored in LgAntigoresLoadTask.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class LgAntigoresItemClickListener implements AdapterView.OnItemClickListener {
    final LgAntigoresLoadTask loadTask;

    LgAntigoresItemClickListener(LgAntigoresLoadTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Both strings come from the row view's TextViews, not from the item at position i. A
        // blank TextView gives an empty extra.
        String idPro = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String harga = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent intent = new Intent(this.loadTask.activity, DetailProduct.class);
        intent.putExtra("IDPro", idPro);
        intent.putExtra("Harga", harga);
        intent.putExtra("Email", this.loadTask.email);
        this.loadTask.activity.startActivity(intent);
    }
}
