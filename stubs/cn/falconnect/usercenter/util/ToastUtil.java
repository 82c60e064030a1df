package cn.falconnect.usercenter.util;

import android.widget.Toast;

import cn.falconnect.usercenter.UserCenter;

// Stand-in for the user-centre SDK's toast, in the context UserCenter.init was given.
public class ToastUtil {
    public static void show(int resId) {
        Toast.makeText(UserCenter.getInstance().getContext(), resId, Toast.LENGTH_SHORT).show();
    }
}
