package com.pellevel.honeycomb.tools;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.Dialog;
import android.os.Bundle;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivityGroup;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Robolectric's ShadowActivity.removeDialog forgets a managed dialog without dismissing it; Android's
 * dismisses it first, as the app's progress dialogs expect (showDialog(0) ... removeDialog(0)).
 * The app's screens are ActivityGroups (BaseActionBarActivity). Registered in robolectric.properties.
 */
@Implements(ActivityGroup.class)
public class ManagedDialogShadow extends ShadowActivityGroup {
    @RealObject private ActivityGroup real;

    /** Android asks onCreateDialog(id, args), which a screen may override alone; Robolectric asks onCreateDialog(id). */
    @Implementation
    protected boolean showDialog(int id, Bundle args) {
        if (getDialogById(id) == null) {
            Dialog dialog = ReflectionHelpers.callInstanceMethod(Activity.class, real, "onCreateDialog",
                    ClassParameter.from(int.class, id), ClassParameter.from(Bundle.class, args));
            if (dialog == null) return false;
            ReflectionHelpers.<Map<Integer, Dialog>>getField(this, "dialogForId").put(id, dialog);
        }
        return super.showDialog(id, args);
    }

    @Implementation
    protected void removeDialog(int id) {
        Dialog dialog = getDialogById(id);
        if (dialog != null) dialog.dismiss();
        super.removeDialog(id);
    }
}
