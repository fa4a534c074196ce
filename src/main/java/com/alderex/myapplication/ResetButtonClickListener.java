/*
 * Handles the reset button on the KategoriAntigores screen by enabling the brand views and
 * starting an AntigoresVivoLoader for that activity.
 */
package com.alderex.myapplication;

import android.view.View;

class ResetButtonClickListener implements View.OnClickListener
{
	final KategoriAntigores activity;
	ResetButtonClickListener(KategoriAntigores activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View v)
	{
		activity.allBrandView.setEnabled(true);
		activity.asusBrandView.setEnabled(true);
		activity.oppoBrandView.setEnabled(true);
		activity.acerBrandView.setEnabled(true);
		activity.huaweiBrandView.setEnabled(true);
		activity.advanBrandView.setEnabled(true);
		activity.lenovoBrandView.setEnabled(true);
		activity.samsungBrandView.setEnabled(true);
		// Every brand view ends up enabled except vivoBrandView, the one set disabled, which pairs
		// with the Vivo loader started below.
		activity.vivoBrandView.setEnabled(false);
		activity.himaxBrandView.setEnabled(true);
		activity.appleBrandView.setEnabled(true);
		activity.nokiaBrandView.setEnabled(true);
		activity.smartfrenBrandView.setEnabled(true);
		activity.evercossBrandView.setEnabled(true);
		activity.sonyBrandView.setEnabled(true);
		activity.lgBrandView.setEnabled(true);
		// A new loader is built on each click, given a one-element array holding an empty string.
		new  AntigoresVivoLoader(activity).execute(new String[]{""});
	}
}
