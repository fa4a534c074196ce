/*
 * Opens DetailProduct when a row of the mouse and keyboard list is tapped. It sends the product id
 * and the shown store price, taken from the row's two TextViews, together with the Email held by
 * the MouseKeyboardLoadTask that bound the list.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class MouseKeyboardItemClickListener implements AdapterView.OnItemClickListener {

    final MouseKeyboardLoadTask task;

    MouseKeyboardItemClickListener(MouseKeyboardLoadTask task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        // Reads the tapped row's views, not the list data, so the layout inflated for each row has
        // to include both ids. The price travels as its display text.
        final String IDProduct = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        final String HargaToko = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        final Intent intent = new Intent(this.task.activity, DetailProduct.class);
        intent.putExtra("IDPro", IDProduct);
        intent.putExtra("Harga", HargaToko);
        intent.putExtra("Email", this.task.Email);
        this.task.activity.startActivity(intent);
    }
}
