package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * Sends DetailProduct the id and store price shown in the clicked row.
 */
class ProductItemClickListener27
  implements AdapterView.OnItemClickListener
{
  final LoadProductsTask7 task;

  ProductItemClickListener27(LoadProductsTask7 task)
  {
    this.task = task;
  }
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
    // Both values are read from the row's TextViews, not from productList. The price therefore
    // arrives exactly as displayed, e.g. "1.500.000".
    String str1 = ((TextView)paramView.findViewById(R.id.txtIdProductPosisi)).getText().toString();
    String str2 = ((TextView)paramView.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
    Intent localIntent = new Intent(this.task.activity, DetailProduct.class);
    localIntent.putExtra("IDPro", str1);
    localIntent.putExtra("Harga", str2);
    localIntent.putExtra("Email", this.task.email);
    this.task.activity.startActivity(localIntent);
  }
}
