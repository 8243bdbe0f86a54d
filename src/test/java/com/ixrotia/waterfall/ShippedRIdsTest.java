/*
 * Checks by reflection that the resource ids hard-coded in two R classes match the app's linked
 * resources. Styleable is skipped. For every other nested class, each field's value must resolve
 * to an entry with the field's name and the class's type name. Looking that name and type up in
 * the app package must also give back the same id.
 */
package com.ixrotia.waterfall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The two R classes shipped in src/main/java hard-code ids: the linked resources must agree. */
@RunWith(RobolectricTestRunner.class)
public class ShippedRIdsTest {

    @Test
    public void shippedRIdsMatchTheLinkedResources() throws Exception {
        int checked = check(androidx.recyclerview.R.class) + check(androidx.lifecycle.ktx.R.class);
        // The sum counts every field checked across both classes, so adding or removing a field in
        // either R class changes this total.
        assertEquals(18, checked);
    }

    private int check(Class<?> r) throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int n = 0;
        for (Class<?> type : r.getDeclaredClasses()) {
            if (type.getSimpleName().equals("styleable")) {
                continue; // indexes into attribute arrays, not resource ids
            }
            for (Field f : type.getDeclaredFields()) {
                int id = f.getInt(null);
                String name = res.getResourceEntryName(id);
                String typeName = res.getResourceTypeName(id);
                assertEquals(f.getName(), name);
                assertEquals(type.getSimpleName(), typeName);
                assertTrue(id == res.getIdentifier(name, typeName, "com.ixrotia.waterfall"));
                n++;
            }
        }
        return n;
    }
}
