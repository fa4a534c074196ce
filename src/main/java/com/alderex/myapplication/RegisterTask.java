/*
 * Registers a new customer account in the background from the Register screen's form. The
 * constructor copies each field's text. register() validates the fields in a fixed order, checks
 * that the partner id exists and the email is unused, and inserts the tbKonsumen row, recording
 * the outcome in message and success. onPostExecute shows message as a toast and opens Login only
 * when success is true. Every failing path calls register.enableSubmit() so the form can be sent
 * again.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.os.AsyncTask;
import android.util.Base64;
import android.widget.Toast;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegisterTask extends AsyncTask<String,String,String> {
    final Register register;

    /**
     * Written by register() on the background thread and read by showResult afterwards; AsyncTask
     * runs onPostExecute only after doInBackground returns.
     */
    String message="";
    /**
     * Stays false on every path except the completed insert, and it decides whether Login is
     * opened.
     */
    boolean success=false;
    /**
     * Inserted as the Enable column through String.valueOf, giving the text "true".
     */
    boolean enabled=true;
    /**
     * Inserted as JatuhTempo through String.valueOf, giving "0".
     */
    int jatuhTempo=0;

    String namaToko;
    String alamatToko;
    String namaKonsumen;
    String teleponToko;
    String teleponKonsumen;
    String  email;
    String password;
    String ulangiPassword;
    String idMitra;
    String kota;

    public RegisterTask(Register register){
        this.register=register;
        namaToko=register.namaToko.getText().toString();
        alamatToko=register.alamatToko.getText().toString();
        namaKonsumen=register.namaKonsumen.getText().toString();
        teleponToko=register.teleponToko.getText().toString();
        teleponKonsumen=register.teleponKonsumen.getText().toString();
        email=register.emailDaftar.getText().toString().trim();
        password=register.pwdDaftar.getText().toString();
        ulangiPassword=register.ulangPwdDaftar.getText().toString();
        idMitra=register.idMitra.getText().toString();
        kota=register.kota.getText().toString();
    }

    /**
     * Checks stop at the first failure, so only one message is reported: empty fields in form
     * order, then the password pair, then the email format. For example, with every field filled
     * but the two passwords different, message becomes "Password Harus Sama" and nothing reaches
     * the database.
     */
    protected String register(String... strings){
        if(namaToko.equals("")){
            message="Nama Toko Belum Di isi";
            register.enableSubmit();
        }else if(alamatToko.equals("")){
            message="Alamat Toko Belum Di isi";
            register.enableSubmit();
        }else if(namaKonsumen.equals("")){
            message="Nama Konsumen Belum Di isi";
            register.enableSubmit();
        }else if(teleponToko.equals("")){
            message="Telepon Toko Belum Di isi";
            register.enableSubmit();
        }else if(teleponKonsumen.equals("")){
            message="Telepon Konsumen Belum Di isi";
            register.enableSubmit();
        }else if(email.equals("")){
            message="Email Belum Di isi";
            register.enableSubmit();
        }else if(password.equals("")){
            message="Password Belum Di isi";
            register.enableSubmit();
        }else if(ulangiPassword.equals("")){
            message="Ulangi Password Belum Di isi";
            register.enableSubmit();
        }else if(idMitra.equals("")){
            message="ID Konsumen Belum Di isi";
            register.enableSubmit();
        }else if (kota.equals("")){
            message="Kota Belum Di isi";
            register.enableSubmit();
        }else if(!(password.equals(ulangiPassword))){
            message="Password Harus Sama";
            register.enableSubmit();
        }else if(!isValidEmail(email)){
            message="Email Invalid";
            register.enableSubmit();
        }else{
            Connection connection=null;
            try{

                // The password is stored as Base64 of its UTF-8 bytes, the same form
                // UbahPasswordClickListener2 decodes to check the old password. For example, "abc"
                // becomes "YWJj" followed by the line break that Base64.DEFAULT adds.
                String stringPwd=Base64.encodeToString(password.getBytes("UTF-8"),Base64.DEFAULT);
                connection=register.connector.getConnection();

                if(connection==null){
                    message="Koneksi Terputus";
                    success=false;
                    register.enableSubmit();
                }else{
                    // The partner id must already exist in tbMitra; otherwise message becomes "ID
                    // Mitra Salah".
                    String sql="select IdMitra from tbMitra where IdMitra=?";
                    PreparedStatement statement = connection.prepareStatement(sql);
                    statement.setString(1, idMitra);
                    ResultSet resultSet=statement.executeQuery();
                    if(resultSet.next()){
                        // An email already present in tbKonsumen is refused before any insert, so
                        // a repeat submit with the same email gets "Email telah digunakan".
                        String sqlEmail="select Email from tbKonsumen where Email=?";
                        PreparedStatement statement2 = connection.prepareStatement(sqlEmail);
                        statement2.setString(1, email);
                        ResultSet resultSet2=statement2.executeQuery();
                        if (resultSet2.next()){
                            success=false;
                            message="Email telah digunakan";
                            register.enableSubmit();
                        }else {
                            // Bank name, account holder and account number start as "-", and
                            // Status starts as "TOKO". The eleven placeholders are bound below in
                            // column order.
                            PreparedStatement statemen = connection.prepareStatement("insert into tbKonsumen(" +
                                    "IdMitra," +
                                    "Email," +
                                    "Pwd," +
                                    "NamaOutlet," +
                                    "AlamatOutlet," +
                                    "TeleponOutlet," +
                                    "NamaKonsumen," +
                                    "TeleponKonsumen," +
                                    "NamaBank," +
                                    "PemilikRekening," +
                                    "NoRekening," +
                                    "Status," +
                                    "JatuhTempo," +
                                    "Enable," +
                                    "Kota" +
                                    ") " +
                                    "values(" +
                                    "?," +
                                    "?," +
                                    "?," +
                                    "?," +
                                    "?," +
                                    "?," +
                                    "?," +
                                    "?," +
                                    "'-'," +
                                    "'-'," +
                                    "'-'," +
                                    "'TOKO'," +
                                    "?," +
                                    "?," +
                                    "?" +
                                    ")");
                            statemen.setString(1, idMitra);
                            statemen.setString(2, email);
                            statemen.setString(3, stringPwd);
                            statemen.setString(4, namaToko);
                            statemen.setString(5, alamatToko);
                            statemen.setString(6, teleponToko);
                            statemen.setString(7, namaKonsumen);
                            statemen.setString(8, teleponKonsumen);
                            statemen.setString(9, String.valueOf(jatuhTempo));
                            statemen.setString(10, String.valueOf(enabled));
                            statemen.setString(11, kota);
                            statemen.executeUpdate();
                            // Only this path sets success, and it does not call enableSubmit;
                            // showResult opens Login instead.
                            success = true;
                            message = "Pendaftaran Telah Berhasil, Silakan Berbelanja";
                        }
                    }else{
                        message="ID Mitra Salah";
                        success=false;
                        register.enableSubmit();
                    }
                }
            }catch(Exception e){
                // Any failure, including an encoding or SQL error, replaces the message with the
                // fixed text "Exception".
                message="Exception";
                success=false;
                register.enableSubmit();
            }finally{
                // Closing the connection also closes its statements and result sets.
                if(connection!=null){
                    try{
                        connection.close();
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }
            }
        }
        // The returned message becomes the toast text; on a validation failure no connection is
        // ever opened.
        return message;
    }

    public boolean isValidEmail(String emailer){
        String EMAIL_PATTERN=".+@.+\\.[a-z]+";
        Pattern pattern=Pattern.compile(EMAIL_PATTERN);
        Matcher matcher=pattern.matcher(emailer);
        return matcher.matches();
    }

    /**
     * Runs on the UI thread, so the toast and the Login start are done here rather than in
     * register().
     */
    protected void showResult(String result){
        super.onPostExecute(result);
        Toast.makeText(register,result,Toast.LENGTH_LONG).show();
        if(success){
            Intent intent=new Intent(register,Login.class);
            register.startActivity(intent);
        }
    }

    @Override
    protected String doInBackground(String... strings) {
        return this.register(strings);
    }

    @Override
    protected void onPostExecute(String result) {
        this.showResult(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
