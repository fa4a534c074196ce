package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * Opens DetailProduct for a tapped ASUS row. "activity" is the loader, and activity.activity is
 * the KategoriKomputer.
 */
class AsusItemClickListener16 implements AdapterView.OnItemClickListener{
    final AsusProductLoadTask4 activity;

    AsusItemClickListener16(AsusProductLoadTask4 activity){
        this.activity=activity;
    }

    @Override
    public void onItemClick (AdapterView<?> parent, View view, int position, long id){
        // Id and price come from the row's TextViews. The price is the formatted string as
        // displayed.
        String idproduct = ((TextView)view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String hargaproduct = ((TextView)view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent pindahkeprodukdetail = new Intent(activity.activity, DetailProduct.class);
        pindahkeprodukdetail.putExtra("IDPro", idproduct);
        pindahkeprodukdetail.putExtra("Harga", hargaproduct);
        pindahkeprodukdetail.putExtra("Email", activity.email);
        activity.activity.startActivity(pindahkeprodukdetail);
    }
}
