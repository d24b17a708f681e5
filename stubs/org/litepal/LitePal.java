// Stand-in for LitePal: keeps LitePalSupport models in an Android SQLite database, one table per class.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class LitePal {
    private static SQLiteOpenHelper helper;

    public static void initialize(Context context) {
        // The name and version are fixed and litepal.xml is not read; tables are made on first use
        // with untyped columns, where LitePal builds them from its mapping.
        helper = new SQLiteOpenHelper(context, "litepal.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** The first string is the condition, the rest are its parameters. */
    public static Query where(String... conditions) {
        return new Query(conditions, null);
    }

    public static Query order(String order) {
        return new Query(null, order);
    }

    public static int deleteAll(Class<?> c, String... conditions) {
        return db(c).delete(c.getSimpleName(), conditions.length > 0 ? conditions[0] : null, args(conditions));
    }

    /** Inserts the model's fields; lists are stored as JSON arrays. */
    public static boolean save(Object model) {
        ContentValues values = new ContentValues();
        try {
            for (Field f : fields(model.getClass())) {
                Object v = f.get(model);
                // A list becomes one JSON text column and anything else its string form, where
                // LitePal keeps typed columns and collections in their own table.
                values.put(f.getName(), v instanceof List ? new JSONArray((List<?>) v).toString() : Objects.toString(v, null));
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        // The new row id is not given to the model, unlike LitePal, which sets its baseObjId on
        // save.
        return db(model.getClass()).insert(model.getClass().getSimpleName(), null, values) != -1;
    }

    private static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    private static List<Field> fields(Class<?> c) {
        List<Field> list = new ArrayList<>();
        for (Field f : c.getDeclaredFields()) {
            if (!Modifier.isStatic(f.getModifiers())) {
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    private static SQLiteDatabase db(Class<?> c) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + c.getSimpleName() + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : fields(c)) {
            sql.append(", ").append(f.getName());
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL(sql.append(")").toString());
        return db;
    }

    public static class Query {
        private final String[] conditions;
        private final String order;

        Query(String[] conditions, String order) {
            this.conditions = conditions;
            this.order = order;
        }

        public <T> List<T> find(Class<T> c) {
            List<T> list = new ArrayList<>();
            try (Cursor cursor = db(c).query(c.getSimpleName(), null, conditions == null ? null : conditions[0],
                    args(conditions), null, null, order)) {
                while (cursor.moveToNext()) {
                    T model = c.getDeclaredConstructor().newInstance();
                    if (model instanceof LitePalSupport) {
                        ((LitePalSupport) model).assignBaseObjId(cursor.getLong(cursor.getColumnIndexOrThrow("id")));
                    }
                    for (Field f : fields(c)) {
                        String s = cursor.getString(cursor.getColumnIndexOrThrow(f.getName()));
                        f.set(model, s != null && f.getType() == List.class ? toList(s) : s);
                    }
                    list.add(model);
                }
            } catch (ReflectiveOperationException | JSONException e) {
                throw new RuntimeException(e);
            }
            return list;
        }

        private static List<String> toList(String json) throws JSONException {
            JSONArray array = new JSONArray(json);
            List<String> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
            return list;
        }
    }
}
