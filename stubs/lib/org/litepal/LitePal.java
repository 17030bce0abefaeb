package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for LitePal, which no registry here serves: a small object store over Android's SQLite.
 * Each model class gets a table of its own, created on first use from its instance fields.
 */
public class LitePal {
    public static SQLiteDatabase database;

    public static void initialize(Context context) {
        database = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
    }

    /** Every row of the class's table, in insertion order. */
    public static <T> List<T> findAll(Class<T> modelClass) {
        return query(modelClass, null, null);
    }

    /** The conditions are SQL with ? for each value, which is bound as a parameter. */
    public static Query where(String conditions, String... values) {
        return new Query(conditions, values);
    }

    public static class Query {
        public final String conditions;
        public final String[] values;

        Query(String conditions, String[] values) {
            this.conditions = conditions;
            this.values = values;
        }

        public <T> T findFirst(Class<T> modelClass) {
            List<T> rows = query(modelClass, conditions, values);
            return rows.isEmpty() ? null : rows.get(0);
        }
    }

    public static <T> List<T> query(Class<T> modelClass, String conditions, String[] values) {
        String table = table(modelClass);
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = database.query(table, null, conditions, values, null, null, "id")) {
            while (cursor.moveToNext()) {
                T row = modelClass.getDeclaredConstructor().newInstance();
                for (Field field : fields(modelClass)) {
                    int column = cursor.getColumnIndexOrThrow(field.getName());
                    // Only int fields come back as numbers and every other field as a string, so a
                    // long or boolean model field makes this set throw, whereas LitePal maps those
                    // types to matching columns.
                    field.set(row, field.getType() == int.class ? (Object) cursor.getInt(column) : cursor.getString(column));
                }
                ((LitePalSupport) row).id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }

    public static long insert(LitePalSupport model) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : fields(model.getClass())) {
                Object value = field.get(model);
                values.put(field.getName(), value == null ? null : String.valueOf(value));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return database.insert(table(model.getClass()), null, values);
    }

    public static void delete(LitePalSupport model) {
        database.delete(table(model.getClass()), "id = ?", new String[]{String.valueOf(model.id)});
    }

    /** The class's table name, after creating the table if it is not there yet. */
    public static String table(Class<?> modelClass) {
        String table = modelClass.getSimpleName().toLowerCase();
        // Runs on every call, so a field added to a model later gets no column, whereas LitePal
        // upgrades its tables when the version in its configuration rises.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : fields(modelClass)) {
            sql.append(", ").append(field.getName()).append(field.getType() == int.class ? " INTEGER" : " TEXT");
        }
        database.execSQL(sql.append(")").toString());
        return table;
    }

    public static List<Field> fields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != LitePalSupport.class && c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }
}
