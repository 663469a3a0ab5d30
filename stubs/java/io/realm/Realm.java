package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.realm.annotations.PrimaryKey;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Stand-in for the Realm database (its AAR holds only Android-built native libraries). It keeps
 * the rows of each RealmObject class in memory and writes them, as Gson JSON, to one file per
 * class in the app's files folder. Each getDefaultInstance() is a handle on those shared rows,
 * given back with close(). Member names are the ones the app's code calls.
 */
public class Realm {
    private static Realm defaultInstance;

    public final File folder;
    /** The rows, shared by every handle; also the lock that guards them. */
    final Map<Class<?>, List<Object>> tables;
    private final List<RealmResults<?>> liveResults;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    private boolean closed;

    private Realm(File folder, Map<Class<?>, List<Object>> tables, List<RealmResults<?>> liveResults) {
        this.folder = folder;
        this.tables = tables;
        this.liveResults = liveResults;
    }

    public static synchronized void init(Context context) {
        File folder = context.getFilesDir();
        if (defaultInstance == null || !defaultInstance.folder.equals(folder)) {
            defaultInstance = new Realm(folder, new HashMap<>(), new ArrayList<>());
        }
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultInstance == null) {
            throw new IllegalStateException("Call Realm.init(Context) first");
        }
        return new Realm(defaultInstance.folder, defaultInstance.tables, defaultInstance.liveResults);
    }

    /** Checks that this instance can still be used. */
    private void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed");
        }
        if (!folder.isDirectory()) {
            throw new IllegalStateException("Realm folder is gone: " + folder);
        }
    }

    /** Gives this handle back; it can no longer be used. */
    public void close() {
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }

    /** A query over the stored rows of one class. */
    public <E> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    /** Called with the tables lock held, as copyToRealmOrUpdate is (inside a transaction). */
    List<Object> table(Class<?> clazz) {
        List<Object> rows = tables.get(clazz);
        if (rows == null) {
            rows = new ArrayList<>();
            File file = file(clazz);
            if (file.exists()) {
                try (Reader reader = new FileReader(file)) {
                    List<Object> stored = gson.fromJson(reader, TypeToken.getParameterized(List.class, clazz).getType());
                    if (stored != null) {
                        rows.addAll(stored);
                    }
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
            tables.put(clazz, rows);
        }
        return rows;
    }

    private File file(Class<?> clazz) {
        return new File(folder, clazz.getSimpleName() + ".realm.json");
    }

    /** Replaces the row with the same primary key, else adds the object. */
    public void copyToRealmOrUpdate(RealmObject object) {
        List<Object> rows = table(object.getClass());
        Field key = primaryKey(object.getClass());
        if (key != null) {
            Object id = value(object, key.getName());
            for (int i = 0; i < rows.size(); i++) {
                if (Objects.equals(value(rows.get(i), key.getName()), id)) {
                    rows.set(i, object);
                    return;
                }
            }
        }
        rows.add(object);
    }

    /**
     * Runs the transaction, writes the changed tables and then, on the main thread, calls
     * onSuccess (or onError) and the change listeners.
     */
    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess, Transaction.OnError onError) {
        try {
            synchronized (tables) {
                transaction.execute(this);
                save();
            }
        } catch (Throwable t) {
            if (onError != null) {
                mainHandler.post(() -> onError.onError(t));
            }
            return;
        }
        mainHandler.post(() -> {
            if (onSuccess != null) {
                onSuccess.onSuccess();
            }
            notifyListeners();
        });
    }

    private void save() throws IOException {
        for (Map.Entry<Class<?>, List<Object>> table : tables.entrySet()) {
            try (Writer writer = new FileWriter(file(table.getKey()))) {
                gson.toJson(table.getValue(), writer);
            }
        }
    }

    void addLiveResults(RealmResults<?> results) {
        synchronized (tables) {
            // by identity: two results with the same rows are still two listeners' results
            if (liveResults.stream().noneMatch(live -> live == results)) {
                liveResults.add(results);
            }
        }
    }

    private void notifyListeners() {
        List<RealmResults<?>> listening;
        synchronized (tables) {
            listening = new ArrayList<>(liveResults);
        }
        for (RealmResults<?> results : listening) {
            results.refresh();
        }
    }

    static Field primaryKey(Class<?> clazz) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    return field;
                }
            }
        }
        return null;
    }

    static Object value(Object row, String fieldName) {
        for (Class<?> c = row.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(row);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("No field " + fieldName + " in " + row.getClass().getName());
    }

    /** A write, with its OnSuccess and OnError callbacks. */
    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable throwable);
        }
    }
}
