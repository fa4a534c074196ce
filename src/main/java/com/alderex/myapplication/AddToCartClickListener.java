package com.alderex.myapplication;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class AddToCartClickListener
  implements View.OnClickListener
{
  final String price;
  final String productId;
  final String email;
  final DetailProduct product;
  final EditText quantityInput;

  AddToCartClickListener(DetailProduct product, EditText quantityInput, String price, String productId, String email) 
  {
    this.product = product;
    this.quantityInput = quantityInput;
    this.price = price;
    this.productId = productId;
    this.email = email;
  }

  public void onClick(View view)
  {
    // Only the exact texts "" and "0" are rejected. Input such as "00" or " 0" passes on to the
    // confirmation dialog.
    if (this.quantityInput.getText().toString().equals("")) {
      Toast.makeText(this.product, "Quantity Belum Di isi", Toast.LENGTH_SHORT).show();
    }
    else if (this.quantityInput.getText().toString().equals("0")) {
      Toast.makeText(this.product, "Quantity Belum Di isi", Toast.LENGTH_SHORT).show();
    } else {
      // Adding to the cart needs a YES in this dialog. The dialog listeners receive this object,
      // so they can read the price, product id, email and quantity field.
      AlertDialog.Builder builder = new AlertDialog.Builder(this.product);
      builder.setTitle("Masuk");

      builder.setMessage("Tambahkan Produk ini ?");
      builder.setPositiveButton("YES", new BookingClickListener(this));

      builder.setNegativeButton("No", new CancelDialogListener(this));

      builder.show();
    }
  }
}
