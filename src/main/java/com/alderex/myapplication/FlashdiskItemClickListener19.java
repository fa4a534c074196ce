/*
 * Opens DetailProduct for a tapped row in the full flashdisk list. It passes the row's product id
 * and store price along with the email FlashdiskProductLoadTask read from its activity's intent.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class FlashdiskItemClickListener19 implements AdapterView.OnItemClickListener {

    final FlashdiskProductLoadTask task;

    FlashdiskItemClickListener19(FlashdiskProductLoadTask task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> listView, View view, int position, long id) {

        // Both values are read from the tapped row view, not by position, so the row layout must
        // contain these ids or findViewById returns null and the tap fails.
        String IdProduct = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String HargaToko = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();

        Intent intent = new Intent(task.activity, DetailProduct.class);
        intent.putExtra("IDPro", IdProduct);
        intent.putExtra("Harga", HargaToko);
        intent.putExtra("Email", task.email);
        task.activity.startActivity(intent);
    }
}
