/*
 * Opens DetailProduct when a row of the APPLE list is tapped. The product id and store price are
 * read back from the tapped row's own TextViews, not from the adapter's data. They are sent with
 * the email that the owning AppleProductLoadTask2 took from its activity's intent.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class AppleProductItemClickListener implements AdapterView.OnItemClickListener {
    final AppleProductLoadTask2 task;

    AppleProductItemClickListener(AppleProductLoadTask2 task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String IdProduct = ((TextView)view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String Harga = ((TextView)view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent Detail = new Intent(task.activity, DetailProduct.class);
        Detail.putExtra("IDPro", IdProduct);
        Detail.putExtra("Harga",Harga);
        // This is null when the list screen was started without an Email extra, and DetailProduct
        // then receives null under this key.
        Detail.putExtra("Email", task.email);
        task.activity.startActivity(Detail);
    }
}
