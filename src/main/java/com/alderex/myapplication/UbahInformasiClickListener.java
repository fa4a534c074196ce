/*
 * Saves the edited customer details for the given email when the button is clicked, using a
 * connection supplied by the caller. Seven form fields must all be non-empty before anything is
 * written. They are then stored in one UPDATE of the matching tbKonsumen row, a confirmation toast
 * is shown, and the screen is replaced by PeyimpananInformasi with the same email. Errors only
 * produce an "Exception" toast and leave the screen as it was.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import java.sql.Connection;
import java.sql.PreparedStatement;

class UbahInformasiClickListener implements View.OnClickListener{
    final Connection connection;
    final UbahInformasi activity;
    final String email;
    UbahInformasiClickListener(UbahInformasi activity,String email,Connection connection){
        this.activity=activity;
        this.email=email;
        this.connection=connection;
    }

    public void onClick(View updateButton){
        // Fields are checked in a fixed order and only the first empty one is reported. For
        // example, with both namaLengkap and namaBankField empty, only "Nama Konsumen Belum Di
        // Isi" appears.
        if (activity.namaLengkap.getText().toString().equals("")){
            Toast.makeText(activity,"Nama Konsumen Belum Di Isi",Toast.LENGTH_LONG).show();
        }else if(activity.namaTokoField.getText().toString().equals("")) {
            Toast.makeText(activity, "Nama Toko Belum Di Isi", Toast.LENGTH_LONG).show();
        }else if(activity.teleponField.getText().toString().equals("")) {
            Toast.makeText(activity, "Telepon Konsumen Belum Di Isi", Toast.LENGTH_LONG).show();
        }else if(activity.teleponTokoField.getText().toString().equals("")) {
            Toast.makeText(activity, "Telepon Toko Belum Di Isi", Toast.LENGTH_LONG).show();
        }else if(activity.namaBankField.getText().toString().equals("")) {
            Toast.makeText(activity, "Nama Bank Belum Di Isi", Toast.LENGTH_LONG).show();
        }else if(activity.pemilikRekeningField.getText().toString().equals("")) {
            Toast.makeText(activity, "Pemilik Rekening Belum Di Isi", Toast.LENGTH_LONG).show();
        }else if(activity.nomorRekeningField.getText().toString().equals("")) {
            Toast.makeText(activity, "Nomor Rekening Belum Di Isi", Toast.LENGTH_LONG).show();
        }else{
            try{

                // All seven columns are written together for the row whose Email matches; the
                // eighth parameter is that email, bound last.
                String sql="update tbKonsumen set NamaKonsumen=?, NamaOutlet=?, TeleponKonsumen=?, TeleponOutlet=?, NamaBank=?,PemilikRekening=?,NoRekening=? where Email=?";
                PreparedStatement statemen = connection.prepareStatement(sql);
                statemen.setString(1, activity.namaLengkap.getText().toString());
                statemen.setString(2, activity.namaTokoField.getText().toString());
                statemen.setString(3, activity.teleponField.getText().toString());
                statemen.setString(4, activity.teleponTokoField.getText().toString());
                statemen.setString(5, activity.namaBankField.getText().toString());
                statemen.setString(6, activity.pemilikRekeningField.getText().toString());
                statemen.setString(7, activity.nomorRekeningField.getText().toString());
                statemen.setString(8, email);
                statemen.executeUpdate();
                // An email that matches no row updates nothing without raising an error, so this
                // toast and the move to PeyimpananInformasi follow either way.
                Toast.makeText(activity,"Data Sudah Di Ubah",Toast.LENGTH_LONG).show();
                Intent intent=new Intent(activity,PeyimpananInformasi.class);
                intent.putExtra("Email",email);
                // finish() only schedules the close, so the startActivity call below still runs.
                activity.finish();
                activity.startActivity(intent);
            }catch(Exception e){
                // Anything thrown, such as a null or closed connection, only shows a toast and
                // keeps the entered values on screen.
                Toast.makeText(activity,"Exception",Toast.LENGTH_LONG).show();
            }
        }
    }
}
