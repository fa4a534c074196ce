package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * Opens DetailProduct for a tapped APPLE row. loader.activity is
 * the KategoriKomputer.
 */
class AppleItemClickListener17 implements AdapterView.OnItemClickListener{
    final ComputerTabYLoader loader;

    AppleItemClickListener17(ComputerTabYLoader loader){
        this.loader=loader;
    }

    @Override
    public void onItemClick (AdapterView<?> parent, View view, int position, long id){
        // Taken from the row's TextViews rather than position. The price passed on is the
        // displayed dot-grouped text.
        String idproduct = ((TextView)view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String hargaproduct = ((TextView)view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent pindahkeprodukdetail = new Intent(loader.activity, DetailProduct.class);
        pindahkeprodukdetail.putExtra("IDPro", idproduct);
        pindahkeprodukdetail.putExtra("Harga", hargaproduct);
        pindahkeprodukdetail.putExtra("Email", loader.email);
        loader.activity.startActivity(pindahkeprodukdetail);
    }
}
