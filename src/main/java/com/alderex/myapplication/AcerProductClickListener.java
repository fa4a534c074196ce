/*
 * Opens the product detail screen for a tapped list row, passing the row's id and price text along
 * with the email held by the load task that attached this listener.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class AcerProductClickListener implements AdapterView.OnItemClickListener {
    final AcerProductsLoadTask task;

    AcerProductClickListener(AcerProductsLoadTask loadTask) {task = loadTask;}

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Values come from the row's own text views, not from position i, so the row layout must
        // contain both ids or findViewById returns null.
        String idProduct = ((TextView)view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String hargaProduct = ((TextView)view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent in = new Intent(task.screen,DetailProduct.class);
        in.putExtra("IDPro",idProduct);
        in.putExtra("Harga", hargaProduct);
        in.putExtra("Email",task.email);
        task.screen.startActivity(in);
    }
}
