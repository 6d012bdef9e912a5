/*
 * Holds a parsed JSONObject. getString returns the field value, or a string starting with "error:"
 * when the key is missing or unreadable.
 */
package com.example.androidskynet_ventas;

import org.json.JSONObject;

public class ConectorResponse {

    JSONObject valor;

    public ConectorResponse(JSONObject val){

       valor =val;

    }

    public String getString(String Campo){

        try{

            return valor.getString(Campo);

        }catch (Exception e){

            return "error:"+e.getMessage();

        }

    }

    public JSONObject getJson(){
        return valor;
    }


}
