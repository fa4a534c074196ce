/*
 * Opens the product detail screen for a tapped row of the casing list. It passes the row's product
 * id, its price text and the task's email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class AllCasingItemClickListener implements AdapterView.OnItemClickListener {
    final AllCasingTask task;

    AllCasingItemClickListener(AllCasingTask allCasingTask) {
        this.task = allCasingTask;
    }

    @Override public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The id and price are read from the tapped row's own TextViews, not from the adapter's
        // data, so the row layout must contain both views.
        String productId = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String price = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent intent = new Intent(task.casingActivity, DetailProduct.class);
        intent.putExtra("IDPro", productId);
        intent.putExtra("Harga", price);
        intent.putExtra("Email", task.email);
        task.casingActivity.startActivity(intent);
    }
}
