/*
 * Opens DetailProduct for a tapped row of the list that ProductLoaderNokia fills. It passes the
 * row's product id and price as shown in its TextViews, plus the email the loader read from the
 * activity's launch intent.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ProductClickNokia implements AdapterView.OnItemClickListener {

    final ProductLoaderNokia loader;
    ProductClickNokia(ProductLoaderNokia loader) {
        this.loader = loader;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        // Both values come from the text of the tapped row's views, so position and id are not
        // used.
        String IDPRO = ((TextView)view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String Harga = ((TextView)view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent intent = new Intent(this.loader.cooler, DetailProduct.class);
        intent.putExtra("IDPro",IDPRO);
        intent.putExtra("Harga",Harga);
        intent.putExtra("Email",this.loader.email);
        this.loader.cooler.startActivity(intent);

    }
}
