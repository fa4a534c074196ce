package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * Opens DetailProduct for a tapped row. ID and price come from the row's TextViews rather than
 * from position, so they depend on how ProdukAdapter fills them.
 */
class BrotherTabletItemClickListener implements AdapterView.OnItemClickListener {
    final BrotherTabletTask task;

    BrotherTabletItemClickListener(BrotherTabletTask task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parentView, View childView, int position, long id) {
        final String value = ((TextView) childView.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        final String value2 = ((TextView) childView.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();

        Intent intent = new Intent(this.task.activity, DetailProduct.class);
        intent.putExtra("IDPro", value);
        intent.putExtra("Harga", value2);
        intent.putExtra("Email", this.task.email);
        this.task.activity.startActivity(intent);
    }
}
