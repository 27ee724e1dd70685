/*
 * Checks by reflection that every id field in each nested class of R has 0x7f as its top byte and
 * is unique in that class, and that each class uses exactly one type byte that no other class
 * uses.
 */
package com.ellenia.subpulse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
  @Test
  public void idsFollowPackageTypeEntryLayout() throws Exception {
    Set<Integer> typeBytes = new HashSet<>();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      Set<Integer> typesHere = new HashSet<>();
      Set<Integer> ids = new HashSet<>();
      for (Field field : type.getDeclaredFields()) {
        int id = field.getInt(null);
        assertEquals(field.toString(), 0x7f, id >>> 24);
        // Bits 16 to 23 hold the type byte, so 0x7f040001 gives 0x04.
        typesHere.add(id >> 16 & 0xff);
        assertTrue("repeated id " + field, ids.add(id));
      }
      assertEquals(type + " mixes type bytes", 1, typesHere.size());
      // Since typesHere holds one byte, addAll returns false only when an earlier class already
      // used it.
      assertTrue(type + " shares a type byte", typeBytes.addAll(typesHere));
    }
  }
}
