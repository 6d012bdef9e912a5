/*
 * Robolectric tests of the login screen against the server supplied by PruebaConServidor. Each
 * test types a user, presses accept and waits with espero for a toast or a started activity,
 * because the request completes asynchronously. Besides the normal path, they cover a wrong
 * password, a port with nothing listening, a reply that is not JSON and empty keys, and after each
 * failure the form must come back usable. The last test follows the version link into
 * Activity_WebView.
 */
package com.example.androidskynet_ventas;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class Activity_LoginTest extends PruebaConServidor {

    /**
     * Creates a fresh login activity, types the user and presses accept; the caller waits for the
     * result.
     */
    private Activity_Login aceptoLogin(String usuario) {
        Activity_Login login = Robolectric.buildActivity(Activity_Login.class).setup().get();
        texto(login, R.id.Login_ET_Usuario, usuario);
        login.findViewById(R.id.Login_AB_Aceptar).performClick();
        return login;
    }

    @Test
    public void usuarioVacioPideUsuario() {
        Activity_Login login = aceptoLogin("");
        espero(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(login.getString(R.string.login_mensaje_seleccioneusuario), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void usuarioCorrectoAbrePrincipalConSusDatos() {
        Activity_Login login = aceptoLogin("admin");
        Intent[] siguiente = new Intent[1];
        // The one-element array lets the polling lambda keep the intent it found for the
        // assertions below.
        espero(() -> (siguiente[0] = shadowOf(login).getNextStartedActivity()) != null);
        assertEquals(Activity_Principal.class.getName(), siguiente[0].getComponent().getClassName());
        assertEquals("admin", siguiente[0].getStringExtra("cuentapredeterminada"));
        // Without configuro, the test expects password 1234, the server's port and key 34 to be
        // passed on to the main screen.
        assertEquals("1234", siguiente[0].getStringExtra("claveguardada"));
        assertEquals(servidor.getPuerto(), siguiente[0].getIntExtra("puerto", 0));
        assertEquals("34", siguiente[0].getStringExtra("llaveexterna"));
    }

    @Test
    public void claveErradaEsUsuarioInvalido() {
        // The stored password 9999 does not match the user's, so no activity may start.
        configuro(servidor.getPuerto(), "9999");
        Activity_Login login = aceptoLogin("admin");
        espero(() -> login.getString(R.string.login_mensaje_usuarioinvalido).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void sinServidorEsUsuarioInvalidoYElFormularioVuelve() throws Exception {
        int libre;
        // Opening a ServerSocket on port 0 gives a free port, and closing it at once leaves
        // nothing listening there, so the connection fails.
        try (ServerSocket s = new ServerSocket(0)) { libre = s.getLocalPort(); }
        configuro(libre, "1234");
        Activity_Login login = aceptoLogin("admin");
        espero(() -> login.getString(R.string.login_mensaje_usuarioinvalido).equals(ShadowToast.getTextOfLatestToast()));
        // After the failure, the login area is visible again, the wait area is hidden and accept
        // is enabled.
        assertEquals(View.VISIBLE, login.findViewById(R.id.Login_CL_Area1).getVisibility());
        assertEquals(View.INVISIBLE, login.findViewById(R.id.Login_CL_AreaEspera).getVisibility());
        assertTrue(login.findViewById(R.id.Login_AB_Aceptar).isEnabled());
    }

    @Test
    public void claveConSignosDeFormularioEntra() throws Exception {
        // The password contains +, &, = and %, which have special meaning in form-encoded data; a
        // successful login shows they reach the server intact.
        ejecuto("Update Usuarios set Clave = ? where Login = ?", "1+2&3=4%", "admin");
        configuro(servidor.getPuerto(), "1+2&3=4%");
        Activity_Login login = aceptoLogin("admin");
        espero(() -> shadowOf(login).getNextStartedActivity() != null);
    }

    @Test
    public void respuestaIlegibleNoEntraYElFormularioVuelve() throws Exception {
        // A local server that answers 200 with a body that is not JSON, to check that an
        // unreadable reply counts as an invalid user.
        HttpServer ilegible = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        ilegible.createContext("/", ex -> {
            byte[] cuerpo = "[error] base de datos bloqueada".getBytes();
            ex.sendResponseHeaders(200, cuerpo.length);
            ex.getResponseBody().write(cuerpo);
            ex.close();
        });
        ilegible.start();
        try {
            configuro(ilegible.getAddress().getPort(), "1234");
            Activity_Login login = aceptoLogin("admin");
            espero(() -> login.getString(R.string.login_mensaje_usuarioinvalido).equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(null, shadowOf(login).getNextStartedActivity());
            assertTrue(login.findViewById(R.id.Login_AB_Aceptar).isEnabled());
        } finally {
            ilegible.stop(0);
        }
    }

    @Test
    public void llavesVaciasAvisanYElFormularioVuelve() {
        preferencias().edit().putString("llaveinterna", "").commit();
        Activity_Login login = aceptoLogin("admin");
        // Checked without espero, so the error toast must already be showing when the click
        // returns.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error previo"));
        assertEquals(View.INVISIBLE, login.findViewById(R.id.Login_CL_AreaEspera).getVisibility());
        assertTrue(login.findViewById(R.id.Login_AB_Aceptar).isEnabled());
    }

    @Test
    public void versionAbreLaPaginaDeActualizacion() {
        Activity_Login login = Robolectric.buildActivity(Activity_Login.class).setup().get();
        login.findViewById(R.id.Login_TV_Version).performClick();
        Intent pagina = shadowOf(login).getNextStartedActivity();
        assertEquals(Activity_WebView.class.getName(), pagina.getComponent().getClassName());
        // The page address carries the app version as a query parameter.
        assertTrue(pagina.getStringExtra("url").endsWith("?version=1.0"));

        Activity_WebView web = Robolectric.buildActivity(Activity_WebView.class, pagina).setup().get();
        // Activity_WebView must load exactly the URL from the intent extra.
        assertEquals(pagina.getStringExtra("url"), shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
