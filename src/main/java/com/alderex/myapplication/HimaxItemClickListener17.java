package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * Opens DetailProduct for the tapped row, taking ID and price from the row's views, not its
 * position.
 */
class HimaxItemClickListener17 implements AdapterView.OnItemClickListener {

    final LoadHimaxProductsTask6 post;

    HimaxItemClickListener17(LoadHimaxProductsTask6 postActivity) {
        post = postActivity;
    }

    @Override
    public void onItemClick(
            AdapterView<?> listView,
            View view,
            int i,
            long l) {

        TextView idproduk = (TextView) view.findViewById(R.id.txtIdProductPosisi);
        String getproduk = idproduk.getText().toString();
        TextView getharga = (TextView) view.findViewById(R.id.txtHargaTokoPosisi);
        String toko = getharga.getText().toString();

        Intent intent = new Intent(post.activity, DetailProduct.class);
        intent.putExtra("IDPro", getproduk);
        intent.putExtra("Harga", toko);
        // Null if the list screen was opened without an "Email" extra.
        intent.putExtra("Email", post.email);
        post.activity.startActivity(intent);
    }
}
