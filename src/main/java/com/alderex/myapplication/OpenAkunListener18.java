/*
 * Opens the Akun screen from KategoriKomputer when clicked, passing along the email given at
 * construction under the "Email" extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenAkunListener18
  implements View.OnClickListener
{
  final String email;
  final KategoriKomputer activity;

  OpenAkunListener18(KategoriKomputer activity, String email)
  {
    this.activity = activity;
    this.email = email;
  }
  public void onClick(View v) {
    Intent intent = new Intent(this.activity, Akun.class);
    intent.putExtra("Email", this.email);
    this.activity.startActivity(intent);
  }
}
