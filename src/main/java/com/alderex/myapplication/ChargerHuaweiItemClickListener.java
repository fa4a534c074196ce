/*
 * Opens DetailProduct for a clicked row of the list that LoadChargerHuaweiTask fills, passing the
 * row's IDPro and Harga values and the email that the task read from its activity's intent.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ChargerHuaweiItemClickListener implements AdapterView.OnItemClickListener {

    final LoadChargerHuaweiTask loader;

    ChargerHuaweiItemClickListener(LoadChargerHuaweiTask loader) { this.loader = loader; }

    @Override
    public void onItemClick(AdapterView<?> listView, View view, int position, long id) {
        // Both values are read from the clicked row's own text views rather than looked up by
        // position, so they match what the adapter drew.
        String idproduct = ((TextView) view.findViewById(R.id.txtIdProductPosisi))
                .getText().toString();
        String hargatoko = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi))
                .getText().toString();
        Intent intent = new Intent(loader.activity, DetailProduct.class);
        intent.putExtra("IDPro", idproduct);
        intent.putExtra("Harga", hargatoko);
        intent.putExtra("Email", loader.email);
        loader.activity.startActivity(intent);
    }
}
