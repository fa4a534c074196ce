/*
 * Starts DetailProduct for a tapped row of the Huawei smartphone list. The id and price are taken
 * as text from the row's own TextViews rather than from the adapter data, and passed as IDPro and
 * Harga along with the email held by the task.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class HuaweiSmartphoneClickListener implements AdapterView.OnItemClickListener {
    final HuaweiSmartphoneTask task;
    HuaweiSmartphoneClickListener(HuaweiSmartphoneTask task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String itemText = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String hargatoko = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent intent = new Intent(task.activity, DetailProduct.class);
        intent.putExtra("IDPro", itemText);
        intent.putExtra("Harga", hargatoko);
        // Null if the launching intent carried no Email extra.
        intent.putExtra("Email",task.email);
        task.activity.startActivity(intent);
    }

}
