/*
 * Dialog builder that passes the given theme id to AlertDialog.Builder and makes the dialogs it
 * builds non-cancelable by default.
 */
package com.example.androidskynet_ventas;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

public class Extend_AlertDialogBuilder extends AlertDialog.Builder {

    private TextView mTitle, mMessage;
    private ImageView mIcon;
    private final Context mContext;

    public Extend_AlertDialogBuilder(Context context, int id) {
        super(context, id);

        mContext=context;

        setCancelable(false);
    }

}
