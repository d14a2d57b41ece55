/*
 * Reflection and drawable helpers. The resource and styleable lookups read static fields of the
 * app's generated R classes by name. listToMaps turns bean objects into maps keyed by property
 * name, using their getters. createStateDrawable builds a selector that swaps in a second drawable
 * on press, focus or selection.
 */
package com.pellevel.honeycomb.utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import com.pellevel.honeycomb.AppConstants;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReflectionUtils {

    /**
     * get local resource id, resType is in (anim drawable layout attr menu string)
     */
    public static int getResourceId(String resType, String name) {
        int id = -1;
        try {
            // Example: resType "drawable" and name "app_icon" read the static int field app_icon
            // of the nested class R$drawable. Any failure leaves -1.
            Class c = Class.forName(AppConstants.packageName + ".R$" + resType);
            Field f = c.getField(name);
            id = f.getInt(null);
        } catch (Exception e) {
        }
        return id;
    }

    public static StateListDrawable createStateDrawable(Drawable normal,
            Drawable pressed) {
        // Both drawables are required; a missing one gives null rather than a half-built selector.
        if (pressed == null || normal == null) {
            return null;
        }
        StateListDrawable bg = new StateListDrawable();
        // StateListDrawable uses the first entry whose states match, so the pressed, focused and
        // selected entries must come before the plain enabled one or they would never be chosen.
        bg.addState(new int[] { android.R.attr.state_pressed,
                android.R.attr.state_enabled }, pressed);
        bg.addState(new int[] { android.R.attr.state_enabled,
                android.R.attr.state_focused }, pressed);
        bg.addState(new int[] { android.R.attr.state_enabled,
                android.R.attr.state_selected }, pressed);
        bg.addState(new int[] { android.R.attr.state_enabled }, normal);
        return bg;
    }

    /**
     * Test -> test
     */
    public static String lowerFirst(String str) {
        // Null and empty strings come back unchanged; otherwise the first character is lowercased
        // with the default locale.
        if (str == null || str.length() <= 0) {
            return str;
        }
        return str.substring(0, 1).toLowerCase()
                + str.substring(1, str.length());
    }

    /**
     * java object list 2 maps list
     */
    public static List listToMaps(List list) {
        List mapList = new ArrayList();
        if (list == null || list.size() == 0) {
            return mapList;
        }
        // Getters are taken from the first element's class only, so all elements are expected to
        // share it. An element of another class makes invoke throw, which is caught for each key,
        // and that key is left out.
        Object sampleObj = list.get(0);
        Class c = sampleObj.getClass();

        HashMap<String, Method> methods = new HashMap<String, Method>();
        // getDeclaredMethods lists only methods declared on that class, so inherited getters,
        // getClass among them, are not included.
        Method[] ms = c.getDeclaredMethods();
        for (int i = 0; i < ms.length; i++) {
            String mName = ms[i].getName();
            if (mName.startsWith("get") && ms[i].getParameterTypes().length == 0) {
                String attrName = mName.substring(3, mName.length());
                // Example: getKeyword becomes the key "keyword".
                methods.put(lowerFirst(attrName), ms[i]);
            }
        }

        for (Object obj : list) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            for (Map.Entry<String, Method> entry : methods.entrySet()) {
                try {
                    map.put(entry.getKey(), entry.getValue().invoke(obj));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            mapList.add(map);
        }
        return mapList;
    }

    /**
     * 反射得到style 资源的数组
     */
    public static int[] getStyleableArray(String styleStr)
            throws ClassNotFoundException {
        int[] style = null;
        try {
            Class styleableClass = Class.forName(AppConstants.packageName
                    + ".R$styleable");
            Field field = styleableClass.getField(styleStr);

            // The field is read as the int[] attribute array for that styleable name. Any lookup
            // or cast failure is rethrown as ClassNotFoundException with styleStr in the message.
            style = (int[]) field.get(null);
        } catch (Exception e) {
            throw new ClassNotFoundException("\u5a0c\u2103\u6e41\u9553\u60e7\u57cc\u954a\ue044\u757e\u6d94\u590a\u7758\u9550?"
                    + styleStr
                    + "\u7487\u7a4bopy\u9429\u7a3f\u7c32\u93c2\u56e6\u6b22\u9352\u677f\ue1ee\u6434\u65d7\u6b91\u9429\ue1bc\u7d8d.");
        }
        return style;
    }

}
