/*
 * Handles a tap on a row of the list CanonProductLoader4 fills by starting DetailProduct. It
 * passes the row's product id, its price text and the Email the loader got from its screen's
 * intent.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class CanonItemClickListener3 implements AdapterView.OnItemClickListener {

    final CanonProductLoader4 loader;

    CanonItemClickListener3(CanonProductLoader4 loader) {
        this.loader = loader;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // Both extras are the displayed text of the tapped row's views, not values looked up
            // by position.
            String idpro=((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
            String harga=((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
            Intent intent=new Intent(this.loader.activity,DetailProduct.class);
            intent.putExtra("IDPro",idpro);
            intent.putExtra("Harga",harga);
            intent.putExtra("Email",this.loader.email);
            this.loader.activity.startActivity(intent);
    }
}
