/*
 * Turns a plain data object into an ARouter navigation: public fields marked with AroutPath supply
 * the route path, and fields marked with ArouterParams supply the extras. Each navigate variant
 * runs the same sequence, checking the enabled flag, parsing the object, building a Postcard and
 * copying field values into it with fillParams, and then navigates either through ARouter or, for
 * fragments, through an explicit Intent started by the fragment. Until setEnabled(true) is called,
 * every navigate variant and inject return without doing anything.
 */
package com.business.navigation;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.business.router.annotation.AroutPath;
import com.business.router.annotation.ArouterParams;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 路由跳转的实际实现
 */
public class RouteDispatcher {

    private RouteDispatcher() {
        // Utility class - no instances
    }

    /**
     * 路由是否已初始化，由 Router.init() 开启
     */
    private static boolean enabled = false;

    /** 由 Router.init() 调用 */
    static void setEnabled(final boolean value) {
        // Router.init sets this to true right after ARouter.init, so navigation through Router
        // reaches ARouter only once it is initialised.
        enabled = value;
    }

    static void navigate(final Object datum) {
        // Passes requestCode -1 to the three-argument overload; with a null context that overload
        // takes the non-Activity branch.
        navigate((Context) null, datum, -1);
    }

    /**
     * 解析对象中带注解的路径和参数
     */
    private static RouteData parse(final Object datum) {
        // Returns null only for null input; every caller has already returned on a null datum, so
        // they always get a RouteData.
        if (datum == null) {
            return null;
        }
        final RouteData data = new RouteData();
        final Class cls = datum.getClass();
        // getFields returns only public fields, inherited ones included, so private or protected
        // annotated fields are ignored.
        final Field[] fields = cls.getFields();
        // 遍历所有属性
        for (final Field field : fields) {
            // 指定访问权限
            field.setAccessible(true);
            if (field.isAnnotationPresent(ArouterParams.class)) {
                final ArouterParams annotation = field.getAnnotation(ArouterParams.class);
                if (annotation != null) {
                    // The map stores the field's name, not its value; fillParams later reads the
                    // value by this name. E.g. a field id annotated with key "goodsId" yields
                    // "goodsId" -> "id", or "id" -> "id" when the key is empty.
                    final String value = field.getName();
                    String name = annotation.key();
                    if (TextUtils.isEmpty(name)) {
                        name = field.getName();
                    }
                    // A repeated key replaces the earlier entry, so only one field per key reaches
                    // the postcard.
                    data.params.put(name, value);
                }
            }
            if (field.isAnnotationPresent(AroutPath.class)) {
                try {
                    // A null path field makes toString throw; the exception is printed and path
                    // keeps its previous value. With several AroutPath fields, whichever is
                    // visited last wins.
                    data.path = field.get(datum).toString();
                } catch (final Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return data;
    }

    /**
     * 跳转并携带参数
     *
     * @param datum 转换的对象
     */
    static void navigate(final Context context, final Object datum) {
        navigate(context, datum, -1);
    }

    static void navigateForResult(final Object datum, final int requestCode) {
        // Passes enterAnim -1, which the four-argument navigate treats as no flags.
        navigateForResult(datum, requestCode, -1);
    }

    static void navigateForResult(final Object datum, final int requestCode, final int enterAnim) {
        // The context is null, so the four-argument navigate takes the non-Activity branch, where
        // requestCode is not passed on.
        navigate((Context) null, datum, requestCode, enterAnim);
    }

    /**
     * 跳转并获取返回值
     *
     * @param datum 转换的对象
     */
    static void navigate(final Context context, final Object datum, final int requestCode, final int enterAnim) {
        if (datum == null) {
            return;
        }
        if (!enabled) {
            return;
        }
        final RouteData data = parse(datum);
        final Postcard postcard = ARouter.getInstance()
                .build(data.path);
        // 组装参数
        fillParams(postcard, datum, data.params);
        // -1 means no flags; any other value is applied to the postcard as flags.
        if (enterAnim != -1) {
            postcard.withFlags(enterAnim);
        }
        // Only an Activity context receives a result; any other context, including null, takes the
        // plain navigation call and requestCode is not used.
        if (context instanceof Activity) {
            postcard.navigation((Activity) context, requestCode);
        } else {
            postcard.navigation(context);
        }
    }

    /**
     * 跳转并获取返回值
     *
     * @param datum 转换的对象
     * @param requestCode 指定requestCode
     */
    static void navigate(final Context context, final Object datum, final int requestCode) {
        if (datum == null) {
            return;
        }
        if (!enabled) {
            return;
        }
        final RouteData data = parse(datum);
        final Postcard postcard = ARouter.getInstance()
                .build(data.path);
        // 组装参数
        fillParams(postcard, datum, data.params);
        // Same branching as the four-argument overload, without applying any flags.
        if (context instanceof Activity) {
            postcard.navigation((Activity) context, requestCode);
        } else {
            postcard.navigation(context);
        }
    }

    /**
     * 从 Fragment 跳转并获取返回值
     */
    static void navigate(final Fragment fragment, final Object datum, final int requestCode) {
        if (datum == null) {
            return;
        }
        if (!enabled) {
            return;
        }
        final RouteData data = parse(datum);
        final Postcard postcard = ARouter.getInstance()
                .build(data.path);
        fillParams(postcard, datum, data.params);
        // completion resolves the postcard against ARouter's route table and fills in its
        // destination class, which the explicit Intent below needs.
        LogisticsCenter.completion(postcard);
        final Intent intent = new Intent(fragment.getActivity(), postcard.getDestination());
        intent.putExtras(postcard.getExtras());
        // Starting from the fragment rather than its Activity delivers the result to the
        // fragment's onActivityResult.
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * 从 Fragment 跳转并获取返回值，附加 Intent flags
     */
    static void navigate(final Fragment fragment, final Object datum, final int requestCode, final int enterAnim) {
        if (datum == null) {
            return;
        }
        if (!enabled) {
            return;
        }
        final RouteData data = parse(datum);
        final Postcard postcard = ARouter.getInstance()
                .build(data.path);
        fillParams(postcard, datum, data.params);
        LogisticsCenter.completion(postcard);
        final Intent intent = new Intent(fragment.getActivity(), postcard.getDestination());
        intent.addFlags(enterAnim);
        intent.putExtras(postcard.getExtras());
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * 属性注入
     *
     * @param datum 目标对象
     */
    static void inject(final Object datum) {
        if (!enabled) {
            return;
        }
        // ARouter fills the object's Autowired fields from the extras it was started with.
        ARouter.getInstance().inject(datum);
    }


    /**
     * 转换路由参数组装到postcard中
     *
     * @param postcard 路由实体
     * @param datum 目标对象
     * @param params 对应参数key-value
     */
    private static void fillParams(final Postcard postcard, final Object datum, final HashMap<String, String> params) {
        // A null postcard, datum or map leaves the postcard unchanged.
        if (postcard == null) {
            return;
        }
        if (datum == null) {
            return;
        }
        if (params == null) {
            return;
        }
        Map.Entry<String, String> entry;
        for (final Map.Entry<String, String> stringStringEntry : params.entrySet()) {
            entry = stringStringEntry;
            final Class cls = datum.getClass();
            String key = entry.getKey();
            String value = entry.getValue();
            try {
                // 获取属性value
                final Field field = cls.getField(value);
                try {
                    Object object = field.get(datum);
                    // A null field value adds no extra for that key.
                    if (object == null) {
                        continue;
                    }
                    // Order matters: String is checked before CharSequence and Serializable before
                    // Parcelable, so a value matching both takes the earlier branch.
                    if (object instanceof Integer) {
                        postcard.withInt(key, ((Integer) object).intValue());
                    } else if (object instanceof Character) {
                        postcard.withChar(key, ((Character) object).charValue());
                    } else if (object instanceof Long) {
                        postcard.withLong(key, ((Long) object).longValue());
                    } else if (object instanceof Float) {
                        postcard.withFloat(key, ((Float) object).floatValue());
                    } else if (object instanceof Byte) {
                        postcard.withByte(key, ((Byte) object).byteValue());
                    } else if (object instanceof Double) {
                        postcard.withDouble(key, ((Double) object).doubleValue());
                    } else if (object instanceof Short) {
                        postcard.withShort(key, ((Short) object).shortValue());
                    } else if (object instanceof Boolean) {
                        postcard.withBoolean(key, ((Boolean) object).booleanValue());
                    } else if (object instanceof String) {
                        postcard.withString(key, (String) object);
                    } else if (object instanceof CharSequence) {
                        postcard.withCharSequence(key, (CharSequence) object);
                    } else if (object instanceof ArrayList) {
                        if (((ArrayList<?>) object).isEmpty()) {
                            continue;
                        }
                        Object genericity = ((ArrayList<?>) object).get(0);
                        if (genericity instanceof String) {
                            postcard.withStringArrayList(key, (ArrayList<String>) object);
                        } else if (genericity instanceof Integer) {
                            postcard.withIntegerArrayList(key, (ArrayList<Integer>) object);
                        } else if (genericity instanceof Parcelable) {
                            postcard.withParcelableArrayList(key, (ArrayList<? extends Parcelable>) object);
                        } else if (genericity instanceof CharSequence) {
                            postcard.withCharSequenceArrayList(key, (ArrayList<CharSequence>) object);
                        } else {
                            // Lists whose first element matches none of the above are sent whole
                            // as Serializable.
                            postcard.withSerializable(key, (Serializable) object);
                        }
                    } else if (object.getClass().isArray()) {
                        if (Array.getLength(object) <= 0) {
                            continue;
                        }
                        // Array.get boxes primitives, so a float[] yields a Float and reaches
                        // withFloatArray, and a String[] takes the CharSequence branch; int, long,
                        // double and boolean arrays match no branch and add no extra.
                        Object genericity = Array.get(object, 0);
                        if (genericity instanceof CharSequence) {
                            postcard.withCharSequenceArray(key, (CharSequence[]) object);
                        } else if (genericity instanceof Float) {
                            postcard.withFloatArray(key, (float[]) object);
                        } else if (genericity instanceof Character) {
                            postcard.withCharArray(key, (char[]) object);
                        } else if (genericity instanceof Byte) {
                            postcard.withByteArray(key, (byte[]) object);
                        } else if (genericity instanceof Short) {
                            postcard.withShortArray(key, (short[]) object);
                        } else if (genericity instanceof Parcelable) {
                            postcard.withParcelableArray(key, (Parcelable[]) object);
                        }
                    } else if (object instanceof Serializable) {
                        postcard.withSerializable(key, (Serializable) object);
                    } else if (object instanceof Parcelable) {
                        postcard.withParcelable(key, (Parcelable) object);
                    } else {
                        postcard.withObject(key, object);
                    }
                } catch (Exception e) {
                    // A failure reading the field is printed, and only that entry is skipped.
                    e.printStackTrace();
                    continue;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * 路由数据对象映射model类
     */
    private static class RouteData {

        /**
         * Route path read from the AroutPath field, or null when none is found or its value is
         * null.
         */
        String path;
        /**
         * Maps each extra key to the name of the public field holding its value.
         */
        final HashMap<String, String> params = new HashMap<>();
    }
}
