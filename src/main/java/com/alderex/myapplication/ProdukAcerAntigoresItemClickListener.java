/*
 * Opens DetailProduct when a row of the list filled by ProdukAcerAntigoresProductTask is tapped.
 * It sends the row's product id, its displayed price and the task's email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ProdukAcerAntigoresItemClickListener implements AdapterView.OnItemClickListener{
    final ProdukAcerAntigoresProductTask task;

    ProdukAcerAntigoresItemClickListener(ProdukAcerAntigoresProductTask task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Both values are taken from the tapped row's TextViews, so the price is the dotted
        // display text, e.g. "75.000". The position and id parameters go unused.
        String idProduct = ((TextView)view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String harga = ((TextView)view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();

        Intent intent2Detail = new Intent(task.acer,DetailProduct.class);
        intent2Detail.putExtra("IDPro", idProduct);
        intent2Detail.putExtra("Harga", harga);
        intent2Detail.putExtra("Email",task.email);
        task.acer.startActivity(intent2Detail);
    }
}
