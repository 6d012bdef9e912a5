/*
 * Tests the exchange-rate screen opened from the operations menu: the stored rate must appear in
 * the field, an entry with a decimal comma must be saved as a number, and non-numeric input must
 * be refused with the database value left unchanged.
 */
package com.example.androidskynet_ventas;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class Manejador_CambioParametroTest extends PruebaConServidor {

    private Activity_Principal abroTasa() throws Exception {
        ejecuto("Update Configuración2 set TasaDollarBCV = ?", 36.5);
        Activity_Principal a = abroPrincipal();
        shadowOf(a).clickMenuItem(R.id.menu_principal_operaciones_actualizartasacambio);
        // Waits for the value loaded from the database to appear, since the query answers
        // asynchronously.
        espero(() -> "36.5".equals(texto(a, R.id.Principal_ET_Casilla01)));
        return a;
    }

    private double tasa() {
        return (Double) filas("Configuración2").get(0).get("TasaDollarBCV");
    }

    @Test
    public void muestraYGuardaLaTasa() throws Exception {
        Activity_Principal a = abroTasa();
        assertEquals(a.getString(R.string.forms_actualizaciontasa), texto(a, R.id.Principal_TV_Titulo));
        // Input with a decimal comma: 40,25 must be stored as 40.25.
        texto(a, R.id.Principal_ET_Casilla01, "40,25");
        a.findViewById(R.id.Principal_AB_Aceptar).performClick();
        esperoMensaje(a, R.string.maestro_mensaje_listooperacionexitosa);
        assertEquals(40.25, tasa(), 0);
    }

    @Test
    public void tasaQueNoEsNumeroPideLlenarTodo() throws Exception {
        Activity_Principal a = abroTasa();
        texto(a, R.id.Principal_ET_Casilla01, "abc");
        a.findViewById(R.id.Principal_AB_Aceptar).performClick();
        esperoMensaje(a, R.string.maestro_mensaje_llenetodo);
        assertEquals(36.5, tasa(), 0);
    }
}
