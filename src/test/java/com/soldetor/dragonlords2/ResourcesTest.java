/*
 * Robolectric tests check that the app's label, icon, banner and theme resolve to the expected
 * resources, and that every ID in the app's R class and the two purchasing libraries' R classes
 * maps back to its own type and name. Reflection walks each R class's nested type classes and
 * their public int fields. Styles are checked for two window attributes rather than loaded as
 * values.
 */
package com.soldetor.dragonlords2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void appLoadsWithItsLabelIconBannerAndTheme() {
        ApplicationInfo info = app.getApplicationInfo();
        assertEquals(app.getString(R.string.app_name), info.loadLabel(app.getPackageManager()).toString());
        assertEquals(R.drawable.app_icon, info.icon);
        assertEquals(R.drawable.app_banner, info.banner);
        assertEquals(R.style.UnityThemeSelector, info.theme);
    }

    @Test
    public void everyIdOfEachRClassNamesAResourceThatLoads() throws Exception {
        Resources res = app.getResources();
        for (Class<?> r : new Class<?>[] {R.class, com.zenbevio.purchasing.R.class, com.zenbevio.purchasing.googleplay.R.class}) {
            for (Class<?> type : r.getClasses()) {
                for (Field field : type.getFields()) {
                    // The fields are static, so a null receiver is allowed.
                    int id = field.getInt(null);
                    // Used as the failure message, for example "drawable/app_icon", so a failure
                    // points at the exact entry.
                    String name = type.getSimpleName() + "/" + field.getName();
                    assertEquals(name, type.getSimpleName(), res.getResourceTypeName(id));
                    assertEquals(name, field.getName(), res.getResourceEntryName(id));
                    if (type.getSimpleName().equals("style")) {
                        TypedArray theme = app.obtainStyledAttributes(id, new int[] {android.R.attr.windowNoTitle, android.R.attr.windowFullscreen});
                        // Both lookups default to false when unset, so a style lacking either
                        // attribute fails.
                        assertTrue(name, theme.getBoolean(0, false) && theme.getBoolean(1, false));
                        continue;
                    }
                    TypedValue value = new TypedValue();
                    // With resolveRefs true, references are followed to a final value before the
                    // type is checked.
                    res.getValue(id, value, true);
                    assertNotEquals(name, TypedValue.TYPE_NULL, value.type);
                }
            }
        }
    }
}
