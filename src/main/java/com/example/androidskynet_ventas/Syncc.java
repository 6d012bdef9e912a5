package com.example.androidskynet_ventas;

/**
 * Character shift keyed by the decimal digits of the product of two numeric keys.
 */
public class Syncc {

    public String CadenaLLaveTotal;
    public String LLaveInterna;
    public String LLaveExterna;
    public Long LLaveFinal;

    protected void onCreate(String LLave1,String LLave2){

        LLaveInterna=LLave1;
        LLaveExterna=LLave2;
        // Keys that are not valid longs throw NumberFormatException. The product wraps silently on
        // overflow.
        LLaveFinal = Long.parseLong(LLaveInterna)*Long.parseLong(LLaveExterna);
        CadenaLLaveTotal = LLaveFinal.toString();
        // The string doubles until it has at least 255 characters and is then cut to 255. Example:
        // 12*34=408, and "408" grows 3, 6, 12 ... 384 characters before the cut.
        while (CadenaLLaveTotal.length()<255)
        {
            CadenaLLaveTotal=CadenaLLaveTotal+CadenaLLaveTotal;
        }
        CadenaLLaveTotal=CadenaLLaveTotal.substring(0,255);

    }

    public String Aplico(String cad) {

        String caracter, resultado = "";
        int pos;
        boolean listo;
        //aplico corrimiento

        for (int kk = 1; kk < cad.length() + 1; kk++) {

            listo = false;
            pos = kk;
            // tratamiento de cadena
            while (pos > 255) {
                pos = pos - 255;
            }
            caracter = cad.substring(kk - 1, kk);
            // The two ranges do not overlap, so at most one shift applies. Every other character
            // is copied unchanged.
            if (caracter.toCharArray()[0] >= 65 && caracter.toCharArray()[0] <= 122) {
                resultado=resultado+CorroDerChar(caracter, pos);
                listo = true;
            }
            if (caracter.toCharArray()[0] >= 48 && caracter.toCharArray()[0] <= 57) {
                resultado=resultado+CorroDerNum(caracter, pos);
                listo = true;
            }
            
            if (!listo) {
                resultado=resultado+caracter;
            }

        }

        return resultado;
    }

    /**
     * Shifts a digit forward by the key digit (0..9), wrapping inside '0'..'9'. Example:
     * '9'(57)+2=59, which wraps to 48+(59-58)=49, giving '1'.
     */
    private String CorroDerNum(String caracter, int pos) {
        int inicio = 48;
        int fin = 58;
        // tomo el corrimiento de la llave en la posicion
        int Pasos = Integer.valueOf(CadenaLLaveTotal.substring(pos - 1, pos));
        // paso el caracter original a numero
        int Lugar = caracter.toCharArray()[0];
        // sumo el corrimiento
        int Ubicacion = Lugar + Pasos;
        // si excedo el maximo del rango vuelvo al inicio
        if (Ubicacion > fin - 1)
            Ubicacion = inicio + (Ubicacion - fin);
        return Character.toString((char) Ubicacion);
    }

    /**
     * Shifts a code in 65..122 forward by the key digit, wrapping inside that range. Example:
     * 'z'(122)+3=125, which wraps to 65+(125-123)=67, giving 'C'.
     */
    private String CorroDerChar(String caracter, int pos) {
        int inicio = 65;
        int fin = 123;
        // tomo el corrimiento de la llave en la posicion
        int Pasos = Integer.valueOf(CadenaLLaveTotal.substring(pos - 1, pos));
        // paso el caracter original a numero
        int Lugar = caracter.toCharArray()[0];
        // sumo el corrimiento
        int Ubicacion = Lugar + Pasos;
        // si excedo el maximo del rango vuelvo al inicio
        if (Ubicacion > fin - 1) {
            Ubicacion = inicio + (Ubicacion - fin);
        }
        return Character.toString((char) Ubicacion);
    }
}
