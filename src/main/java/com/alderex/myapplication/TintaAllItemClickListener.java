/*
 * Opens DetailProduct for a tapped row of inkList, which TintaAllLoadTask fills, passing the row's
 * product id and store price along with the email that task holds.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class TintaAllItemClickListener implements AdapterView.OnItemClickListener{

    final TintaAllLoadTask loader;

    TintaAllItemClickListener(TintaAllLoadTask loadTask){
        loader = loadTask;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // Both values are read from the tapped row's TextViews, so Harga carries whatever text
        // that view shows, not a number.
        String idPro = ((TextView) v.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String hrgToko = ((TextView) v.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent detailview = new Intent(loader.tinta, DetailProduct.class);
        detailview.putExtra("IDPro", idPro);
        detailview.putExtra("Harga", hrgToko);
        detailview.putExtra("Email",loader.email);
        loader.tinta.startActivity(detailview);
    }
}
