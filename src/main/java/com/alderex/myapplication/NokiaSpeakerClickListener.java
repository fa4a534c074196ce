/*
 * Opens the product detail screen when a row in the speaker list bound by NokiaSpeakerLoader is
 * tapped. The launch intent carries the row's product id text, its shop price text and the
 * loader's email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class NokiaSpeakerClickListener implements AdapterView.OnItemClickListener {
    final NokiaSpeakerLoader loader;

    NokiaSpeakerClickListener(final NokiaSpeakerLoader loader) {
        this.loader = loader;

    }

    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {

        // Both values are taken from the text the adapter put into the tapped row's views, not
        // looked up again. The email is null when the list screen was started without an Email
        // extra.
        final TextView tv = (TextView) view.findViewById(R.id.txtIdProductPosisi);
        final String IDPro = tv.getText().toString();
        final TextView tv2 = (TextView) view.findViewById(R.id.txtHargaTokoPosisi);
        final String Harga = tv2.getText().toString();
        final Intent detailintent = new Intent(this.loader.activity, DetailProduct.class);
        detailintent.putExtra("IDPro", IDPro);
        detailintent.putExtra("Harga", Harga);
        detailintent.putExtra("Email", this.loader.email);
        this.loader.activity.startActivity(detailintent);
    }
}
