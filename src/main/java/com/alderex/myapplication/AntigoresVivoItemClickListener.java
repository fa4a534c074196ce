/*
 * Opens DetailProduct when a list row is tapped, passing the row's txtIdProductPosisi and
 * txtHargaTokoPosisi text and the loader's email as extras "IDPro", "Harga" and "Email". The
 * loader supplies both the launching activity and the email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class AntigoresVivoItemClickListener implements AdapterView.OnItemClickListener{
    final AntigoresVivoLoader loader;

    AntigoresVivoItemClickListener(AntigoresVivoLoader loader) {
        this.loader = loader;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l){
        // Reads the values from the tapped row's own views rather than by position, so each row
        // layout must contain both ids or findViewById returns null and getText throws.
        TextView txtIdProduct = (TextView)view.findViewById(R.id.txtIdProductPosisi);
        TextView txtHargaToko = (TextView)view.findViewById(R.id.txtHargaTokoPosisi);
        String IDPro = txtIdProduct.getText().toString();
        String HargaPro = txtHargaToko.getText().toString();
        Intent intent = new Intent(loader.activity, DetailProduct.class);
        intent.putExtra("IDPro",IDPro);
        intent.putExtra("Harga",HargaPro);
        intent.putExtra("Email",loader.email);
        loader.activity.startActivity(intent);
    }
}
