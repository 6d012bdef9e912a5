/*
 * Bridges the repository to Handler messages. Each request ends with one message sent to the given
 * handler: what 1 carries the JSONObject on success, and what 2 carries a null object on failure,
 * alongside a short toast.
 */
package com.example.androidskynet_ventas;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import org.json.JSONObject;

public class ConectorViewData {

    private final ConectorRepository ConectorRepository;

    public ConectorViewData(ConectorRepository ConectorRepository){
        this.ConectorRepository = ConectorRepository;
    }

    public void HacerRequest(String link,String data,final Handler resultHandler, final Context Contexto){

        ConectorRepository.HacerRequest(link,data, new RepositoryCallback<ConectorResponse>() {

            @Override
            public void onComplete(Result<ConectorResponse> result) {

                Message message;
                JSONObject ObJson = null;

                if (result instanceof Result.Success) {
                    ObJson = ((Result.Success<ConectorResponse>) result).data.getJson();
                    message = resultHandler.obtainMessage(1, ObJson);
                } else {
                    message = resultHandler.obtainMessage(2, ObJson);
                    // This runs on the handler's thread because the repository posts the callback
                    // there, so that handler must run on a thread able to show a Toast.
                    Toast.makeText(Contexto,R.string.app_error_conexion,Toast.LENGTH_SHORT).show();

                }

                resultHandler.sendMessage(message);

            }

        }, resultHandler);

    }

}
