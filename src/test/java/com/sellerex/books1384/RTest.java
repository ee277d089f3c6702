/*
 * Uses reflection to check each nested class of R: every field's top byte is 0x7f, all its fields
 * share one second byte and have distinct values, and no two nested classes share that byte.
 */
package com.sellerex.books1384;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {

    @Test
    public void idsLieInTheAppPackageWithOneTypeBytePerTypeAndNoRepeats() throws Exception {
        Map<Integer, String> typeOfByte = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Set<Integer> ids = new HashSet<>();
            int typeByte = -1;
            for (Field field : type.getDeclaredFields()) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name + " package", 0x7f, id >>> 24);
                if (typeByte < 0) {
                    // The first field fixes the expected byte for the rest; for 0x7f030001 it is
                    // 0x03.
                    typeByte = (id >> 16) & 0xff;
                }
                assertEquals(name + " type byte", typeByte, (id >> 16) & 0xff);
                assertTrue(name + " repeats an id", ids.add(id));
            }
            // put returns the class already holding this byte, so non-null means a clash.
            assertNull(type.getSimpleName() + " shares its type byte", typeOfByte.put(typeByte, type.getSimpleName()));
        }
    }
}
