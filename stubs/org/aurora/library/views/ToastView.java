// Stand-in for the UI library's toast helper (also named views.a): shows a text in an app-set layout.
package org.aurora.library.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class ToastView {
    private static Context context;
    private static int layoutId;
    private static int textId;

    public static void init(Context appContext, int layout, int text) {
        context = appContext;
        layoutId = layout;
        textId = text;
    }

    public static void show(String message) {
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        ((TextView) view.findViewById(textId)).setText(message);
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
