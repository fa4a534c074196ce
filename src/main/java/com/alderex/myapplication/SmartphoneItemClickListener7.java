/*
 * When a row in the list bound by LoadSmartphoneTask is tapped, starts DetailProduct with that
 * row's id, price and the email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class SmartphoneItemClickListener7 implements AdapterView.OnItemClickListener {
    final LoadSmartphoneTask loadTask;
    SmartphoneItemClickListener7(LoadSmartphoneTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public void onItemClick(  AdapterView<?> parent, View view, int position,long id) {
        // Reads the id and price from the tapped view's TextViews, so the extras carry exactly
        // what the row shows, including the dotted price.
        String txtidproduct = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String txtharga = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent i = new Intent(loadTask.activity, DetailProduct.class);
        i.putExtra("IDPro", txtidproduct);
        i.putExtra("Harga", txtharga);
        // May be null if the launching intent had no "Email" extra.
        i.putExtra("Email", loadTask.email);
        loadTask.activity.startActivity(i);
    }
}
