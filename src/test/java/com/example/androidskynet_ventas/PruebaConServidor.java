/*
 * Base class for the Robolectric tests. Before each test it starts a ServidorDatos on a free
 * loopback port, keeps the data file in a temporary folder and writes the matching address, keys
 * and account into the app's preferences; after the test it stops the server. Tests seed rows
 * through the server's own JDBC connection with ejecuto, reach the main screen through a real
 * login with abroPrincipal, and read results back from the Access file with filas. espero is how
 * the tests wait: it runs pending main-thread work and polls, because the server answers on other
 * threads.
 */
package com.example.androidskynet_ventas;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import io.github.spannm.jackcess.Database;
import io.github.spannm.jackcess.DatabaseBuilder;
import io.github.spannm.jackcess.Row;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import servidor.ServidorDatos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

// Arranca el stand-in de stubs/ en un puerto libre y deja la configuración de la app apuntando a él.
@RunWith(RobolectricTestRunner.class)
public abstract class PruebaConServidor {

    /**
     * The server connection, ejecuto and filas all use this one file name, so they all work on the
     * same file.
     */
    static final String BASE = "Base de Datos.dba";

    @Rule
    public TemporaryFolder carpeta = new TemporaryFolder();
    ServidorDatos servidor;

    @Before
    public void arranco() throws Exception {
        // configuro writes these same keys, user and password below, so the app and the server
        // agree on them.
        servidor = new ServidorDatos("12", "34", "admin", "1234", carpeta.getRoot());
        // Port 0 lets the system pick a free port, and getPuerto reads back the one chosen.
        servidor.Inicio(0);
        // Opening the base here creates its tables and the user account before any subclass seeds
        // data.
        servidor.Conexion(BASE);
        configuro(servidor.getPuerto(), "1234");
    }

    @After
    public void detengo() throws Exception {
        // Stops the server and closes the database before the TemporaryFolder rule deletes the
        // folder.
        servidor.Detengo();
    }

    // las preferencias de la app, donde Activity_Config guarda y Activity_Login lee
    static SharedPreferences preferencias() {
        Context app = RuntimeEnvironment.getApplication();
        return app.getSharedPreferences(app.getString(R.string.preference_file_key), 0);
    }

    // lo que Activity_Config guarda en las preferencias
    static void configuro(int puerto, String clave) {
        // commit writes synchronously, so the values are in place before the login screen reads
        // them.
        preferencias().edit().putInt("iniciado", 1).putString("urlservidor", "http://127.0.0.1").putInt("puerto", puerto)
                .putString("llaveinterna", "12").putString("llaveexterna", "34")
                .putString("cuentapredeterminada", "admin").putString("claveguardada", clave).commit();
    }

    void ejecuto(String sql, Object... valores) throws Exception {
        try (PreparedStatement ps = servidor.Conexion(BASE).prepareStatement(sql)) {
            // JDBC parameter indexes start at 1, hence i + 1.
            for (int i = 0; i < valores.length; i++) ps.setObject(i + 1, valores[i]);
            ps.executeUpdate();
        }
    }

    // filas de una tabla leídas del archivo Access mismo
    List<Row> filas(String tabla) {
        // The file is opened anew and read-only on each call, so it shows the rows as stored at
        // that moment, in table order.
        try (Database db = new DatabaseBuilder(new File(carpeta.getRoot(), BASE)).withReadOnly(true).open()) {
            List<Row> res = new ArrayList<>();
            for (Row r : db.getTable(tabla)) res.add(r);
            return res;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // inicia sesión por Activity_Login y abre Activity_Principal con el intent que ella arma
    Activity_Principal abroPrincipal() {
        Activity_Login login = Robolectric.buildActivity(Activity_Login.class).setup().get();
        login.findViewById(R.id.Login_AB_Aceptar).performClick();
        // The one-element array lets the lambda pass the intent out. getNextStartedActivity
        // removes the intent it returns, so the intent must be kept from the first call that is
        // not null.
        Intent[] siguiente = new Intent[1];
        espero(() -> (siguiente[0] = shadowOf(login).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(Activity_Principal.class, siguiente[0]).setup().get();
    }

    static void espero(BooleanSupplier condicion) {
        // Up to 400 rounds of 25 ms each, about 10 seconds, before the test fails.
        for (int i = 0; i < 400; i++) {
            // Runs tasks posted to the main thread, such as UI updates from server replies, before
            // the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condicion.getAsBoolean()) return;
            try { Thread.sleep(25); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        fail("la condición no se cumplió a tiempo");
    }

    static AlertDialog dialogo() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Only a dialog that is still showing counts, so a dismissed one gives null; a showing
        // dialog is assumed to be an AlertDialog.
        return d != null && d.isShowing() ? (AlertDialog) d : null;
    }

    static String mensaje() {
        AlertDialog d = dialogo();
        return d == null ? null : ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    // espera el aviso, lo compara y lo cierra
    static void esperoMensaje(Activity a, int id) {
        espero(() -> dialogo() != null);
        assertEquals(a.getString(id), mensaje());
        // Closing the dialog stops a later wait for a dialog from matching this one.
        dialogo().dismiss();
    }

    static void pulso(AlertDialog d, int boton) {
        d.getButton(boton).performClick();
        // Runs what the click posted to the main thread before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void texto(Activity a, int id, String valor) {
        ((TextView) a.findViewById(id)).setText(valor);
    }

    static String texto(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
