package com.android.fitness.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Keeps serializable objects, as Base64 text, in the preferences file named by the table.
 */
public class SaveObjectUtils {
    private final SharedPreferences sharedPreferences;

    public SaveObjectUtils(Context context, String table) {
        sharedPreferences = context.getSharedPreferences(table, Context.MODE_PRIVATE);
    }

    public void setObject(String key, Object object) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(object);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        sharedPreferences.edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)).commit();
    }

    /**
     * The object stored under key as it was stored, whatever clazz is, or null when there is none.
     */
    public Object getObject(String key, Class clazz) {
        String text = sharedPreferences.getString(key, null);
        if (text == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.DEFAULT)))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
