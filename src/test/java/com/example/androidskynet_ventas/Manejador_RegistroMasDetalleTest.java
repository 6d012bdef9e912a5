/*
 * Drives the sales-entry screen of Activity_Principal against the server that the base class
 * starts, and checks both what the screen shows and what is stored in the Access file. JUnit runs
 * abroVentas after the base class's arranco, so the database already exists when the seed rows go
 * in. The helpers busco and agrego type into a search box, press its magnifier, wait for result
 * rows and then pick one. The tests chain these helpers into a sale and then read the Ventas and
 * Ventas_Detalle tables back with filas.
 */
package com.example.androidskynet_ventas;

import android.content.DialogInterface;
import android.widget.TableLayout;
import android.widget.TextView;

import io.github.spannm.jackcess.Row;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class Manejador_RegistroMasDetalleTest extends PruebaConServidor {

    Activity_Principal a;
    /**
     * buscador holds the rows of the last search; detalle holds one row per product line in the
     * sale.
     */
    TableLayout buscador, detalle;

    @Before
    public void abroVentas() throws Exception {
        // The exchange rate 36.5 turns the dollar total into the bolívar total checked later
        // (11.02 × 36.5 = 402.23).
        ejecuto("Update Configuración2 set TasaDollarBCV = ?", 36.5);
        // This rate is flagged OcultarEnVentas, and the wait below requires the screen to end up
        // with the visible 16.0 rather than this 8.0.
        ejecuto("Insert into Alícuotas (Nombre, Valor, Descripción, OcultarEnVentas) values (?, ?, ?, ?)", "Oculta", 8.0, "", true);
        ejecuto("Insert into Alícuotas (Nombre, Valor, Descripción, OcultarEnVentas) values (?, ?, ?, ?)", "IVA", 16.0, "", false);
        ejecuto("Insert into Clientes (Nombre, Rif, Dirección, Teléfono, Inactivo) values (?, ?, ?, ?, ?)", "Juan Pérez", "V-123", "Caracas", "0212", false);
        // Both Rif values contain "V-", but the client search later expects exactly one row, so
        // the inactive Pedro Ruiz must be left out.
        ejecuto("Insert into Clientes (Nombre, Rif, Dirección, Teléfono, Inactivo) values (?, ?, ?, ?, ?)", "Pedro Ruiz", "V-999", "Mérida", "0274", true);
        // The prices make the sale test's sums come out exact: 2 × 2.5 + 1.5 × 3.0 = 9.50.
        ejecuto("Insert into Productos (Nombre, COD_PROD, COD_BARRAS, PrecioADollar, PrecioADollarAdic01, PrecioADollarAdic02, PrecioADollarAdic03, Inhabilitado) values (?, ?, ?, ?, ?, ?, ?, ?)", "Arroz", "A1", "7591", 2.5, 2.0, 2.0, 2.0, false);
        ejecuto("Insert into Productos (Nombre, COD_PROD, COD_BARRAS, PrecioADollar, PrecioADollarAdic01, PrecioADollarAdic02, PrecioADollarAdic03, Inhabilitado) values (?, ?, ?, ?, ?, ?, ?, ?)", "Harina", "H1", "7592", 3.0, 2.0, 2.0, 2.0, false);

        a = abroPrincipal();
        buscador = a.findViewById(R.id.Principal_TL_tablaVentasBuscador);
        detalle = a.findViewById(R.id.Principal_TL_tablaVentasProductosDetalles);
        // Opening the sales screen loads the rate and the tax from the server in the background,
        // which is why the next line waits.
        shadowOf(a).clickMenuItem(R.id.menu_principal_operaciones_ventas);
        espero(() -> a.VAR.getTasaBCV() == 36.5 && a.VAR.getPorcentajeImpuesto() == 16.0);
        assertEquals(a.getString(R.string.forms_registroventas), texto(a, R.id.Principal_TV_Titulo));
    }

    private void busco(int casilla, int lupa, String valor, int filas) {
        texto(a, casilla, valor);
        // Emptying the results first stops the wait from passing on rows left over from an earlier
        // search.
        buscador.removeAllViews();
        a.findViewById(lupa).performClick();
        // The wait needs exactly filas rows, so a search that returns more or fewer fails through
        // espero's timeout.
        espero(() -> buscador.getChildCount() == filas);
    }

    private void agrego(String producto, String cantidad) {
        busco(R.id.Principal_RD_ET_CasillaBuscador, R.id.Principal_RD_IV_LupitaBuscador, producto, 1);
        // Picking the single product row opens the quantity dialog; the text goes into its answer
        // box and the positive button confirms it.
        buscador.getChildAt(0).performClick();
        ((TextView) dialogo().findViewById(R.id.Principal_ET_Respuesta)).setText(cantidad);
        pulso(dialogo(), DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void ventaDeDosProductosParaUnCliente() {
        busco(R.id.Principal_RD_ET_CasillaRifCli, R.id.Principal_RD_IV_LupitaBusquedaEnt01s, "v-", 1);
        buscador.getChildAt(0).performClick();
        assertEquals("Juan Pérez", texto(a, R.id.Principal_RD_ET_CasillaNombreCli));

        agrego("arroz", "2");
        agrego("7592", "1,5");
        assertEquals(2, detalle.getChildCount());
        // Subtotal 5.00 + 4.50 = 9.50, tax 16% of 9.50 = 1.52, total 11.02, and 11.02 × 36.5 =
        // 402.23 in bolívars, all shown with a decimal comma.
        assertEquals("9,50", texto(a, R.id.Principal_TV_ValorSubTotal));
        assertEquals("1,52", texto(a, R.id.Principal_TV_ValorImpuesto));
        assertEquals("11,02", texto(a, R.id.Principal_TV_ValorTotalPagarDollar));
        assertEquals("402,23", texto(a, R.id.Principal_TV_ValorTotalPagarBs));

        a.findViewById(R.id.Principal_AB_Crear).performClick();
        // The positive button answers the confirmation, and the wait then holds until the result
        // message is showing.
        pulso(dialogo(), DialogInterface.BUTTON_POSITIVE);
        espero(() -> dialogo() != null);
        assertTrue(mensaje().startsWith(a.getString(R.string.regventas_mensaje_facturacreada)));

        List<Row> ventas = filas("Ventas");
        assertEquals(1, ventas.size());
        Row venta = ventas.get(0);
        // Juan Pérez was inserted first, so his Código is in the first Clientes row and must be
        // the sale's Cliente.
        assertEquals(filas("Clientes").get(0).get("Código"), venta.get("Cliente"));
        assertEquals(9.5, venta.get("SubTotal"));
        assertEquals(1.52, venta.get("Impuesto"));
        assertEquals(11.02, venta.get("TotalUSD"));
        assertEquals(36.5, venta.get("TasaBCV"));
        assertTrue(mensaje().endsWith(" " + venta.get("Código")));
        List<Row> lineas = filas("Ventas_Detalle");
        assertEquals(2, lineas.size());
        for (Row linea : lineas) assertEquals(venta.get("Código"), linea.get("Venta"));
        // Index 1 is the Harina line, because the lines are read in the order they were stored.
        assertEquals(1.5, lineas.get(1).get("Cantidad"));
        assertEquals(3.0, lineas.get(1).get("Precio"));

        assertEquals(0, detalle.getChildCount());
        assertEquals("", texto(a, R.id.Principal_RD_ET_CasillaNombreCli));
        assertEquals("0,00", texto(a, R.id.Principal_TV_ValorTotalPagarDollar));
    }

    @Test
    public void cantidadQueNoEsNumeroMayorQueCeroNoAgrega() {
        // esperoMensaje also closes the warning, so the second attempt starts with no dialog
        // showing.
        agrego("arroz", "abc");
        esperoMensaje(a, R.string.regventas_hint_numeroincorrecto);
        agrego("arroz", "0");
        esperoMensaje(a, R.string.regventas_hint_numeroincorrecto);
        assertEquals(0, detalle.getChildCount());
    }

    @Test
    public void crearSinClienteNoEnviaNada() {
        agrego("arroz", "1");
        a.findViewById(R.id.Principal_AB_Crear).performClick();
        esperoMensaje(a, R.string.regventas_hint_seleccionecliente);
        // The missing client is caught before anything is written, so Ventas stays empty.
        assertEquals(0, filas("Ventas").size());
    }

    @Test
    public void eliminarLineaYLimpiarPreguntanAntes() {
        agrego("arroz", "1");
        agrego("harina", "1");
        // Clicking a line shows the confirmation at once, so the message is read without waiting.
        detalle.getChildAt(0).performClick();
        assertEquals(a.getString(R.string.regventas_hint_seguroeliminar), mensaje());
        pulso(dialogo(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, detalle.getChildCount());
        // Removing the first line (Arroz, 1 × 2.5) leaves only Harina at 1 × 3.00.
        assertEquals("3,00", texto(a, R.id.Principal_TV_ValorSubTotal));

        a.findViewById(R.id.Principal_AB_Limpiar).performClick();
        assertEquals(a.getString(R.string.regventas_hint_segurolimpiar), mensaje());
        pulso(dialogo(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, detalle.getChildCount());
        assertEquals("0,00", texto(a, R.id.Principal_TV_ValorSubTotal));
    }
}
