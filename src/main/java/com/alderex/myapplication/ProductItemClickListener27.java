/*
 * When a product row is clicked, opens the DetailProduct screen with that row's product id and
 * price plus the task's email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ProductItemClickListener27
  implements AdapterView.OnItemClickListener
{
  final LoadProductsTask7 task;

  ProductItemClickListener27(LoadProductsTask7 task)
  {
    this.task = task;
  }
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Both values are read from the clicked row's text views rather than from the adapter
    // position. The price is therefore the displayed text, already in dotted form such as
    // "1.500.000".
    String idProduct = ((TextView)view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
    String harga = ((TextView)view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
    Intent intent = new Intent(this.task.activity, DetailProduct.class);
    intent.putExtra("IDPro", idProduct);
    intent.putExtra("Harga", harga);
    intent.putExtra("Email", this.task.email);
    this.task.activity.startActivity(intent);
  }
}
