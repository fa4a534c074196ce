package com.alderex.myapplication;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class AddToCartClickListener
  implements View.OnClickListener
{
  final String productId;
  final String productName;
  final String productColor;
  final DetailProduct product;
  final EditText quantityInput;

  AddToCartClickListener(DetailProduct paramDetailProduct, EditText paramEditText, String paramString1, String paramString2, String paramString3) 
  {
    this.product = paramDetailProduct;
    this.quantityInput = paramEditText;
    this.productId = paramString1;
    this.productName = paramString2;
    this.productColor = paramString3;
  }

  public void onClick(View paramView)
  {
    // Only the exact texts "" and "0" are rejected. Input such as "00" or " 0" passes on to the
    // confirmation dialog. The 0 passed to Toast is LENGTH_SHORT.
    if (this.quantityInput.getText().toString().equals("")) {
      Toast.makeText(this.product, "Quantity Belum Di isi", 0).show();
    }
    else if (this.quantityInput.getText().toString().equals("0")) {
      Toast.makeText(this.product, "Quantity Belum Di isi", 0).show();
    } else {
      // Adding to the cart needs a YES in this dialog. The dialog listeners receive this object,
      // so they can read the id, name, color and quantity field.
      AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.product);
      localBuilder.setTitle("Masuk");

      localBuilder.setMessage("Tambahkan Produk ini ?");
      localBuilder.setPositiveButton("YES", new BookingClickListener(this));

      localBuilder.setNegativeButton("No", new CancelDialogListener(this));

      localBuilder.show();
    }
  }
}
