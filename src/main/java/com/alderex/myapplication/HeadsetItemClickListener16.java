/*
 * Opens DetailProduct for a tapped product row. The id and price text are read from that row's
 * TextViews and sent as the IDPro and Harga extras, and the owning task's email is sent as Email.
 * Each row view must contain both txtIdProductPosisi and txtHargaTokoPosisi.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class HeadsetItemClickListener16 implements AdapterView.OnItemClickListener {

    final HeadsetLoadTask6 task;

    HeadsetItemClickListener16(HeadsetLoadTask6 task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        final String productIdTitle = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        final String productPriceTitle = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();

        final Intent intent = new Intent(task.activity, DetailProduct.class);
        intent.putExtra("IDPro", productIdTitle);
        intent.putExtra("Harga", productPriceTitle);
        intent.putExtra("Email", task.email);
        this.task.activity.startActivity(intent);
    }
}
