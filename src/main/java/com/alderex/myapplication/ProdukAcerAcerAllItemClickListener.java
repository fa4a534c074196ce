/*
 * Opens DetailProduct for a tapped row of the list filled by ProdukAcerAllAcerProductTask. It
 * passes the row's product id, its shown price and that task's email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ProdukAcerAcerAllItemClickListener implements AdapterView.OnItemClickListener{
    final ProdukAcerAllAcerProductTask task;

    ProdukAcerAcerAllItemClickListener(ProdukAcerAllAcerProductTask task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Both values are read from the row's own TextViews, so the price is display text such as
        // "1.500.000", not a number. The position and id arguments are unused.
        String idProduct = ((TextView)view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String harga = ((TextView)view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();

        Intent intent2Detail = new Intent(task.acer,DetailProduct.class);
        intent2Detail.putExtra("IDPro", idProduct);
        intent2Detail.putExtra("Harga", harga);
        intent2Detail.putExtra("Email",task.email);
        task.acer.startActivity(intent2Detail);
    }
}
