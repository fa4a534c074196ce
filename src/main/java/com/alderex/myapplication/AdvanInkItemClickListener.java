/*
 * Opens the DetailProduct screen for a tapped row of the list filled by AdvanInkLoader. It reads
 * the row's product id and store price from the row's own text views and passes them, with the
 * loader's email, as extras.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class AdvanInkItemClickListener implements AdapterView.OnItemClickListener {
    final AdvanInkLoader task;

    AdvanInkItemClickListener(AdvanInkLoader task)
    {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
        // Both views must exist in the row layout. If one is missing, findViewById returns null
        // and the getText call below throws.
        final TextView idPro = (TextView) view.findViewById(R.id.txtIdProductPosisi);
        final TextView price = (TextView) view.findViewById(R.id.txtHargaTokoPosisi);

        final String itemPro = idPro.getText().toString();
        final String itemPrice = price.getText().toString();

        Intent detail = new Intent(this.task.activity, DetailProduct.class);
        detail.putExtra("IDPro", itemPro);
        detail.putExtra("Harga", itemPrice);
        detail.putExtra("Email", this.task.email);
        this.task.activity.startActivity(detail);
    }
}
