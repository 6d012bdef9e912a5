/*
 * Helpers bound to one Activity and its Context, so screen code can change widgets by resource id,
 * convert units and format numbers. Each view helper looks up its view in Parent on every call. An
 * id that is absent from the current layout makes findViewById return null, and the following call
 * then throws. The number helpers switch between dot-decimal and comma-decimal text. The JSON
 * helpers return defaults instead of throwing. OcultoElementosTodos and ReduzcoTamanoTodos reset
 * the main screen by hiding and shrinking its fixed set of areas.
 */
package com.example.androidskynet_ventas;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class Utilidades_Generales {
    /**
     * Supplies resources, display metrics and drawables, while Parent supplies view lookup and the
     * package name.
     */
    Context Contexto;
    Activity Parent;

    public Utilidades_Generales(Context Contexto, Activity parent) {
        this.Contexto = Contexto;
        this.Parent = parent;
    }

    /**
     * Returns "True" only for "Verdadero", "-1", "True" or "true". Any other text, such as "Falso"
     * or "0", gives "False". cad must be non-null.
     */
    public String getBooleanMean(String cad) {
        String res;
        res="False";
        cad.equals("Falso");
        cad.equals("falso");
        cad.equals("false");
        cad.equals("0");
        if (cad.equals("Verdadero")) res="True";
        if (cad.equals("-1")) res="True";
        if (cad.equals("True")) res="True";
        if (cad.equals("true")) res="True";
        return res;
    }


    //Establece el ancho de un objeto con una cantidad de pixeles ajustada a la densidad del dispositivo.
    public  void setObjetoWidthPD(int id, int valor) {
        View Obj = Parent.findViewById(id);
        // Density scales dp to px, and the cast truncates: 25 at density 1.5 gives 37.5, then 37.
        double res = valor * Contexto.getResources().getDisplayMetrics().density;
        // The existing LayoutParams is changed in place, so requestLayout is what makes the new
        // size take effect.
        Obj.getLayoutParams().width = (int) res;
        Obj.requestLayout();
    }

    //Establece el alto de un objeto con una cantidad de pixeles ajustada a la densidad del dispositivo.
    public   void setObjetoHeightPD(int id, int valor) {
        View Obj = Parent.findViewById(id);
        double res = valor * Contexto.getResources().getDisplayMetrics().density;
        Obj.getLayoutParams().height = (int) res;
        Obj.requestLayout();
    }

    //Establece la altura sin hacerle ningun calculo
    public  void setObjetoHeight(int id, int valor) {
        View Obj = Parent.findViewById(id);
        // The value is used as raw pixels, so LayoutParams constants such as MATCH_PARENT can also
        // be passed.
        Obj.getLayoutParams().height = valor;
        Obj.requestLayout();
    }

    //Establece el ANCHO sin hacerle ningun calculo
    public  void setObjetoWidth(int id, int valor) {
        View Obj = Parent.findViewById(id);
        Obj.getLayoutParams().width = valor;
        Obj.requestLayout();
    }

    // VISIBILIDAD DE LOS OBJETOS
    public  void ObjetoVisible(int id , int caso) {
        View Obj = Parent.findViewById(id);
        // caso is expected to be View.VISIBLE, View.INVISIBLE or View.GONE.
        Obj.setVisibility(caso);
    }


    //Establece el estado de un objeto a Enabled o no
    public  void ObjetoEnable(int id, Boolean caso) {
        View Obj = Parent.findViewById(id);
        Obj.setEnabled(caso);
    }

    //Activo/Desactivo boton
    public void BotonEnable(int id, boolean caso) {
        // The view must be an AppCompatButton, otherwise the assignment throws ClassCastException.
        AppCompatButton Obj = Parent.findViewById(id);
        Obj.setEnabled(caso);
        if (caso) {
            // The background swaps between two drawables so the enabled state also shows visually.
            Obj.setBackgroundDrawable(Contexto.getDrawable(R.drawable.rounded_button));
        } else {
            Obj.setBackgroundDrawable(Contexto.getDrawable(R.drawable.rounded_button_disabled));
        }
    }

    //Activo/Desactivo tabla
    public  void TablaEnable(int id, Boolean caso) {
        TableLayout Obj = Parent.findViewById(id);
        int cuenta = Obj.getChildCount();
        // Only the table's direct children (its rows) change. Views nested inside the rows keep
        // their own state.
        for (int kk = 0; kk < cuenta; kk++) {
            Obj.getChildAt(kk).setEnabled(caso);
            Obj.getChildAt(kk).setClickable(caso);
            Obj.getChildAt(kk).setFocusable(caso);
        }
    }

    //Devuelve el estado de un CheckBox
    public  boolean getCheckValue(int id) {
        CheckBox Obt = Parent.findViewById(id);
        return Obt.isChecked();
    }

    //Establezco el estado de un Checkbox
    public  void setCheckValue(int id, boolean est) {
        CheckBox Obt = Parent.findViewById(id);
        Obt.setChecked(est);
    }

    //CONVIERTO DEL CONTEXTO LOS DPI a PIXELES
    public static int convertDpToPixel(int dp, Context context) {
        Resources resources = context.getResources();

        DisplayMetrics metrics = resources.getDisplayMetrics();
        // 160 dpi is Android's baseline density: at 480 dpi the factor is 3, so 10 dp gives 30 px.
        double res = dp * (metrics.densityDpi / 160f);
        return (int) res;
    }

    //SETEO LOS MARGENES LEFT TOP RIGHT BOTTOM de un objeto unicamente valores en DPs
    public  void UbicacionObjetoDP(int id, int left, int top, int right, int bottom) {
        int dpleft = convertDpToPixel(left, Contexto);
        int dptop = convertDpToPixel(top, Contexto);
        int dpright = convertDpToPixel(right, Contexto);
        int dpbottom = convertDpToPixel(bottom, Contexto);
        View UI = Parent.findViewById(id);
        // The parent layout must supply MarginLayoutParams, otherwise this cast throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) UI.getLayoutParams();
        params.setMargins(dpleft, dptop, dpright, dpbottom);
        UI.setLayoutParams(params);
        UI.requestLayout();
    }


    //SETEO DE LA posicion left,top y ancho de un COMPONENTE
    public  void setMargenesObjeto(int id, int left, int top, int width) {
        int dpleft = convertDpToPixel(left, Contexto);
        int dptop = convertDpToPixel(top, Contexto);
        int dpwidth = convertDpToPixel(width, Contexto);
        View UI = Parent.findViewById(id);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) UI.getLayoutParams();
        // The width and the left and top margins are converted from dp. The right and bottom
        // margins are left as they were.
        params.width = dpwidth;
        params.leftMargin = dpleft;
        params.topMargin = dptop;
        UI.setLayoutParams(params);
        UI.requestLayout();
    }

    //focus
    public  void setFoco(int id) {
        View UI = Parent.findViewById(id);
        UI.requestFocus();
        return;
    }

    //SETEO EL VALOR DE UN CASILLA DE TEXTO (textbox)
    public  void TextoCasilla(int id, String Texto) {
        TextView UI = Parent.findViewById(id);
        UI.setText(Texto);
    }

    public  String getTextoCasilla(int id) {
        TextView UI = Parent.findViewById(id);
        return UI.getText().toString();
    }

    //EVALUO SI UN ITEM ESTA VISIBLE
    public  int EstaVisible(int id) {
        View Obj = Parent.findViewById(id);
        return Obj.getVisibility();
    }

    //SETEO EL HINT DE UN CASILLA DE TEXTO (textbox)
    public  void TextoCasillaHint(int id, String Texto) {
        TextView UI = Parent.findViewById(id);
        UI.setHint(Texto);
    }

    //SETEO EL TEXTO DE UN BOTON
    public  void TextoBoton(int id, String Texto) {
        AppCompatButton UI = Parent.findViewById(id);
        UI.setText(Texto);
    }

