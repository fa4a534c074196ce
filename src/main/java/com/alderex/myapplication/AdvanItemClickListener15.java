package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * Opens DetailProduct for a tapped ADVAN row. The field "activity" holds the loader, and
 * activity.activity is the KategoriKomputer.
 */
class AdvanItemClickListener15 implements AdapterView.OnItemClickListener{
    final ComputerTabTLoader activity;

    AdvanItemClickListener15(ComputerTabTLoader activity){
        this.activity=activity;
    }

    @Override
    public void onItemClick (AdapterView<?> parent, View view, int position, long id){
        // Id and price come from the row's TextViews, not from position. The price is the
        // dot-grouped text shown on screen.
        String idproduct = ((TextView)view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String hargaproduct = ((TextView)view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent pindahkeprodukdetail = new Intent(activity.activity, DetailProduct.class);
        pindahkeprodukdetail.putExtra("IDPro", idproduct);
        pindahkeprodukdetail.putExtra("Harga", hargaproduct);
        pindahkeprodukdetail.putExtra("Email", activity.email);
        activity.activity.startActivity(pindahkeprodukdetail);
    }
}
