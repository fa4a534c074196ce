/*
 * Handles a tap on a Toshiba ink list row by opening DetailProduct. It passes that row's product
 * id and shop price, plus the email held by the loader that attached this listener.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ToshibaItemClickListener19 implements AdapterView.OnItemClickListener {
    final ToshibaInkLoadTask loader;

    ToshibaItemClickListener19(ToshibaInkLoadTask loader) {
        this.loader = loader;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both values are read as displayed text from the tapped row's own TextViews, not from the
        // adapter item at the given position.
        String idP = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String hTk = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();

        Intent dp = new Intent(loader.activity, DetailProduct.class);
        dp.putExtra("IDPro", idP);
        dp.putExtra("Harga", hTk);
        dp.putExtra("Email", loader.email);
        loader.activity.startActivity(dp);
    }
}
