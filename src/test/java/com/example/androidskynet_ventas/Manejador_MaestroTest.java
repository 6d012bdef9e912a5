/*
 * Tests the master-data screens for aliquots, payment methods, clients and products against the
 * test server. Each test seeds the database with ejecuto, opens a screen from the menu and drives
 * the form through its Agregar, Modificar, Guardar and Eliminar buttons. It then checks both the
 * rows read back with filas and the cells of the table on screen. The helpers wait on visible
 * state, such as the row count or Agregar becoming enabled again, because every load and save
 * completes asynchronously.
 */
package com.example.androidskynet_ventas;

import android.content.DialogInterface;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import io.github.spannm.jackcess.Row;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class Manejador_MaestroTest extends PruebaConServidor {

    Activity_Principal a;
    TableLayout tabla;

    /**
     * Waits until the table holds exactly the expected number of rows and the form area is
     * visible, which marks the end of the first load.
     */
    private void abroMaestro(int menu, int filasEsperadas) {
        a = abroPrincipal();
        tabla = a.findViewById(R.id.Principal_TL_tabla1);
        shadowOf(a).clickMenuItem(menu);
        espero(() -> tabla.getChildCount() == filasEsperadas && a.findViewById(R.id.Principal_CL_Area1).getVisibility() == View.VISIBLE);
    }

    private String celda(int fila, int columna) {
        // Reads the text of one cell; both indexes start at 0, and each cell is a TextView inside
        // a TableRow.
        return ((TextView) ((TableRow) tabla.getChildAt(fila)).getChildAt(columna)).getText().toString();
    }

    private void pulso(int boton) {
        a.findViewById(boton).performClick();
    }

    // Guardar, y espera que la respuesta del servidor deje el formulario fuera de edición
    private void guardo() {
        pulso(R.id.Login_AB_Guardar);
        espero(() -> a.findViewById(R.id.Login_AB_Agregar).isEnabled());
    }

    /**
     * Searches the rows one by one by the Nombre column and returns null when none has that name,
     * which the deletion test waits for.
     */
    private Row fila(String tabla, String nombre) {
        for (Row r : filas(tabla)) if (nombre.equals(r.get("Nombre"))) return r;
        return null;
    }

    @Test
    public void alicuotasListaAgregaModificaYElimina() throws Exception {
        ejecuto("Insert into Alícuotas (Nombre, Valor, Descripción, OcultarEnVentas) values (?, ?, ?, ?)", "IVA", 16.0, "General", false);
        abroMaestro(R.id.menu_principal_archivos_alicuotas, 1);
        assertEquals(a.getString(R.string.forms_gestionalicuotas), texto(a, R.id.Principal_TV_Titulo));
        assertEquals("IVA", celda(0, 2));
        // The first listed row is also loaded into the edit fields.
        assertEquals("IVA", texto(a, R.id.Principal_ET_Casilla02));

        pulso(R.id.Login_AB_Agregar);
        texto(a, R.id.Principal_ET_Casilla02, "Reducido");
        texto(a, R.id.Principal_ET_Casilla03, "8");
        texto(a, R.id.Principal_ET_Casilla04, "Alimentos");
        ((CheckBox) a.findViewById(R.id.Principal_CL_Check01)).setChecked(true);
        guardo();
        Row nueva = fila("Alícuotas", "Reducido");
        assertEquals(8.0, nueva.get("Valor"));
        // The checked box is saved as OcultarEnVentas = true.
        assertEquals(true, nueva.get("OcultarEnVentas"));
        assertEquals(2, tabla.getChildCount());
        // Column 0 shows the code the database assigned to the new row.
        assertEquals(String.valueOf(nueva.get("Código")), celda(1, 0));

        pulso(R.id.Login_AB_Modificar);
        texto(a, R.id.Principal_ET_Casilla03, "9");
        guardo();
        assertEquals(9.0, fila("Alícuotas", "Reducido").get("Valor"));
        assertEquals("9", celda(1, 3));

        pulso(R.id.Login_AB_Eliminar);
        // Confirms the deletion dialog with its positive button.
        PruebaConServidor.pulso(dialogo(), DialogInterface.BUTTON_POSITIVE);
        espero(() -> fila("Alícuotas", "Reducido") == null);
        // The deleted row stays in the table but becomes invisible, so the child count is not used
        // for this check.
        espero(() -> tabla.getChildAt(1).getVisibility() == View.INVISIBLE);
        assertEquals(1, filas("Alícuotas").size());
    }

    @Test
    public void lupaFiltraPorNombre() throws Exception {
        ejecuto("Insert into Alícuotas (Nombre, Valor, Descripción, OcultarEnVentas) values (?, ?, ?, ?)", "IVA", 16.0, "General", false);
        ejecuto("Insert into Alícuotas (Nombre, Valor, Descripción, OcultarEnVentas) values (?, ?, ?, ?)", "Exento", 0.0, "Sin impuesto", false);
        abroMaestro(R.id.menu_principal_archivos_alicuotas, 2);

        pulso(R.id.Principal_IV_Lupa);
        ((TextView) dialogo().findViewById(R.id.Principal_ET_Respuesta)).setText("xen");
        // The search text xen is a substring of Exento only, so one row must remain.
        PruebaConServidor.pulso(dialogo(), DialogInterface.BUTTON_POSITIVE);
        espero(() -> tabla.getChildCount() == 1);
        assertEquals("Exento", celda(0, 2));
    }

    @Test
    public void guardarConCampoVacioPideLlenarTodo() {
        // With an empty table, the name field is left blank, so Guardar must refuse and nothing is
        // inserted.
        abroMaestro(R.id.menu_principal_archivos_alicuotas, 0);
        pulso(R.id.Login_AB_Agregar);
        texto(a, R.id.Principal_ET_Casilla03, "8");
        texto(a, R.id.Principal_ET_Casilla04, "Alimentos");
        pulso(R.id.Login_AB_Guardar);
        esperoMensaje(a, R.string.maestro_mensaje_llenetodo);
        assertEquals(0, filas("Alícuotas").size());
    }

    @Test
    public void formasDePagoListaYAgrega() throws Exception {
        ejecuto("Insert into Formas_Pago (Nombre, DuraciónDías, Descripción) values (?, ?, ?)", "Contado", 0, "Al momento");
        abroMaestro(R.id.menu_principal_archivos_formaspago, 1);
        // The name cell is shown with a leading space.
        assertEquals(" Contado", celda(0, 1));

        pulso(R.id.Login_AB_Agregar);
        texto(a, R.id.Principal_ET_Casilla02, "Crédito");
        texto(a, R.id.Principal_ET_Casilla03, "30");
        texto(a, R.id.Principal_ET_Casilla04, "A treinta días");
        guardo();
        assertEquals(30, fila("Formas_Pago", "Crédito").get("DuraciónDías"));
        assertEquals(2, tabla.getChildCount());
    }

    @Test
    public void clientesEmpiezaVacioBuscaAgregaYModifica() throws Exception {
        ejecuto("Insert into Clientes (Nombre, Rif, Dirección, Teléfono, Inactivo) values (?, ?, ?, ?, ?)", "Juan Pérez", "V-1", "Caracas", "0212", false);
        // The client screen starts with no rows even though one client exists; rows appear only
        // after a search.
        abroMaestro(R.id.menu_principal_archivos_clientes, 0);

        pulso(R.id.Principal_IV_Lupa);
        ((TextView) dialogo().findViewById(R.id.Principal_ET_Respuesta)).setText("V-1");
        // V-1 is the Rif, so the search finds the client by Rif and loads it into the form.
        PruebaConServidor.pulso(dialogo(), DialogInterface.BUTTON_POSITIVE);
        espero(() -> tabla.getChildCount() == 1);
        assertEquals("Juan Pérez", texto(a, R.id.Principal_ET_Casilla02));

        pulso(R.id.Login_AB_Agregar);
        texto(a, R.id.Principal_ET_Casilla02, "Ana Gómez");
        texto(a, R.id.Principal_ET_Casilla03, "V-2");
        texto(a, R.id.Principal_ET_Casilla04, "Valencia");
        texto(a, R.id.Principal_ET_Casilla05, "0241");
        ((CheckBox) a.findViewById(R.id.Principal_CL_Check01)).setChecked(true);
        guardo();
        // On this screen the checkbox maps to Inactivo.
        assertEquals(true, fila("Clientes", "Ana Gómez").get("Inactivo"));

        pulso(R.id.Login_AB_Modificar);
        texto(a, R.id.Principal_ET_Casilla04, "Maracay");
        ((CheckBox) a.findViewById(R.id.Principal_CL_Check01)).setChecked(false);
        guardo();
        Row ana = fila("Clientes", "Ana Gómez");
        assertEquals("Maracay", ana.get("Dirección"));
        assertEquals(false, ana.get("Inactivo"));
    }

    @Test
    public void clientesVacioAgregarYCancelarNoFalla() {
        abroMaestro(R.id.menu_principal_archivos_clientes, 0);
        pulso(R.id.Login_AB_Agregar);
        pulso(R.id.Login_AB_Cancelar);
        // Cancelling an add while nothing is listed must enable the buttons again.
        assertTrue(a.findViewById(R.id.Login_AB_Agregar).isEnabled());
    }

    @Test
    public void trasAlicuotasElRifDeClientesAceptaLetras() {
        abroMaestro(R.id.menu_principal_archivos_alicuotas, 0);
        // Switching from aliquots, whose third field is numeric, to clients must turn that field
        // back into text input, so a Rif with letters can be typed.
        shadowOf(a).clickMenuItem(R.id.menu_principal_archivos_clientes);
        espero(() -> a.getString(R.string.maestro_etiq_rif).equals(texto(a, R.id.Principal_TV_Etiqueta03)));
        int tipo = ((TextView) a.findViewById(R.id.Principal_ET_Casilla03)).getInputType();
        // Only the class bits are compared, so any flags added to the text type do not matter.
        assertEquals(InputType.TYPE_CLASS_TEXT, tipo & InputType.TYPE_MASK_CLASS);
    }

    @Test
    public void productosAgregaYModifica() {
        abroMaestro(R.id.menu_principal_archivos_productos, 0);

        pulso(R.id.Login_AB_Agregar);
        // The name, product code, barcode and four prices go into fields 2 to 8 in order.
        String[] valores = {"Arroz", "A1", "7590001", "2.5", "2.4", "2.3", "2.2"};
        int[] casillas = {R.id.Principal_ET_Casilla02, R.id.Principal_ET_Casilla03, R.id.Principal_ET_Casilla04,
                R.id.Principal_ET_Casilla05, R.id.Principal_ET_Casilla06, R.id.Principal_ET_Casilla07, R.id.Principal_ET_Casilla08};
        for (int i = 0; i < casillas.length; i++) texto(a, casillas[i], valores[i]);
        guardo();
        // No dialog is open after saving.
        assertEquals(null, dialogo());
        assertEquals(1, tabla.getChildCount());
        // After saving, field 1 shows the code the database gave the product.
        assertEquals(String.valueOf(fila("Productos", "Arroz").get("Código")), texto(a, R.id.Principal_ET_Casilla01));
        // Column 8 shows the last extra price.
        assertEquals("2.2", celda(0, 8));

        pulso(R.id.Login_AB_Modificar);
        texto(a, R.id.Principal_ET_Casilla05, "3");
        guardo();
        assertEquals(3.0, fila("Productos", "Arroz").get("PrecioADollar"));
    }

    @Test
    public void equisCierraElMaestroYCerrarTerminaLaApp() {
        abroMaestro(R.id.menu_principal_archivos_alicuotas, 0);
        assertEquals(View.VISIBLE, a.findViewById(R.id.Principal_CL_FormularioBase).getVisibility());
        // The X icon only hides the form; the app keeps running until the close menu item finishes
        // the activity.
        a.findViewById(R.id.Principal_IV_Equis).performClick();
        assertEquals(View.INVISIBLE, a.findViewById(R.id.Principal_CL_FormularioBase).getVisibility());

        shadowOf(a).clickMenuItem(R.id.menu_principal_sistema_cerrar);
        assertTrue(a.isFinishing());
    }
}
