/*
 * Runs server requests off the calling thread and hands the outcome back on a given Handler. The
 * constructor chosen fixes the mode: the short one selects a form POST over HTTP, and the long one
 * selects the SynccCon transport and stores its connection settings. HacerRequest queues work on
 * the executor, runs the matching synchronous method there, and posts the Result to the callback
 * on the handler's thread. Both synchronous methods catch their own exceptions and return
 * Result.Error. Both pass the body through the shared ConectorJsonParser.
 */
package com.example.androidskynet_ventas;

import android.os.Handler;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;

import org.json.JSONObject;

public class ConectorRepository {
    private final Executor executor;

    private final Handler resultHandler;

    private final ConectorJsonParser responseParser;

    // tipo de conexion
    private final int MODOCON_PHP = 1;
    private final int MODOCON_PCSS = 2;
    /**
     * Set once by the constructor. In PHP mode the pcss fields below stay empty strings and the
     * port stays 0.
     */
    private final int ModoConexion;

    private final  String cadUsuario;
    private final  String cadClave;
    private final  String cadUrl;
    private final  String cadDba;
    private final  String cadAppl;
    private final  String cadAcc;
    private final  String cadSql;
    private int cadPort;

    public ConectorRepository(ConectorJsonParser val,Executor executor, Handler resultHandler) {

        // modo PHP
        responseParser = val;

        this.executor = executor;
        this.resultHandler = resultHandler;
        ModoConexion = MODOCON_PHP;

        this.cadUsuario =  "";
        this.cadClave =  "";
        this.cadUrl =  "";
        this.cadDba =  "";
        this.cadAppl =  "";
        this.cadAcc =  "";
        this.cadSql =  "";
        this.cadPort =  0;

    }

    public ConectorRepository(ConectorJsonParser val, Executor executor, Handler resultHandler,
                             String cadusuario,String cadclave,String cadurl,
                             String caddba,String cadappl,String cadacc,String cadsql,
                             int cadport) {

        //configuro para modo pcss
        responseParser = val;

        this.executor = executor;
        this.resultHandler = resultHandler;
        ModoConexion = MODOCON_PCSS;

        this.cadUsuario =  cadusuario;
        this.cadClave =  cadclave;
        this.cadUrl =  cadurl;
        this.cadDba =  caddba;
        this.cadAppl =  cadappl;
        this.cadAcc =  cadacc;
        this.cadSql =  cadsql;
        this.cadPort =  cadport;

    }

    /**
     * The resultHandler parameter, not the field set in the constructor, is the one the callback
     * is posted through.
     */
    public void HacerRequest(final String link,final String data,final RepositoryCallback<ConectorResponse> callback, final Handler resultHandler) {

        executor.execute(new Runnable() {

            @Override
            public void run() {
                try {

                    Result<ConectorResponse> result;

                    // Any other mode value falls back to HTTP, though only the two constants are
                    // ever assigned.
                    switch (ModoConexion){
                        case MODOCON_PHP:
                            result = httpSynchronousRequest(link,data);
                            break;
                        case MODOCON_PCSS:
                            result = pcssSynchronousRequest(link,data);
                            break;
                        default:
                            result=httpSynchronousRequest(link,data);
                    }
                    notifyResult(result,callback,resultHandler);

                } catch (Exception e) {

                    // Reached only by an exception thrown outside the synchronous methods, which
                    // trap their own. The caller still gets an Error result.
                    Log.d("Monitoreo conex","error: "+e.getMessage());
                    Result<ConectorResponse> errorResult = new Result.Error(e);
                    notifyResult(errorResult,callback,resultHandler);

                }
            }

        });
    }

    /**
     * Posts to the handler so that onComplete runs on that handler's thread, not on the executor
     * thread.
     */
    private void notifyResult(final Result<ConectorResponse> result,final RepositoryCallback<ConectorResponse> callback, final Handler resultHandler) {

        resultHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onComplete(result);
            }

        });
    }

    public Result<ConectorResponse> httpSynchronousRequest(String link,String data) {
        try {

            URL url = new URL(link);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Writes data as the raw POST body, so callers must pass it already form-url-encoded
            // to match the declared content type.
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            conn.setRequestProperty("User-Agent", "GYUserAgentAndroid");

            OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
            wr.write(data);
            wr.flush();
            // The body must be written and closed before getInputStream, which completes the
            // request. An HTTP error status makes getInputStream throw, and the method then
            // returns Error.
            wr.close();

            BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));

            StringBuilder sb = new StringBuilder();
            String line;

            // readLine drops line breaks, so a multi-line body is joined into one line before
            // parsing.
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }

            JSONObject respuesta;

            // A body that is not JSON still yields Success, carrying the parser's mensaje object
            // rather than an Error.
            respuesta=responseParser.parse(sb.toString());

            ConectorResponse conectorResponse = new ConectorResponse(respuesta);
            return new Result.Success(conectorResponse);

        } catch (Exception e) {
            return new Result.Error(e);
        }
    }

    public Result<ConectorResponse> pcssSynchronousRequest(String link,String data) {

        try {

            String cadFuente = "0";
            String cadAlto = "0";
            // instancio clase sincc
            SynccCon Conexion = new SynccCon();

            Conexion.onCreate(
                    cadUsuario,
                    cadClave,
                    cadUrl,
                    cadDba,
                    cadAppl,
                    cadAcc,
                    cadSql,
                    cadPort,
                    cadFuente,
                    cadAlto,
                    "0");

            // consulto
            String res = Conexion.Transmito();

            // traduzco la respuesta
            int r = Conexion.Traduzco(res);
            String Respuesta;

            // A positive Traduzco result keeps the raw reply. Otherwise an empty object replaces
            // it.
            if (r>0) {
                // tengo consulta exitosa

                Respuesta = res;

                // translado acentos
                Respuesta = Respuesta.replace("|a" , "á");
                // Each pipe-plus-vowel pair becomes the accented vowel; for example, "Jos|e" turns
                // into "José". Case is kept because upper and lower pairs are replaced separately.
                Respuesta = Respuesta.replace("|e" , "é");
                Respuesta = Respuesta.replace("|i" , "í");
                Respuesta = Respuesta.replace("|o" , "ó");
                Respuesta = Respuesta.replace("|u" , "ú");
                Respuesta = Respuesta.replace("|A" , "Á");
                Respuesta = Respuesta.replace("|E" , "É");
                Respuesta = Respuesta.replace("|I" , "Í");
                Respuesta = Respuesta.replace("|O" , "Ó");
                Respuesta = Respuesta.replace("|U" , "Ú");

            } else {
                Respuesta = "{}";
            }

            // Wraps the reply under a respuesta key; for example, a reply [1,2] becomes
            // {"respuesta":[1,2]}, and a failed reply becomes {"respuesta":{}}. A reply that is
            // not a valid JSON value leaves the parser's mensaje object instead.
            Respuesta = "{\"respuesta\":"+ Respuesta + "}";

            JSONObject resp;

            resp=responseParser.parse(Respuesta);

            ConectorResponse conectorResponse = new ConectorResponse(resp);
            return new Result.Success(conectorResponse);

        } catch (Exception e) {
            return new Result.Error(e);
        }

    }

}
