package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * Opens DetailProduct for a tapped row of the all-brands list. "activity" is the loader, and
 * activity.activity is the KategoriKomputer.
 */
class AllItemClickListener13 implements AdapterView.OnItemClickListener{
    final AllProductLoadTask activity;

    AllItemClickListener13(AllProductLoadTask activity){
        this.activity=activity;
    }

    @Override
    public void onItemClick (AdapterView<?> parent, View view, int position, long id){
        // The values are read from the tapped row's TextViews. The price is the already formatted
        // string, such as "1.500.000".
        String idproduct = ((TextView)view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String hargaproduct = ((TextView)view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent pindahkeprodukdetail = new Intent(activity.activity, DetailProduct.class);
        pindahkeprodukdetail.putExtra("IDPro", idproduct);
        pindahkeprodukdetail.putExtra("Harga", hargaproduct);
        pindahkeprodukdetail.putExtra("Email", activity.email);
        activity.activity.startActivity(pindahkeprodukdetail);
    }
}
