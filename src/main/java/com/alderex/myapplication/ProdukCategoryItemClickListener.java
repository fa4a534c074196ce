/*
 * Opens DetailProduct for a tapped row of the list a BateraiLoadTask fills. The text of
 * txtIdProductPosisi goes out as IDPro and that of txtHargaTokoPosisi as Harga, together with the
 * task's email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ProdukCategoryItemClickListener implements AdapterView.OnItemClickListener {
    final BateraiLoadTask task;

    ProdukCategoryItemClickListener(BateraiLoadTask task) {
        this.task = task;
    }

    @Override
    public void onItemClick (AdapterView <?> parent, View view, int position, long id) {
        String strNamaKategori = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String hargaToko = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();

        // task.kategori serves both as the intent's context and as the activity that starts it.
        Intent intent = new Intent(task.kategori, DetailProduct.class);
        intent.putExtra("IDPro", strNamaKategori);
        intent.putExtra("Harga", hargaToko);
        intent.putExtra("Email", task.email);
        task.kategori.startActivity(intent);
    }
}
