// Stand-in for FirebaseUI's ClassSnapshotParser: makes a new model from a stored entry, through
// the model's public no-argument constructor, filling its public fields named like the entry's children.
package com.firebase.ui.database;

import com.google.firebase.database.DataSnapshot;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class ClassSnapshotParser<T> {
    private final Class<T> type;

    public ClassSnapshotParser(Class<T> type) {
        this.type = type;
    }

    public T parseSnapshot(DataSnapshot snapshot) {
        try {
            T model = type.getConstructor().newInstance();
            for (DataSnapshot child : snapshot.getChildren()) {
                Field field;
                try {
                    // Only public, non-final fields get set in this stub, while the real
                    // FirebaseUI parser goes through the database's class mapper, which also fills
                    // a model through its JavaBean setters.
                    field = type.getField(child.getKey());
                } catch (NoSuchFieldException unknown) {
                    continue;
                }
                // A nested node stays a raw Map here, whereas the database's class mapper converts
                // it to the field's own class.
                Object value = convert(child.b(), field.getType());
                if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())
                        && (value != null || !field.getType().isPrimitive())) {
                    field.set(model, value);
                }
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot make a " + type.getName() + " from " + snapshot, e);
        }
    }

    /** Stored numbers (Long or Double) as the field's number type. */
    private static Object convert(Object value, Class<?> target) {
        if (!(value instanceof Number)) {
            return value;
        }
        Number number = (Number) value;
        if (target == long.class || target == Long.class) {
            return number.longValue();
        } else if (target == int.class || target == Integer.class) {
            return number.intValue();
        } else if (target == double.class || target == Double.class) {
            return number.doubleValue();
        } else if (target == float.class || target == Float.class) {
            return number.floatValue();
        }
        return value;
    }
}
