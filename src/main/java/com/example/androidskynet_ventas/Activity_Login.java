/*
 * Drives the login screen: it loads saved settings, checks the typed user and password, and sends
 * them to the configured server, then opens the main screen if the reply is not one of the
 * rejection answers. Settings live in a private SharedPreferences file, are seeded on first run,
 * read into fields, and re-read in onResume so edits made in Activity_Config show up on return.
 * Ejecutar encodes the credentials with Syncc and hands them to the connector classes on a
 * background executor. A main-thread Handler receives the reply, and UI_Estado switches between
 * the form and the wait area around each request.
 */
package com.example.androidskynet_ventas;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatButton;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public class Activity_Login extends AppCompatActivity {

    //Variables Globales
    
    AppCompatButton btnAceptar;
    AppCompatButton btnCancelar;
    ImageView imgIcono;
    ImageView imgEquis;
    ImageView ImgConfig;

    //Variables de la configuracion
    int RecordarClave,ExigirHuella,AlterarGraficos,PuertoComFiscal,TamanoFuenteBase,Puerto;
    /**
     * vacia is the empty string that every blank check compares against, so it must be set, as
     * InicializoConfig(0) does, before any click handler runs.
     */
    String ClaveGuardada,CuentaPredeterminada,vacia,versionName,URLServidor,VendedorUnico;
    String LLaveInterna,LLaveExterna;


    //Variables para Consultas
    String Login,Password;
    /**
     * Request code given to Ejecutar and captured by its Handler, which uses it to pick what to do
     * with the reply.
     */
    final int Funcion_Login=1;
    /**
     * Only ever cleared in this class, on a rejected or empty reply.
     */
    List<RegistroMultiple> lista=new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before Inicializo, because every helper below looks its views up
        // by id.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        DesactivoModoOscuro();
        Inicializo();

    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Caso 2 skips the defaults and the first-run seeding and only re-reads the stored
        // settings. It also refills user and password from the saved values, replacing whatever
        // was typed.
        InicializoConfig(2);
    }

    //Inicializar objetos
    private void Inicializo()
    {
        versionName=getVersionName(this);
        // An empty version name is shown when the package lookup fails.
        TextoCasilla(R.id.Login_TV_Version,versionName);
        InicializoConfig(0);
        InicializoImagenes();
        InicializoBotones();
        InicializoEtiquetas();
    }

    /**
     * Caso 0 is the first pass from onCreate; any other value only re-reads. Stored defaults win
     * over the field defaults: on a first run the server URL reads as "" because nothing is stored
     * yet. The seeding block then writes the defaults, and since apply updates the in-memory
     * preferences at once, the onResume call right after picks up the seeded URL.
     */
    private void InicializoConfig(int caso)
    {
        if (caso==0)
        {
            vacia="";
            RecordarClave=0;
            ExigirHuella=0;
            AlterarGraficos=0;
            VendedorUnico="";
            PuertoComFiscal=1;
            TamanoFuenteBase=14;
            Puerto=80;
            ClaveGuardada="";
            CuentaPredeterminada="";
            URLServidor="http://192.168.0.2";
            LLaveInterna="";
            LLaveExterna="";
        }

        // getString/getInt return the given fallback when a key is absent, so a partly written
        // file still yields values.
        SharedPreferences sh=getSharedPreferences(getResources().getString(R.string.preference_file_key),Context.MODE_PRIVATE);
        int iniciado=sh.getInt("iniciado",0);
        RecordarClave=sh.getInt("recordarclave",0);
        ClaveGuardada=sh.getString("claveguardada","");
        AlterarGraficos=sh.getInt("alterargraficos",0);
        CuentaPredeterminada=sh.getString("cuentapredeterminada","");
        ExigirHuella=sh.getInt("exigirhuella",0);
        TamanoFuenteBase=sh.getInt("tamanofuentebase",14);
        URLServidor=sh.getString("urlservidor","");
        Puerto=sh.getInt("puerto",80);
        LLaveInterna=sh.getString("llaveinterna","");
        LLaveExterna=sh.getString("llaveexterna","");
        VendedorUnico=sh.getString("vendedorunico","");
        PuertoComFiscal=sh.getInt("puertocomfiscal",1);

        if (caso==0)
        {
            // The "iniciado" flag makes the seeding run once per install; after that, user changes
            // are never overwritten here.
            if (iniciado==0)
            {
                SharedPreferences.Editor myEdit = sh.edit();
                myEdit.putInt("iniciado",1);
                myEdit.putInt("alterargraficos",0);
                myEdit.putString("cuentapredeterminada","");
                myEdit.putString("claveguardada","");
                myEdit.putInt("recordarclave",0);
                myEdit.putInt("exigirhuella",0);
                myEdit.putInt("tamanofuentebase",14);
                myEdit.putString("urlservidor","http://192.168.0.2");
                myEdit.putInt("puerto",80);
                myEdit.putString("llaveinterna","");
                myEdit.putString("llaveexterna","");
                myEdit.putString("vendedorunico","");
                // These two keys are seeded but never read in this class.
                myEdit.putInt("noimprimircomandas",0);
                myEdit.putInt("noverestadomesas",0);
                myEdit.putInt("puertocomfiscal",1);
                myEdit.apply();
            }
        }

        // Empty saved values leave the fields untouched rather than blanking them.
        if (!CuentaPredeterminada.equals(vacia)){TextoCasilla(R.id.Login_ET_Usuario,CuentaPredeterminada); }
        if (!ClaveGuardada.equals(vacia)){TextoCasilla(R.id.Login_ET_Clave,ClaveGuardada); }

    }

    private void InicializoImagenes()
    {
        imgIcono=findViewById(R.id.Login_IV_Icono);
        // Opens the update page in Activity_WebView with the installed version appended as a query
        // value. The version label below does the same.
        imgIcono.setOnClickListener(v -> {
            String url="https://actualizaciones.example/Descarga/androidskynetventas/J000001_inicial.php?version="+versionName;

            Intent Intent_update=new Intent(Activity_Login.this, Activity_WebView.class);
            Intent_update.putExtra("url", url);
            startActivity(Intent_update);

        });

        imgEquis=findViewById(R.id.Login_IV_Equis);
        imgEquis.setOnClickListener(v -> {
            // Closes only this activity.
            finish();
        });

        ImgConfig=findViewById(R.id.Login_IV_Config);
        ImgConfig.setOnClickListener(v -> {

            MuestroConfiguracion();

        });

    }

    private void InicializoBotones()
    {
        btnAceptar=findViewById(R.id.Login_AB_Aceptar);
        btnAceptar.setOnClickListener(v -> {

            // The text is not trimmed, so a value made only of spaces passes this check.
            if (getTextoCasilla(R.id.Login_ET_Usuario).equals(vacia))
            {
                MensajeTemporal(GetCad(R.string.login_mensaje_seleccioneusuario));
                return;
            }

            if (getTextoCasilla(R.id.Login_ET_Clave).equals(vacia))
            {
                MensajeTemporal(GetCad(R.string.login_mensaje_seleccioneclave));
                return;
            }

            // Both values are kept in fields because Ejecutar encodes them and InicioSesion
            // forwards them to the main screen.
            Login=getTextoCasilla(R.id.Login_ET_Usuario);
            Password=getTextoCasilla(R.id.Login_ET_Clave);
            // "-" is the query text for a login; the second argument goes to the server unencoded
            // as the action name.
            Ejecutar("-","/v4l1d0",Funcion_Login);

        });

        btnCancelar=findViewById(R.id.Login_AB_Cancelar);
        btnCancelar.setOnClickListener(v -> {

            finish();

        });
    }

    private void InicializoEtiquetas()
    {
        TextView EtiquetaVersion=findViewById(R.id.Login_TV_Version);
        // getColor(int) without a theme is deprecated but still returns the resource color.
        EtiquetaVersion.setTextColor(getResources().getColor(R.color.pcss_grisclaro));
        EtiquetaVersion.setOnClickListener(v -> {

            String url="https://actualizaciones.example/Descarga/androidskynetventas/J000001_inicial.php?version="+versionName;

            Intent Intent_update=new Intent(Activity_Login.this, Activity_WebView.class);
            Intent_update.putExtra("url", url);
            startActivity(Intent_update);

        });

    }


    
    //INICIO FUNCIONES DE LA APP
    private void DesactivoModoOscuro()
    {
        // Masking uiMode leaves only the night bits. Only when the system is in night mode is the
        // app-wide default forced to light; the other two cases leave it alone.
        int nightModeFlags = this.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        switch (nightModeFlags) {
            case Configuration.UI_MODE_NIGHT_YES:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            case Configuration.UI_MODE_NIGHT_NO:
                break;
            case Configuration.UI_MODE_NIGHT_UNDEFINED:
                break;
        }
    }

    /**
     * Passes every current setting as an extra so the configuration screen can show them. Saving
     * happens there, and onResume here reloads the result.
     */
    private void MuestroConfiguracion()
    {
        Intent Intent_config=new Intent(Activity_Login.this, Activity_Config.class);
        Intent_config.putExtra("cuentapredeterminada", CuentaPredeterminada);
        Intent_config.putExtra("alterargraficos", AlterarGraficos);
        Intent_config.putExtra("recordarclave", RecordarClave);
        Intent_config.putExtra("claveguardada", ClaveGuardada);
        Intent_config.putExtra("urlservidor", URLServidor);
        Intent_config.putExtra("exigirhuella", ExigirHuella);
        Intent_config.putExtra("tamanofuentebase", TamanoFuenteBase);
        Intent_config.putExtra("llaveinterna", LLaveInterna);
        Intent_config.putExtra("llaveexterna", LLaveExterna);
        Intent_config.putExtra("puerto", Puerto);
        Intent_config.putExtra("puertocomfiscal", PuertoComFiscal);
        Intent_config.putExtra("vendedorunico", VendedorUnico);
        try {
            startActivity(Intent_config);
        }
        catch (ActivityNotFoundException e) {
            MensajeTemporal(getResources().getString(R.string.config_mensaje_nosepudocargar));
        }

    }

    /**
     * Sends the typed user and password under the saved-account keys, not the stored ones; unlike
     * MuestroConfiguracion, it does not send vendedorunico. The form is re-enabled after the
     * launch so it is usable when the user comes back.
     */
    private void InicioSesion()
    {

        Intent Intent_principal=new Intent(Activity_Login.this, Activity_Principal.class);
        Intent_principal.putExtra("cuentapredeterminada", Login);
        Intent_principal.putExtra("alterargraficos", AlterarGraficos);
        Intent_principal.putExtra("recordarclave", RecordarClave);
        Intent_principal.putExtra("claveguardada", Password);
        Intent_principal.putExtra("urlservidor", URLServidor);
        Intent_principal.putExtra("exigirhuella", ExigirHuella);
        Intent_principal.putExtra("tamanofuentebase", TamanoFuenteBase);
        Intent_principal.putExtra("llaveinterna", LLaveInterna);
        Intent_principal.putExtra("llaveexterna", LLaveExterna);
        Intent_principal.putExtra("puerto", Puerto);
        Intent_principal.putExtra("puertocomfiscal", PuertoComFiscal);

        try {
            startActivity(Intent_principal);

        }
        catch (ActivityNotFoundException e) {
            MensajeTemporal(getResources().getString(R.string.login_mensaje_nosepudocargar));
        }
        UI_Estado(true);
    }

    /**
     * true shows and enables the form and hides the wait area; false does the opposite. For
     * example, UI_Estado(false) gives notValor VISIBLE for the wait area and Valor INVISIBLE for
     * the form.
     */
    private void UI_Estado(boolean est)
    {
        int notValor=est?View.INVISIBLE : View.VISIBLE;
        int Valor=est?View.VISIBLE : View.INVISIBLE;
        ObjetoEnable(R.id.Login_ET_Usuario,est);
        ObjetoEnable(R.id.Login_ET_Clave,est);
        ObjetoEnable(R.id.Login_IV_Config,est);
        ObjetoEnable(R.id.Login_AB_Cancelar,est);
        ObjetoEnable(R.id.Login_AB_Aceptar,est);

        ObjetoVisible(R.id.Login_CL_AreaEspera,notValor);
        ObjetoVisible(R.id.Login_CL_Area1,Valor);
    }

    /**
     * Locks the form first so a second tap cannot start another request. Every path that ends
     * without a login calls UI_Estado(true) again: a rejection, a network error or a setup
     * exception.
     */
    private void Ejecutar(String SQL,String Func,int Caso)
    {
        UI_Estado(false);
        try
        {
            Syncc Corrimiento=new Syncc();
            // The two stored keys are given to Syncc before any Aplico call, so all four encoded
            // strings below use the same keys.
            Corrimiento.onCreate(LLaveInterna,LLaveExterna);

            String cadUsuario= Corrimiento.Aplico(Login);
            String cadClave= Corrimiento.Aplico(Password);
            String cadDba=Corrimiento.Aplico("Base de Datos.dba");
            String cadAppl=Corrimiento.Aplico("APP_ID_PLACEHOLDER");
            String cadAcc=Func;
            String cadSql=Corrimiento.Aplico(SQL);
            String cadUrl=URLServidor;
            int cadPort=Puerto;
            // A new single-thread executor per request; the request's own work runs on it.
            ExecutorService backgroundExecutor = Executors.newSingleThreadScheduledExecutor();
            // The handler is bound to the main looper, so the callbacks below run on the UI thread
            // and may touch views and show toasts.
            Handler resultHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
                @Override
                public boolean handleMessage(Message message) {
                    switch (message.what) {
                        case 1:
                            // A null or unparsable body becomes an object without "respuesta",
                            // which the next lines turn into the empty reply.
                            JSONObject jObject = parseJson(message.obj.toString());

                            try {

                                String Respuesta=getJsonStringValue(jObject,"respuesta");
                                // una respuesta ilegible no trae el campo: cuenta como vacía, no como acceso
                                if (Respuesta.equals("")) Respuesta="{}";
                                Log.d("Monitoreo conex","Resp:"+Respuesta);
                                // The reply is compared as a whole string: the two rejection
                                // markers and "{}" mean invalid user, and anything else counts as
                                // a successful login. Example: a body with "respuesta":"{}"
                                // reaches the second block and shows the invalid-user toast; any
                                // other non-empty value reaches InicioSesion.
                                if (Respuesta.equals("{[n0]}") || Respuesta.equals("[\"n0\"]"))
                                {
                                    lista.clear();
                                    switch (Caso)
                                    {
                                        case Funcion_Login:
                                            MensajeTemporal(GetCad(R.string.login_mensaje_usuarioinvalido));
                                            break;
                                    }
                                    UI_Estado(true);
                                }
                                if (Respuesta.equals("{}"))
                                {
                                    lista.clear();
                                    switch (Caso)
                                    {
                                        case Funcion_Login:
                                            MensajeTemporal(GetCad(R.string.login_mensaje_usuarioinvalido));
                                            break;
                                    }
                                    UI_Estado(true);
                                }

                                if (!Respuesta.equals("{[n0]}") && !Respuesta.equals("{}") && !Respuesta.equals("[\"n0\"]"))
                                {
                                    switch (Caso)
                                    {
                                        case Funcion_Login:
                                            InicioSesion();
                                            break;
                                    }
                                }
                            }
                            catch (Exception e)
                            {
                                Toast.makeText(getBaseContext(),
                                        "Error: " +  e.getMessage(),
                                        Toast.LENGTH_SHORT).show();
                                Log.d("Monitoreo conex","excepcion: "+e.getMessage());
                            }

                            break;
                        case 2: // NETWORK_ERROR
                            Log.d("Monitoreo conex","respuesta error: "+message.obj.toString());
                            UI_Estado(true);
                            // The parsed result is discarded; only the log and the toast reach the
                            // user.
                            parseJson(message.obj.toString());
                            Toast.makeText(getBaseContext(),
                                    getString(R.string.app_msg_nohayrespuesta),
                                    Toast.LENGTH_SHORT).show();

                            break;

                    }
                    return true;
                }
            });

            ConectorJsonParser RespParser=new ConectorJsonParser();
            ConectorRepository Resp=new ConectorRepository(RespParser, backgroundExecutor, resultHandler,cadUsuario,cadClave, cadUrl,cadDba,cadAppl,cadAcc,cadSql,cadPort);
            ConectorViewData Conex=new ConectorViewData(Resp);
            // The two empty strings and the same handler are passed to the connector, which
            // reports back through message codes 1 and 2 handled above.
            Conex.HacerRequest("","", resultHandler,getBaseContext());
            // el hilo termina al acabar el pedido
            backgroundExecutor.shutdown();
        }
        catch(Exception e)
        {
            // Catches only failures while building the request, such as in encoding; reply errors
            // are handled inside the handler.
            Toast.makeText(getBaseContext(),
                    "Error previo: " +  e.getMessage(),
                    Toast.LENGTH_SHORT).show();
            UI_Estado(true);
        }
    }

    private void MensajeTemporal(String Men)
    {
        // getBaseContext is used for every toast in this class rather than the activity itself.
        Toast toast1=
                Toast.makeText(getBaseContext(),
                        Men, Toast.LENGTH_SHORT);
        toast1.show();
        return;

    }

    private void MensajeEtiqueta(String Men)
    {

        return;
    }



    //FIN FUNCIONES DE LA APP
    
    
    
    
    //---------------------------------------------------------------------------------------------------
    //------         INICIO FUNCIONES 
    //---------------------------------------------------------------------------------------------------

    private void TextoBoton(int id,String Texto)
    {
        // These helpers look each view up by id on every call and throw a NullPointerException if
        // the id is not in the current layout.
        AppCompatButton UI=findViewById(id);
        UI.setText(Texto);
    }

    private void TextoCasilla(int id,String Texto)
    {
        TextView UI=findViewById(id);
        UI.setText(Texto);
    }

    private void TextoCasillaHint(int id,String Texto)
    {
        TextView UI=findViewById(id);
        UI.setHint(Texto);
    }

    private String getTextoCasilla(int id)
    {
        TextView UI=findViewById(id);
        return UI.getText().toString();
    }

    private void ObjetoVisible(int id,int caso)
    {
        View Obj=findViewById(id);
        Obj.setVisibility(caso);
    }

    private void setObjetoHeight(int id,int valor)
    {
        View Obj=findViewById(id);
        // The value is in raw pixels and only changes the params object; the view picks it up on
        // its next layout pass.
        Obj.getLayoutParams().height = valor;
    }

    private void setObjetoWidth(int id,int valor)
    {
        View Obj=findViewById(id);
        Obj.getLayoutParams().width = valor;
    }

    private void setObjetoHeightPD(int id,int valor)
    {
        View Obj=findViewById(id);
        // Converts dp to pixels with the density factor and truncates, e.g. 10 dp at density 1.5
        // gives 15 px.
        double res=(valor*getResources().getDisplayMetrics().density);
        Obj.getLayoutParams().height = (int)res;
    }

    private void setObjetoWidthPD(int id,int valor)
    {
        View Obj=findViewById(id);
        double res=(valor*getResources().getDisplayMetrics().density);
        Obj.getLayoutParams().width = (int)res;
    }

    private void ObjetoEnable(int id,Boolean caso)
    {
        View Obj=findViewById(id);
        Obj.setEnabled(caso);
    }

    private void ObjetoImagen(int id,int img)
    {
        ImageView obj=findViewById(id);
        obj.setImageResource(img);
    }

    /**
     * Caso 1 treats the view as a TextView and caso 2 as an EditText; any other value changes
     * nothing. The size is in sp, so it follows the user's font scale.
     */
    private void ObjetoTamanoFuente(int id,int tam,int caso)
    {
        if (caso==1)
        {
            TextView obj=findViewById(id);
            obj.setTextSize(TypedValue.COMPLEX_UNIT_SP,tam);
        }

        if (caso==2)
        {
            EditText obj=findViewById(id);
            obj.setTextSize(TypedValue.COMPLEX_UNIT_SP,tam);
        }
    }

    /**
     * Never throws. A null or invalid string gives the fallback object {"resultado":0}, and null
     * is returned only if even that fails to build.
     */
    private JSONObject parseJson(String val)
    {
        JSONObject jObject = null;

        if (val != null)
        {
            try
            {
                jObject = new JSONObject(val);
            }
            catch(Exception e)
            {
                try
                {
                    jObject =new JSONObject("{\"resultado\":0}");
                }
                catch(Exception ex)
                {
                    jObject = null;
                }
            }
        }
        else
        {
            try
            {
                jObject = null;
                jObject =new JSONObject("{\"resultado\":0}");
            }
            catch(Exception e){}
        }

        return jObject;
    }

    /**
     * These readers return 0, false or "" when the field is missing, has the wrong type, or the
     * object is null, since the exception is swallowed.
     */
    private int getJsonIntValue(JSONObject obj,String campo)
    {
        int res=0;

        try{
            res=obj.getInt(campo);
        }
        catch (Exception ex){}
        return res;
    }

    private Boolean getJsonBoolValue(JSONObject obj,String campo)
    {
        Boolean res=false;

        try{
            res=obj.getBoolean(campo);
        }
        catch (Exception ex){}
        return res;
    }

    private String getJsonStringValue(JSONObject obj,String campo)
    {
        String res="";

        try{
            res=obj.getString(campo);
        }
        catch (Exception ex){}
        return res;
    }

    /**
     * Falls back to "" when the package lookup fails.
     */
    private String getVersionName(Context ctx) {
        try {
            return ctx.getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Always shows exactly two decimals, with the default locale's separators, e.g. 3.5 becomes
     * "3.50" in a locale that uses a dot.
     */
    private String Formato2Decimales(Double valor)
    {
        DecimalFormat format = new DecimalFormat();
        format.setMaximumFractionDigits(2);
        format.setMinimumFractionDigits(2);
        return format.format(valor);
    }

    /**
     * Returns 1 only for text that parses as a JSON array with at least one element: "[1]" gives
     * 1, while "[]", "{}" or junk give 0.
     */
    public int objJSON(String Respuesta)
    {
        int res=0;
        try
        {
            JSONArray json = new JSONArray(Respuesta);
            if (json.length()>0){res=1;}
        }
        catch(Exception ex){res=0;}
        return res;
    }

    private String sustituyoComa(String Cad)
    {
        // Turns a comma decimal into a dot one, e.g. "3,5" becomes "3.5"; every comma is replaced,
        // not just the first.
        String Res=Cad.replace(",",".");
        return Res;
    }

    private String GetCad(int id)
    {
        return getResources().getString(id);
    }

    /**
     * Uses Double.valueOf, so "1e3" and " 2 " count as numeric, while null, "" and "abc" do not.
     */
    private boolean esNumerico(String cad)
    {
        boolean isNumeric = true;
        try{
            Double.valueOf( cad );
        }
        catch( Exception e ){
            isNumeric = false;
        }
        return isNumeric;
    }

    private void UbicacionObjetoDP(int id,int left,int top,int right,int bottom)
    {
        int dpleft=convertDpToPixel(left,this);
        int dptop=convertDpToPixel(top,this);
        int dpright=convertDpToPixel(right,this);
        int dpbottom=convertDpToPixel(bottom,this);
        View UI=findViewById(id);
        // The view's layout params must be MarginLayoutParams, or this cast throws;
        // setLayoutParams then makes the new margins apply.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)UI.getLayoutParams();
        params.setMargins(dpleft,dptop,dpright,dpbottom);
        UI.setLayoutParams(params);
    }

    private static int convertDpToPixel(int dp, Context context){
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Scales by densityDpi/160, e.g. 10 dp at 480 dpi gives 30 px.
        double px = metrics.densityDpi / 160 * dp;
        return (int) px;
    }

    private static float convertPixelsToDp(float px, Context context){
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Uses float division, e.g. 30 px at 480 dpi gives 10 dp.
        float dp = px / (metrics.densityDpi / 160f);
        return dp;
    }




}
