package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * Opens DetailProduct for a clicked row, passing the id and price text the row displays plus the
 * email from the loader's launching intent.
 */
class NokiaItemClickListener implements AdapterView.OnItemClickListener {
    final NokiaCasingLoader loader;

    NokiaItemClickListener(NokiaCasingLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        String proId = ((TextView)view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String hrg = ((TextView)view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();

        Intent intent = new Intent(loader.casing, DetailProduct.class);
        intent.putExtra("IDPro", proId);
        intent.putExtra("Harga", hrg);
        intent.putExtra("Email", loader.email);
        loader.casing.startActivity(intent);
    }
}
