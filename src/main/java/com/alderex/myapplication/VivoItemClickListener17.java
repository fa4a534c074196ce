/*
 * Opens DetailProduct for a tapped row in the list set up by VivoCoolerLoader. It reads the
 * product id and the txtHargaTokoPosisi text from the row's own views, so it passes exactly what
 * the row shows, such as "1.250.000". The loader's email goes along with them.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class VivoItemClickListener17 implements AdapterView.OnItemClickListener {

    final VivoCoolerLoader loader;

    VivoItemClickListener17(VivoCoolerLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String idpro = ((TextView)view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String hargatoko = ((TextView)view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();

        Intent i = new Intent(loader.cooler, DetailProduct.class);
        i.putExtra("IDPro", idpro);
        i.putExtra("Harga", hargatoko);
        i.putExtra("Email", loader.email);
        loader.cooler.startActivity(i);
    }
}
