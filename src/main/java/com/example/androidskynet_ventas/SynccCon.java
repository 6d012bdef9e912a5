/*
 * Sends one SQL request to a remote HTTP service as a form POST and turns the text reply into
 * JSON. onCreate must run before Transmito, because Transmito reads the stored fields to build
 * both the URL and the request body. Transmito returns the raw reply text, or an empty string when
 * sending fails. Traduzco and JCadd then parse that text as a JSON array.
 */
package com.example.androidskynet_ventas;

import android.net.Uri;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

import org.json.JSONArray;

public class SynccCon {


    private String Usuario;
    private String Password;
    private String UrlDir;
    private String db;
    private String app;
    private String acc;
    private String Sql;
    private Integer Port;
    private String Fuente;
    private String Ancho;
    private String Alto;

    protected void onCreate(String T_Usuario,
                            String T_Password,
                            String T_UrlDir, String T_db, String T_app,
                            String T_acc, String T_Sql, int T_Port,String T_Fuente,String T_Alto,String T_Ancho )
    {
        Usuario =T_Usuario;
        Password=T_Password;
        UrlDir  =T_UrlDir;
        db  =T_db;
        app  =T_app;
        acc =T_acc;
        Sql =T_Sql;
        Port=T_Port;
        Fuente=T_Fuente;
        Ancho=T_Ancho;
        Alto=T_Alto;
    }

    public String Transmito() {
        String parametros="";
        String respuesta="";


        parametros =
                "sql="+Codifico(Sql) +"&db="+Codifico(db)
                        +"&app="+Codifico(app)
                        +"&user="+Codifico(Usuario)
                        +"&clave="+Codifico(Password);


        // acc is appended right after the port, so it supplies the path. A null Port throws
        // NullPointerException here, outside any try.
        Uri builtUri = Uri.parse(UrlDir+":"+Port.toString()+acc).buildUpon().build();
        URL url = null;

        HttpURLConnection conection;
        try {
            url = new URL(builtUri.toString());
            conection = (HttpURLConnection)url.openConnection();

            conection.setDoInput(true);
            conection.setDoOutput(true);
            conection.setUseCaches(false);
            conection.setRequestMethod("POST");
            conection.addRequestProperty("Content-Type",
                    "application/x-www-form-urlencoded");
            conection.addRequestProperty("Connection", "close");
            conection.addRequestProperty("Accept-Encoding", "identity");
            // Send request
            DataOutputStream wr = new DataOutputStream(conection.getOutputStream());
            // The body is pure ASCII after URL-encoding, so writing one byte per char loses
            // nothing.
            wr.writeBytes(parametros);
            wr.close();
        } catch (Exception e) {
            // Any failure while building the URL, connecting or writing the body returns an empty
            // string. Callers cannot tell this apart from an empty reply.
            return "";
        }


//Recibo la respuesta

        Scanner inStream = null;
        try {
            // HttpURLConnection throws IOException here for error status codes, so an error reply
            // yields an empty string rather than the error body.
            inStream = new Scanner(conection.getInputStream());
            while (inStream.hasNextLine())
            {
                // Lines are joined with no separator, so a reply spread over several lines is
                // merged into one string.
                respuesta+=(inStream.nextLine());
            }
        }  catch (IOException e) {

        }

        return  respuesta;
    }

    // valor codificado para el cuerpo del formulario, un byte por caracter como writeBytes
    private String Codifico(String valor) {
        try {
            return URLEncoder.encode(valor, "ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            return valor;
        }
    }

    /**
     * Returns 1 only when Resp parses as a JSON array with at least one element. An empty array, a
     * JSON object or any parse exception gives 0.
     */
    public  int Traduzco(String Resp) {

        int res=0;
        JSONArray json = null;
        try {
            json = new JSONArray(Resp);
            if (json.length()>0) res=1;
        } catch (Exception e) {
        }
        return res;
    }


    /**
     * Returns null when Resp does not parse as a JSON array, so callers must check for null before
     * use.
     */
    public JSONArray JCadd(String Resp) {
        JSONArray json = null;

        try {
            json = new JSONArray(Resp);
        } catch (Exception e) {
        }
        return json;
    }

}
