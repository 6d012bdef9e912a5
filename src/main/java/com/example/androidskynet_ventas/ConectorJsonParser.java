/*
 * Turns a response body into a JSONObject. For a null body or an unparsable one, it instead
 * returns an object whose only key, mensaje, describes the problem.
 */
package com.example.androidskynet_ventas;

import org.json.JSONObject;

public class ConectorJsonParser {

    String Error;

    public JSONObject parse(String val){

        JSONObject jObject;

        if(val!=null) {
            try{
                jObject = new JSONObject(val);
            }catch (Exception e){
                jObject = null;
                try{
                    // JSONObject.quote escapes the exception message so the error JSON stays
                    // valid.
                    Error = "{\"mensaje\":"+JSONObject.quote("error en parsing "+e.getMessage())+"}";
                    jObject = new JSONObject(Error);
                }catch (Exception e2){}
            }
        } else {
            jObject = null;
            try{
                Error = "{\"mensaje\":\"respuesta vacia\"}";
                jObject = new JSONObject(Error);
            }catch (Exception e){}
        }

        return jObject;

    }

}