//Setea el esrource de imagen en base a un id
    public  void ObjetoImagen(int id, int img) {
        ImageView obj = Parent.findViewById(id);
        obj.setImageResource(img);
    }

    //Establece fuente para los TextViews en SP
    public  void ObjetoTamanoFuente(int id, int tam, int caso) {
        // caso 1 looks the view up as a TextView and caso 2 as an EditText, both sized in sp. Any
        // other value does nothing.
        if (caso == 1) {
            TextView obj = Parent.findViewById(id);
            obj.setTextSize(TypedValue.COMPLEX_UNIT_SP, tam);
        }
        if (caso == 2) {
            EditText obj = Parent.findViewById(id);
            obj.setTextSize(TypedValue.COMPLEX_UNIT_SP, tam);
        }
    }


    //Convierto PX TO DP
    public static float convertPixelsToDp(float px, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Inverse of convertDpToPixel but without truncation: 30 px at 480 dpi gives 10.0.
        float dp = px / (metrics.densityDpi / 160f);
        return dp;
    }

    //Evalua si una cadena es numerica
    public  boolean esNumerico(String cad) {
        boolean isNumeric = true;
        try {
            // Double.valueOf also accepts forms like "1e3", "NaN" and surrounding spaces. It
            // rejects "1,5", and null throws, which counts as false.
            Double.valueOf(cad);
        } catch (Exception e) {
            isNumeric = false;
        }
        return isNumeric;
    }

    //Obtengo una cadena del XML
    public String GetCad(int id) {
        // An unknown id throws Resources.NotFoundException.
        return Contexto.getResources().getString(id);
    }


    public  String sustituyoComa(String Cad) {
        // Turns a comma decimal into a dot: "1,5" becomes "1.5".
        String Res = Cad.replace(",", ".");
        return Res;
    }

    public  String quitoComa(String Cad) {
        String Res = Cad.replace(",", "");
        return Res;
    }

    public  String InviertoComasPuntos(String Cad) {
        String Res;
        // The swap needs a placeholder, because replacing "," with "." and then "." with "," would
        // merge both. Example: "1,234.56" becomes "1|234.56", then "1|234,56", then "1.234,56".
        String Op1 = Cad.replace(",", "|");
        String Op2 = Op1.replace(".", ",");
        //representa el caso quitar el "|" y dejar el "."
        Res = Op2.replace("|", ".");
        return Res;
    }

    public  String quitopuntos(String Cad) {
        String Res = Cad.replace(".", "");
        return Res;
    }


    /**
     * Same rule as SynccCon.Traduzco: 1 only for a non-empty JSON array, 0 otherwise.
     */
    public int objJSON(String Respuesta) {
        int res = 0;
        JSONArray json = null;
        try {
            json = new JSONArray(Respuesta);
            if (json.length() > 0) res = 1;
        } catch (Exception e) {
        }
        return res;
    }


    //Formatea el valor con 2 decimales y sin separador de miles
    public  String Formato2Decimales(Double valor) {
        DecimalFormat format = new DecimalFormat();
        format.setMaximumFractionDigits(2);
        format.setMinimumFractionDigits(2);
        // US symbols fix grouping to "," and the decimal to ".", so stripping commas removes only
        // grouping: 1234.5 gives "1,234.50", then "1234.50".
        format.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.US));
        String res = format.format(valor).replace(",", "");
        return res;
    }

    /**
     * Uses the device locale's symbols and keeps grouping, so output varies by locale (US: 1234.5
     * gives "1,234.5000").
     */
    public  String Formato4Decimales(Double valor) {
        DecimalFormat format = new DecimalFormat();
        format.setMaximumFractionDigits(4);
        format.setMinimumFractionDigits(4);
        String res = format.format(valor);
        return res;
    }

    public  String FormatoMontoLatino(String valor) {
        DecimalFormat format = new DecimalFormat();
        format.setMaximumFractionDigits(2);
        format.setMinimumFractionDigits(2);
        // A comma decimal is accepted, so "1234,5" becomes 1234.5. Input that also has grouping,
        // such as "1.234,5", becomes "1.234.5" and throws NumberFormatException.
        Double ElValor = Double.valueOf(sustituyoComa(valor));
        // Under a locale with "," grouping and "." decimal, 1234.5 formats as "1,234.50" and
        // inverts to "1.234,50". Another default locale gives different output.
        String res = InviertoComasPuntos(format.format(ElValor));

        return res;

    }

    public  String FormatoMontoLatino4Dec(String valor) {
        DecimalFormat format = new DecimalFormat();
        format.setMaximumFractionDigits(4);
        format.setMinimumFractionDigits(4);
        // Same path as FormatoMontoLatino with four decimals: "1234,5" gives "1.234,5000" under a
        // ","/"." locale.
        Double ElValor = Double.valueOf(sustituyoComa(valor));
        String res = InviertoComasPuntos(format.format(ElValor));
        return res;
    }

    //Obtengo la versión de la app
    public String getVersionName(Context ctx) {
        String versionName;
        try {
            // The package name comes from Parent while the PackageManager comes from ctx.
            versionName = ctx.getPackageManager().getPackageInfo(Parent.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return  "";
        }
        return versionName;
    }


    /**
     * A missing key, a null object or a failed read all give "". Callers cannot tell these apart
     * from a real empty value.
     */
    public  String getJsonStringValue(JSONObject obj, String campo) {
        String res="";

        try {
            res = obj.getString(campo);
        } catch (Exception e) {
            res="";
        }
        return res;
    }

    /**
     * A missing, non-boolean or unreadable field gives false.
     */
    public  Boolean getJsonBoolValue(JSONObject obj, String campo) {
        Boolean res = false;

        try {
            res = obj.getBoolean(campo);
        } catch (Exception e) {
            res = false;
        }
        return res;
    }

    /**
     * Any failure gives 0, which cannot be told apart from a stored 0.
     */
    public  int getJsonIntValue(JSONObject obj, String campo) {
        int res = 0;

        try {
            res = obj.getInt(campo);
        } catch (Exception e) {
            res = 0;
        }
        return res;
    }



    /**
     * Null or unparseable text gives an object holding resultado 0, so callers can read resultado
     * without a null check. Null is returned only if that literal itself fails to parse.
     */
    public  JSONObject parseJson(String val) {
        JSONObject jObject=null;

        if (val !=null) {
            try {
                jObject = new JSONObject(val);
            } catch (Exception e) {
                try {
                    jObject = new JSONObject("{\"resultado\":0}");
                } catch (Exception excnp) {
                    jObject = null;
                }
            }
        }else{
            jObject = null;
            try {
                jObject = new JSONObject("{\"resultado\":0}");
            } catch (Exception excnp) {

            }

        }
        return jObject;
    }



    /**
     * INVISIBLE keeps each view's space in the layout, which is why Area4 is also cut to 1 px
     * height. Every id listed must exist in Parent's layout.
     */
    public void OcultoElementosTodos()
    {
        ObjetoVisible(R.id.Principal_CL_FormularioBase      ,View.INVISIBLE);
        ObjetoVisible(R.id.Principal_CL_FormularioMaestro      ,View.INVISIBLE);
        ObjetoVisible(R.id.Principal_CL_AreaEspera      ,View.INVISIBLE);
        ObjetoVisible(R.id.Principal_CL_AreaEsperaVentas      ,View.INVISIBLE);
        ObjetoVisible(R.id.Principal_CL_Area1      ,View.INVISIBLE);
        ObjetoVisible(R.id.Principal_CL_Area2      ,View.INVISIBLE);
        ObjetoVisible(R.id.Principal_CL_Area3      ,View.INVISIBLE);
        ObjetoVisible(R.id.Principal_CL_Area4      ,View.INVISIBLE);
        ObjetoVisible(R.id.Principal_CL_Area5      ,View.INVISIBLE);
        ObjetoVisible(R.id.Principal_CL_Area6      ,View.INVISIBLE);
        ObjetoVisible(R.id.Principal_CL_Area7      ,View.INVISIBLE);
        ObjetoVisible(R.id.Principal_CL_Area8      ,View.INVISIBLE);
        ObjetoVisible(R.id.Principal_CL_Area9      ,View.INVISIBLE);

        ObjetoVisible(R.id.Principal_CL_AreaScrollVentasProductosDetalles      ,View.INVISIBLE);

        ObjetoVisible(R.id.Principal_CL_AreaScrollVentasTotalesCobros      ,View.INVISIBLE);
        ObjetoVisible(R.id.Principal_CL_AreaScrollVentasTotales      ,View.INVISIBLE);
        ObjetoVisible(R.id.Principal_CL_AreaScrollCobranzas      ,View.INVISIBLE);

        ObjetoVisible(R.id.Principal_TV_Etiqueta01      ,View.INVISIBLE);
        ObjetoVisible(R.id.Principal_TV_Etiqueta02      ,View.INVISIBLE);
        ObjetoVisible(R.id.Principal_TV_Etiqueta03      ,View.INVISIBLE);
        ObjetoVisible(R.id.Principal_TV_Etiqueta04      ,View.INVISIBLE);
        ObjetoVisible(R.id.Principal_TV_Etiqueta05      ,View.INVISIBLE);
        ObjetoVisible(R.id.Principal_TV_Etiqueta06      ,View.INVISIBLE);
        ObjetoVisible(R.id.Principal_TV_Etiqueta07      ,View.INVISIBLE);
        ObjetoVisible(R.id.Principal_TV_Etiqueta08      ,View.INVISIBLE);

        ObjetoVisible(R.id.Principal_ET_Casilla01      ,View.INVISIBLE);
        ObjetoVisible(R.id.Principal_ET_Casilla02      ,View.INVISIBLE);
        ObjetoVisible(R.id.Principal_ET_Casilla03      ,View.INVISIBLE);
        ObjetoVisible(R.id.Principal_ET_Casilla04      ,View.INVISIBLE);
        ObjetoVisible(R.id.Principal_ET_Casilla05      ,View.INVISIBLE);
        ObjetoVisible(R.id.Principal_ET_Casilla06      ,View.INVISIBLE);
        ObjetoVisible(R.id.Principal_ET_Casilla07      ,View.INVISIBLE);
        ObjetoVisible(R.id.Principal_ET_Casilla08      ,View.INVISIBLE);
        setObjetoHeight(R.id.Principal_CL_Area4      ,1);
        ObjetoVisible(R.id.Principal_CL_Check01      ,View.INVISIBLE);
    }


    /**
     * Collapses Area1 to Area8 to a height of 1 px, but leaves their visibility unchanged.
     */
    public void ReduzcoTamanoTodos()
    {
        setObjetoHeight(R.id.Principal_CL_Area1      ,1);
        setObjetoHeight(R.id.Principal_CL_Area2      ,1);
        setObjetoHeight(R.id.Principal_CL_Area3      ,1);
        setObjetoHeight(R.id.Principal_CL_Area4      ,1);
        setObjetoHeight(R.id.Principal_CL_Area5      ,1);
        setObjetoHeight(R.id.Principal_CL_Area6      ,1);
        setObjetoHeight(R.id.Principal_CL_Area7      ,1);
        setObjetoHeight(R.id.Principal_CL_Area8      ,1);


    }

    //Establece el tamano de fuente de un TextView / EditText
    public void setFuenteTV(int id, int Tamano) {
        TextView tv = Parent.findViewById(id);
        // TextView.setTextSize(float) uses sp units.
        tv.setTextSize(Tamano);
    }

    public void setFuenteET(int id, int Tamano) {
        EditText tv = Parent.findViewById(id);
        tv.setTextSize(Tamano);
    }
}
