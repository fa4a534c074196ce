/*
 * Opens the Merk screen from KategoriKomputer when clicked, passing along the email given at
 * construction under the "Email" extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenMerkListener20
  implements View.OnClickListener
{
  final String email;
  final KategoriKomputer activity;

  OpenMerkListener20(KategoriKomputer activity, String email)
  {
    this.activity = activity;
    this.email = email;
  }
  public void onClick(View v) {
    Intent intent = new Intent(this.activity, Merk.class);
    intent.putExtra("Email", this.email);
    this.activity.startActivity(intent);
  }
}
