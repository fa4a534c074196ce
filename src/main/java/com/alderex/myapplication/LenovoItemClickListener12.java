/*
 * Opens DetailProduct for a tapped product row, passing the id and price shown in that row and the
 * email held by the LenovoProductTask4 that attached this listener.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class LenovoItemClickListener12 implements AdapterView.OnItemClickListener {
    final LenovoProductTask4 task;

    LenovoItemClickListener12(final LenovoProductTask4 task) {
        this.task = task;
    }

    /**
     * Reads the text of the clicked row's own views, so the price arrives in display form, e.g.
     * 1.500.000, and the email is null if the launching intent carried none.
     */
    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int selectedItemIndex, final long selectedId) {
        final String productid = ((TextView)view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        final String productprice = ((TextView)view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        final Intent showtablet = new Intent(this.task.activity, DetailProduct.class);
        showtablet.putExtra("IDPro", productid);
        showtablet.putExtra("Harga", productprice);
        showtablet.putExtra("Email", this.task.email);
        this.task.activity.startActivity(showtablet);
    }
}
