/*
 * Opens DetailProduct when a list row is tapped. It passes on the row's product id, its displayed
 * shop price and the email held by the AntigoresProductLoader2 task, whose antigores field
 * supplies the Context.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ProductItemClickListener16 implements AdapterView.OnItemClickListener {
    final AntigoresProductLoader2 task;

    ProductItemClickListener16(AntigoresProductLoader2 task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        String idp = ((TextView) view.findViewById(R.id.txtIdProductPosisi))
                .getText().toString();
        // Both values are read from the tapped row's TextViews, not looked up by position, so
        // Harga is the displayed text as shown.
        String hrg = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi))
                .getText().toString();

        Intent intent = new Intent(task.antigores, DetailProduct.class);
        intent.putExtra("IDPro", idp);
        intent.putExtra("Harga", hrg);
        intent.putExtra("Email", task.email);
        task.antigores.startActivity(intent);


    }
}
