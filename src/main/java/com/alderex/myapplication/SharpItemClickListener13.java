/*
 * Opens DetailProduct when a row in the SHARP tablet list is tapped. The product id and price are
 * read from the tapped row's own views, not looked up by position, and are sent on with the email
 * held by the loader.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class SharpItemClickListener13 implements AdapterView.OnItemClickListener {
    final SharpProductLoader5 loader;

    SharpItemClickListener13(SharpProductLoader5 loader) {
        this.loader = loader;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {

        // The row layout must contain txtIdProductPosisi and txtHargaTokoPosisi. The price is
        // passed as the text shown on screen, not as a number.
        String idProduct = ((TextView)view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String harga = ((TextView)view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent i = new Intent(loader.activity, DetailProduct.class);
        i.putExtra("IDPro", idProduct);
        i.putExtra("Harga", harga);
        // Email comes from the loader, which read it from the intent that started the tablet
        // activity. It stays null if that extra was absent.
        i.putExtra("Email", loader.email);
        loader.activity.startActivity(i);
    }
}
