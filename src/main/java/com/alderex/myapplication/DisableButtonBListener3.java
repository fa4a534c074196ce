/*
 * Handles a click on the KategoriKomputer screen by turning off epsonView and turning on every
 * other view the listener touches. It then starts an EpsonProductTask6 for the same screen.
 */
package com.alderex.myapplication;

import android.view.View;

class DisableButtonBListener3
  implements View.OnClickListener
{
  final KategoriKomputer activity;

  DisableButtonBListener3(KategoriKomputer activity) {
    this.activity = activity;
  }

  /**
   * Enabling all the other views first undoes whatever view an earlier click on a sibling listener
   * turned off, so epsonView is the only one left disabled. Each other listener shown turns
   * epsonView back on.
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
    this.activity.epsonView.setEnabled(false);
    this.activity.nokiaView.setEnabled(true);
    this.activity.panasonicView.setEnabled(true);
    this.activity.sandiskView.setEnabled(true);
    this.activity.sharpView.setEnabled(true);
    this.activity.toshibaView.setEnabled(true);
    this.activity.dellView.setEnabled(true);
    this.activity.hpView.setEnabled(true);
    this.activity.smartfrenView.setEnabled(true);
    this.activity.sonyView.setEnabled(true);
    // The listener builds a new task on every click because an AsyncTask instance can be executed
    // only once. The single empty string is the task's only parameter.
    new EpsonProductTask6(this.activity).execute(new String[] { "" });
  }
}
