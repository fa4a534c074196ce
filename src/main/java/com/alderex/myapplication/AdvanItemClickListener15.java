/*
 * Turns a tap on a product row into a DetailProduct launch. The product id and store price are
 * read from the tapped row's own TextViews, not from position or id, and the email is the one
 * ComputerTabTLoader took from the activity's intent when it was built.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * Opens DetailProduct for a tapped ADVAN row.
 * loader.activity is the KategoriKomputer.
 */
class AdvanItemClickListener15 implements AdapterView.OnItemClickListener{
    final ComputerTabTLoader loader;

    AdvanItemClickListener15(ComputerTabTLoader loader){
        this.loader=loader;
    }

    @Override
    public void onItemClick (AdapterView<?> parent, View view, int position, long id){
        // The id is read from the row view, so it matches what that row displays even after the
        // list has been refilled.
        String idproduct = ((TextView)view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String hargaproduct = ((TextView)view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent pindahkeprodukdetail = new Intent(loader.activity, DetailProduct.class);
        pindahkeprodukdetail.putExtra("IDPro", idproduct);
        pindahkeprodukdetail.putExtra("Harga", hargaproduct);
        // This is null when the activity was started without an "Email" extra, and it is passed on
        // unchanged.
        pindahkeprodukdetail.putExtra("Email", loader.email);
        loader.activity.startActivity(pindahkeprodukdetail);
    }
}
