/*
 * Starts DetailProduct when a row of the full computer list is tapped. It takes the id and
 * displayed store price from that row's TextViews and the email from AllProductLoadTask, which
 * installs this listener in showProducts.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * Opens DetailProduct for a tapped row of the all-brands list.
 * task.activity is the KategoriKomputer.
 */
class AllItemClickListener13 implements AdapterView.OnItemClickListener{
    final AllProductLoadTask task;

    AllItemClickListener13(AllProductLoadTask task){
        this.task=task;
    }

    @Override
    public void onItemClick (AdapterView<?> parent, View view, int position, long id){
        String idproduct = ((TextView)view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        // The price is passed as the row's displayed text, not as a number.
        String hargaproduct = ((TextView)view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent pindahkeprodukdetail = new Intent(task.activity, DetailProduct.class);
        pindahkeprodukdetail.putExtra("IDPro", idproduct);
        pindahkeprodukdetail.putExtra("Harga", hargaproduct);
        // The email was read once from the "Email" extra when the task was created, and it is null
        // if that extra was absent.
        pindahkeprodukdetail.putExtra("Email", task.email);
        task.activity.startActivity(pindahkeprodukdetail);
    }
}
