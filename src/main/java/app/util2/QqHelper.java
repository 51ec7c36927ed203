/*
 * Opens QQ to join a group or to chat with a service number. When QQ cannot be opened, it copies
 * the number to the clipboard and tells the user with a toast.
 */
package app.util2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.text.TextUtils;


import java.util.List;

public class QqHelper {


    /**
     * True when any installed package matches one of three QQ client package names; a null list
     * counts as not installed.
     */
    public static boolean isQqInstalled(Context context) {
        List<PackageInfo> pinfo = context.getPackageManager().getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if ("com.tencent.mobileqq".equals(pn)
                        || "com.tencent.qqlite".equals(pn)
                        || "com.tencent.tim".equals(pn)) {
                    return true;
                }
            }
        }

        return false;
    }

    public static boolean joinQqGroup(Context context, String key) {
        return joinQqGroupWithKey(context, null, key);
    }

    /**
     * key is appended to a link that is already URL-encoded, so key must itself be URL-safe. The
     * method returns true once the activity starts and false when startActivity throws, and only
     * in that case is a non-empty groupId copied. joinQqGroup passes no groupId, so a failure
     * there only shows a toast.
     */
    public static boolean joinQqGroupWithKey(Context context, final String groupId, String key) {
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {

            if (!TextUtils.isEmpty(groupId)) {
                ClipboardUtils.copyText(groupId);
                ToastUtils.showToast("当前设备未安装QQ，已复制Q群号码：" + groupId);
            } else {
                ToastUtils.showToast("当前设备未安装QQ");
            }
        }
        return false;
    }

    /**
     * 打开与客服QQ的会话，未安装QQ时复制号码
     */
    public static void contactQq(Context context, String qq) {
        boolean qqInstalled = isQqInstalled(context);
        if (qqInstalled) {
            String prefix = "mqqwpa://im/chat?chat_type=";
            // Numbers starting with 400 or 800 use chat_type crm, and all others use wpa; for
            // example, "40012" gives chat_type=crm&uin=40012.
            if (qq.startsWith("400") || qq.startsWith("800")) {
                prefix = prefix + "crm";
            } else {
                prefix = prefix + "wpa";
            }

            String url = prefix + "&uin=" + qq + "&version=1&src_type=web";
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(intent);
        } else {
            ClipboardUtils.copy(qq);
            ToastUtils.showToast("未检测到QQ，已复制客服QQ公众号" + qq);
        }
    }
}
