/*
 * Decides whether a server-sent permission allows an action, and when it does not, shows
 * UsePermissionDialog with the permission's details. checkAndShowPermissionDialog wraps its
 * arguments in an AspectJ join point, passes a closure holding them to
 * TryCatchAspect.handleTryCatch, and unboxes the boolean that comes back. The body maps the
 * user-detail permission into a UserPermissionDialogResponse before showing the dialog.
 * showPermissionDialog shows a response that has already been built.
 */
package com.raldaro.activity.utils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.business.aop.annotation.TryCatchHandler;
import com.business.aop.aspect.TryCatchAspect;
import com.raldaro.activity.activity.dialog.UsePermissionDialog;
import com.raldaro.activity.network.response.UserDetailResponse;
import com.raldaro.activity.network.response.UserPermissionDialogResponse;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 权限弹窗: 接口下发的 permission 不允许当前操作时, 弹出 {@link UsePermissionDialog} 说明原因 / 引导下一步
 */
public class PermissionHelper {

    private static final PermissionHelper INSTANCE = new PermissionHelper();

    /**
     * Field initializers and static blocks run in source order, so this null assignment happens
     * before the static block below fills the field. Moving the block above this declaration would
     * leave the field null.
     */
    private static JoinPoint.StaticPart checkStaticPart = null;

    static {
        initJoinPoints();
    }

    private PermissionHelper() {
    }

    public static PermissionHelper getInstance() {
        return INSTANCE;
    }

    /** UsePermissionDialog 区分的打开场景 (决定分享 / 下单的类型与埋点) */
    public enum OPEN_TYPE {
        TYPE_0(0),
        TYPE_1(1),
        TYPE_2(2),
        TYPE_4(4);

        public final int type;

        OPEN_TYPE(int type) {
            this.type = type;
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PermissionHelper.java", PermissionHelper.class);
        // The signature strings must match the method declaration. "1" is the public modifier
        // flag, followed by the method name, the declaring type, the parameter types, the
        // parameter names and the boolean return type.
        checkStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "checkAndShowPermissionDialog", "com.raldaro.activity.utils.PermissionHelper", "androidx.fragment.app.FragmentActivity:com.raldaro.activity.network.response.UserDetailResponse$Data$Permission:int:java.lang.String", "activity:permission:targetId:title", "", "boolean"), 0);
    }

    /**
     * @return true 表示允许 (没有弹窗), false 表示已弹出权限弹窗
     */
    @TryCatchHandler
    public boolean checkAndShowPermissionDialog(FragmentActivity activity, UserDetailResponse.Data.Permission permission, int targetId, String title) {
        // The body (checkAndShowPermissionDialogBody) runs inside TryCatchAspect's around advice.
        try {
            // The int argument is boxed so that all four arguments fit in the join point's Object
            // array.
            JoinPoint joinPoint = Factory.makeJP(checkStaticPart, this, this, new Object[]{activity, permission, Conversions.intObject(targetId), title});
            TryCatchAspect aspect = TryCatchAspect.getInstance();
            // The array holds the receiver, the four arguments and the join point, in the same
            // order as the parameters of checkAndShowPermissionDialogBody.
            Object[] state = {this, activity, permission, Conversions.intObject(targetId), title, joinPoint};
            return Conversions.booleanValue(aspect.handleTryCatch(new PermissionCheckCall(state).linkClosureAndJoinPoint(69648)));
        } catch (Throwable throwable) {
            // Whatever the aspect throws, checked or not, leaves this method as it is, without
            // wrapping.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * A missing permission counts as allowed, so only a non-null permission with a result other
     * than 1 opens the dialog.
     */
    static final boolean checkAndShowPermissionDialogBody(PermissionHelper helper, FragmentActivity activity, UserDetailResponse.Data.Permission permission, int targetId, String title, JoinPoint joinPoint) {
        if (permission == null || permission.result == 1) {// 1: 允许
            return true;
        }
        UsePermissionDialog.showDialogForTarget(activity, helper.toDialogResponse(permission), targetId, title);
        return false;
    }

    public void showPermissionDialog(AppCompatActivity activity, UserPermissionDialogResponse response, int openType, boolean closeHidden) {
        UsePermissionDialog.showDialogNoClose(activity, response, openType, closeHidden);
    }

    /**
     * Copies all ten permission fields into the dialog model. result and userContact are also set
     * on the Data wrapper, and the response holds nothing besides data.
     */
    private UserPermissionDialogResponse toDialogResponse(UserDetailResponse.Data.Permission source) {
        UserPermissionDialogResponse.Data.Permission permission = new UserPermissionDialogResponse.Data.Permission();
        permission.result = source.result;
        permission.closeType = source.closeType;
        permission.msg = source.msg;
        permission.title = source.title;
        permission.titleColor = source.titleColor;
        permission.weChat = source.weChat;
        permission.userContact = source.userContact;
        permission.iconType = source.iconType;
        permission.join_result = source.join_result;
        permission.contents = source.contents;

        UserPermissionDialogResponse.Data data = new UserPermissionDialogResponse.Data();
        data.result = source.result;
        data.userContact = source.userContact;
        data.permission = permission;

        UserPermissionDialogResponse response = new UserPermissionDialogResponse();
        response.data = data;
        return response;
    }

    // Throws the given throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // Declaring a RuntimeException return type lets callers write throw sneakyThrow(...), so
        // the compiler sees that branch end. The unchecked cast to T sidesteps the
        // checked-exception rules.
        throw (T) throwable;
    }
}
