/*
 * Opens the product detail screen for a tapped row of the full ADVAN list built by
 * LoadAdvanProductsTask4. It passes the row's product id and price, plus the task's email, as
 * Intent extras.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class AdvanProductItemClickListener2 implements AdapterView.OnItemClickListener {

    /**
     * Source of the starting activity and of the Email extra forwarded to DetailProduct.
     */
    final LoadAdvanProductsTask4 task;

    AdvanProductItemClickListener2(LoadAdvanProductsTask4 task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Read from the tapped row's TextViews rather than from position i, so the extras carry
        // exactly what that row displays.
        final String idProduct =
                ((TextView) view.findViewById(R.id.txtIdProductPosisi))
                        .getText()
                        .toString();
        final String hargaProduct =
                ((TextView) view.findViewById(R.id.txtHargaTokoPosisi))
                        .getText()
                        .toString();

        Intent intent = new Intent(task.activity, DetailProduct.class);
        intent.putExtra("IDPro", idProduct);
        intent.putExtra("Harga", hargaProduct);
        intent.putExtra("Email", task.email);
        task.activity.startActivity(intent);
    }
}
