/*
 * Robolectric tests of the configuration screen. Each test opens it the way the login screen does,
 * types into its fields through PruebaConServidor helpers and presses accept. It then checks
 * whether the activity finished and what the shared preferences hold. Valid input must finish the
 * screen and store the fields, while a missing URL or a port that is not a valid number must show
 * a message in Config_TV_Mensaje and leave the stored values unchanged.
 */
package com.example.androidskynet_ventas;

import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Activity_ConfigTest {

    // abre la configuración como lo hace el engranaje de Activity_Login, con sus extras
    private Activity_Config abroConfig() {
        // setup() takes the login activity through create, start and resume, so its views and
        // click listeners exist.
        Activity_Login login = Robolectric.buildActivity(Activity_Login.class).setup().get();
        login.findViewById(R.id.Login_IV_Config).performClick();
        // The intent captured from the click carries the extras that Activity_Config expects, so
        // the config screen is built from it rather than from a bare intent.
        Intent intent = shadowOf(login).getNextStartedActivity();
        return Robolectric.buildActivity(Activity_Config.class, intent).setup().get();
    }

    @Test
    public void guardaLosCamposYCierra() {
        Activity_Config config = abroConfig();
        // The port field starts at 80 before anything is typed.
        assertEquals("80", PruebaConServidor.texto(config, R.id.Config_ET_PUERTOservidor));
        PruebaConServidor.texto(config, R.id.Config_ET_URLservidor, "http://127.0.0.1");
        PruebaConServidor.texto(config, R.id.Config_ET_PUERTOservidor, "8080");
        PruebaConServidor.texto(config, R.id.Config_ET_LLaveInterna, "12");
        PruebaConServidor.texto(config, R.id.Config_ET_LLaveExterna, "34");
        PruebaConServidor.texto(config, R.id.Config_ET_CuentaPredeterminada, "admin");
        config.findViewById(R.id.Login_AB_Aceptar).performClick();

        assertTrue(config.isFinishing());
        SharedPreferences sh = PruebaConServidor.preferencias();
        assertEquals("http://127.0.0.1", sh.getString("urlservidor", ""));
        // The port is stored as an int, while the other fields are stored as strings.
        assertEquals(8080, sh.getInt("puerto", 0));
        assertEquals("34", sh.getString("llaveexterna", ""));
        assertEquals("admin", sh.getString("cuentapredeterminada", ""));
    }

    @Test
    public void puertoQueNoEsNumeroAvisaYNoGuarda() {
        // Port 80 is stored first, so the last assertion can show that the rejected save left it
        // untouched.
        PruebaConServidor.configuro(80, "");
        Activity_Config config = abroConfig();
        // Eleven digits exceed the int range, so this is not a valid port even though it is all
        // digits.
        PruebaConServidor.texto(config, R.id.Config_ET_PUERTOservidor, "99999999999");
        config.findViewById(R.id.Login_AB_Aceptar).performClick();
        assertEquals(config.getString(R.string.config_mensaje_indiquepuerto), PruebaConServidor.texto(config, R.id.Config_TV_Mensaje));

        PruebaConServidor.texto(config, R.id.Config_ET_PUERTOservidor, "8080");
        // With the server port now valid, the same check is repeated for the fiscal port, and the
        // activity must still stay open.
        PruebaConServidor.texto(config, R.id.Config_ET_PuestoComFiscal, "99999999999");
        config.findViewById(R.id.Login_AB_Aceptar).performClick();
        assertEquals(config.getString(R.string.config_mensaje_puertocomfiscal), PruebaConServidor.texto(config, R.id.Config_TV_Mensaje));
        assertFalse(config.isFinishing());
        assertEquals(80, PruebaConServidor.preferencias().getInt("puerto", 0));
    }

    @Test
    public void vendedorGuardadoSeMuestraYSeConserva() {
        PruebaConServidor.configuro(80, "");
        // commit() writes synchronously, so the value is in place before the screen reads it on
        // creation.
        PruebaConServidor.preferencias().edit().putString("vendedorunico", "V01").commit();
        Activity_Config config = abroConfig();
        assertEquals("V01", PruebaConServidor.texto(config, R.id.Config_ET_VendedorPredeterminado));
        config.findViewById(R.id.Login_AB_Aceptar).performClick();
        assertTrue(config.isFinishing());
        assertEquals("V01", PruebaConServidor.preferencias().getString("vendedorunico", ""));
    }

    @Test
    public void sinUrlAvisaYNoGuarda() {
        Activity_Config config = abroConfig();
        PruebaConServidor.texto(config, R.id.Config_ET_URLservidor, "");
        PruebaConServidor.texto(config, R.id.Config_ET_LLaveInterna, "77");
        config.findViewById(R.id.Login_AB_Aceptar).performClick();

        assertFalse(config.isFinishing());
        assertEquals(config.getString(R.string.config_mensaje_indiqueurl), PruebaConServidor.texto(config, R.id.Config_TV_Mensaje));
        // The key typed as 77 was not saved, because the empty URL stopped the save.
        assertEquals("", PruebaConServidor.preferencias().getString("llaveinterna", ""));
    }
}
