/*
 * A row of up to 24 text values read from a JSON object's Campo01 to Campo24 keys. It also holds a
 * key and a type string that start empty and are set afterwards. GetValorPos gives positional
 * access to the values by 1-based index.
 */
package com.example.androidskynet_ventas;

import org.json.JSONException;
import org.json.JSONObject;

public class RegistroMultiple {

    public String Campo01,Campo02,Campo03,Campo04,Campo05,Campo06,Campo07,
            Campo08,Campo09,Campo10,Campo11,Campo12,Campo13,Campo14,Campo15,Campo16,Campo17,
            Campo18,Campo19,Campo20,Campo21,Campo22,Campo23,Campo24;

    public String Clave,Tipo;

    public void Agrego(int Campo,String Valor){

        switch (Campo){
            default: break;
        }

    }

    /**
     * pos 1 maps to Campo01 and pos 24 to Campo24. Any other pos, such as 0 or 25, gives an empty
     * string, while an optional field that was never loaded gives null.
     */
    public String GetValorPos(int pos){

        String res;

        switch (pos){

            case 1 : res=Campo01;break;
            case 2 : res=Campo02;break;
            case 3 : res=Campo03;break;
            case 4 : res=Campo04;break;
            case 5 : res=Campo05;break;
            case 6 : res=Campo06;break;
            case 7 : res=Campo07;break;
            case 8 : res=Campo08;break;
            case 9 : res=Campo09;break;
            case 10 : res=Campo10;break;
            case 11 : res=Campo11;break;
            case 12 : res=Campo12;break;
            case 13 : res=Campo13;break;
            case 14 : res=Campo14;break;
            case 15 : res=Campo15;break;
            case 16 : res=Campo16;break;
            case 17 : res=Campo17;break;
            case 18 : res=Campo18;break;
            case 19 : res=Campo19;break;
            case 20 : res=Campo20;break;
            case 21 : res=Campo21;break;
            case 22 : res=Campo22;break;
            case 23 : res=Campo23;break;
            case 24 : res=Campo24;break;

            default:res="";break;

        }

        return res;

    }

    /**
     * Campo01 to Campo12 are required: a missing key throws JSONException out of the constructor.
     * getString also turns non-string values, such as numbers, into text.
     */
    public RegistroMultiple(JSONObject jsonObject) throws JSONException {

        // Clave and Tipo never come from the JSON; only setClave and setTipo change them.
        Clave = "";
        Tipo = "";

                Campo01 = jsonObject.getString("Campo01");
                Campo02 = jsonObject.getString("Campo02");
                Campo03 = jsonObject.getString("Campo03");
                Campo04 = jsonObject.getString("Campo04");
                Campo05 = jsonObject.getString("Campo05");
                Campo06 = jsonObject.getString("Campo06");
                Campo07 = jsonObject.getString("Campo07");
                Campo08 = jsonObject.getString("Campo08");
                Campo09 = jsonObject.getString("Campo09");
                Campo10 = jsonObject.getString("Campo10");
                Campo11 = jsonObject.getString("Campo11");
                Campo12 = jsonObject.getString("Campo12");
                // Campo13 to Campo24 are optional and read in order. The first missing key stops
                // the block, so an object with keys up to Campo15 fills 13 to 15 and leaves 16 to
                // 24 null.
                try {
                    Campo13 = jsonObject.getString("Campo13");
                    Campo14 = jsonObject.getString("Campo14");
                    Campo15 = jsonObject.getString("Campo15");
                    Campo16 = jsonObject.getString("Campo16");
                    Campo17 = jsonObject.getString("Campo17");
                    Campo18 = jsonObject.getString("Campo18");
                    Campo19 = jsonObject.getString("Campo19");
                    Campo20 = jsonObject.getString("Campo20");
                    Campo21 = jsonObject.getString("Campo21");
                    Campo22 = jsonObject.getString("Campo22");
                    Campo23 = jsonObject.getString("Campo23");
                    Campo24 = jsonObject.getString("Campo24");
                } catch (Exception e) {
                }

    }

    public void setTipo(String ElTipo){
        Tipo=ElTipo;
    }

    public void setClave(String LaClave){
        Clave=LaClave;
    }

    public String getClave(){
        return Clave;
    }

    public String getTipo(){
        return Tipo;
    }

}
