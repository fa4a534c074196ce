package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * Opens DetailProduct for a tapped APPLE row. "activity" is the loader, and activity.activity is
 * the KategoriKomputer.
 */
class AppleItemClickListener17 implements AdapterView.OnItemClickListener{
    final ComputerTabYLoader activity;

    AppleItemClickListener17(ComputerTabYLoader activity){
        this.activity=activity;
    }

    @Override
    public void onItemClick (AdapterView<?> parent, View view, int position, long id){
        // Taken from the row's TextViews rather than position. The price passed on is the
        // displayed dot-grouped text.
        String idproduct = ((TextView)view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String hargaproduct = ((TextView)view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent pindahkeprodukdetail = new Intent(activity.activity, DetailProduct.class);
        pindahkeprodukdetail.putExtra("IDPro", idproduct);
        pindahkeprodukdetail.putExtra("Harga", hargaproduct);
        pindahkeprodukdetail.putExtra("Email", activity.email);
        activity.activity.startActivity(pindahkeprodukdetail);
    }
}
