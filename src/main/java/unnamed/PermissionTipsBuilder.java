/*
 * Builds lists of HTML-rendered tip texts for a permission guide, chosen by a permission code and
 * a model type number. getPermissionTips forwards to getGuideTips. Codes 1001, 1002 and 1004 take
 * their texts from AccessibilityHelper, and every other code goes to buildModelTips.
 * buildModelTips picks manufacturer-specific strings by asking the Meizu, Vivo and Samsung helpers
 * about the device. Every path returns at least one entry.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;

import com.test.rommatch.R;

import java.util.ArrayList;
import java.util.List;

public class PermissionTipsBuilder {

    public static List getPermissionTips(Context context, int permissionCode,int modelTypeCurrent) {
        return getGuideTips(context, permissionCode,modelTypeCurrent);
    }

    public static List buildModelTips(Context context, int modelTypeCurrent) {
        List list = new ArrayList<>();
        switch (modelTypeCurrent) {
            // Meizu devices get two steps; any other device gets the single generic tip.
            case 12:
                 if (MeizuUtils.isMeizu()) {
                    list.add(Html.fromHtml(context.getResources().getString(R.string.meizu_permission_guide_tips_step_one)));
                    list.add(Html.fromHtml(context.getResources().getString(R.string.common_permission_guide_tips_step_two)));
                    return list;
                } else {
                    list.add(Html.fromHtml(context.getResources().getString(R.string.permission_guide_tips)));
                    return list;
                }
            case 1:
                // Only Vivo devices get their detail step, as the sole entry.
                if (VivoUtils.isVivo()) {
                    list.add(Html.fromHtml(context.getResources().getString(R.string.vivo__detail_permission_guide_tips_step_one)));
                    return list;
                } else {
                    list.add(Html.fromHtml(context.getResources().getString(R.string.permission_guide_tips)));
                    return list;
                }
            case 3:
                // The Samsung steps apply only from API 23. An older Samsung falls through to the
                // Vivo check and then to the generic tip.
                if (SamsungUtils.isSamsung() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    list.add(Html.fromHtml(context.getResources().getString(R.string.samsung_permission_guide_tips_step_one)));
                    list.add(Html.fromHtml(context.getResources().getString(R.string.common_permission_guide_tips_step_two)));
                    return list;
                } else if (VivoUtils.isVivo()) {
                    list.add(Html.fromHtml(context.getResources().getString(R.string.vivo_permission_guide_tips_step_one)));
                    list.add(Html.fromHtml(context.getResources().getString(R.string.common_permission_guide_tips_step_two)));
                    return list;
                } else {
                    list.add(Html.fromHtml(context.getResources().getString(R.string.permission_guide_tips)));
                    return list;
                }
            default:
                // Unlisted model types always get the single generic tip.
                list.add(Html.fromHtml(context.getResources().getString(R.string.permission_guide_tips)));
                return list;

        }
    }

    // 构造提示指导文本
    public static List getGuideTips(Context context, int permissionCode, int modelTypeCurrent) {
        // Code 1 goes straight to the model-based tips, the same result the default branch gives.
        if(permissionCode == 1){
            return buildModelTips(context,modelTypeCurrent);
        }
        List tips = new ArrayList<>();

        switch (permissionCode) {
            case 1002:
                // Code 1002 adds a title formatted with the tip text and then deliberately falls
                // through. It yields title, tip and optional detail, while 1001 and 1004 yield tip
                // and optional detail.
                tips.add(Html.fromHtml(context.getString(R.string.accessibility_tip_title,
                    AccessibilityHelper.getInstance(context).getTipText())));
                // falls through
            case 1001:
            case 1004:
                tips.add(Html.fromHtml(AccessibilityHelper.getInstance(context).getTipText()));
                String detailTip = AccessibilityHelper.getInstance(context).getDetailTip(modelTypeCurrent);
                // The detail step is added only when the text is neither null nor empty, so the
                // list has one or two entries here (three for 1002).
                if(!TextUtils.isEmpty(detailTip)) {
                    tips.add(Html.fromHtml(detailTip));
                }
                break;
            default:
                // Codes without accessibility texts return the model tips rather than the empty
                // list built above.
                return buildModelTips(context,modelTypeCurrent);
        }
        return tips;
    }
}
