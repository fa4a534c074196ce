/*
 * Handles a click on the KategoriKomputer screen by turning off toshibaView and turning on every
 * other view the listener sets. It then launches a ToshibaProductLoader for the same screen.
 */
package com.alderex.myapplication;

import android.view.View;

class DisableButtonGListener4
  implements View.OnClickListener
{
  final KategoriKomputer activity;

  DisableButtonGListener4(KategoriKomputer activity) {
    this.activity = activity;
  }

  /**
   * Enabling the other views first undoes the view a sibling listener disabled on an earlier
   * click. Only toshibaView stays off, and each other listener shown turns it back on when
   * clicked.
   */
  public void onClick(View v) {
    this.activity.allView.setEnabled(true);
    this.activity.asusView.setEnabled(true);
    this.activity.oppoView.setEnabled(true);
    this.activity.acerView.setEnabled(true);
    this.activity.huaweiView.setEnabled(true);
    this.activity.advanView.setEnabled(true);
    this.activity.lenovoView.setEnabled(true);
    this.activity.samsungView.setEnabled(true);
    this.activity.vivoView.setEnabled(true);
    this.activity.himaxView.setEnabled(true);
    this.activity.appleView.setEnabled(true);
    this.activity.brotherView.setEnabled(true);
    this.activity.canonView.setEnabled(true);
    this.activity.epsonView.setEnabled(true);
    this.activity.nokiaView.setEnabled(true);
    this.activity.panasonicView.setEnabled(true);
    this.activity.sandiskView.setEnabled(true);
    this.activity.sharpView.setEnabled(true);
    this.activity.toshibaView.setEnabled(false);
    this.activity.dellView.setEnabled(true);
    this.activity.hpView.setEnabled(true);
    this.activity.smartfrenView.setEnabled(true);
    this.activity.sonyView.setEnabled(true);
    // A new loader object is needed on every click because an AsyncTask can be executed only once.
    // An array with one empty string is passed as its parameters.
    new ToshibaProductLoader(this.activity).execute(new String[] { "" });
  }
}
