package cn.falconnect.usercenter.lib.common.util.log;

// Stand-in for the user-centre SDK's logger.
public class LogUtil {
    public static void log(String message) {
        android.util.Log.d("UserCenter", message);
    }
}
