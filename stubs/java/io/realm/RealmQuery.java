package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * Stand-in for Realm's query over the stored rows of one class (see Realm). Conditions are
 * and-ed.
 */
public class RealmQuery<E> {
    final Realm realm;
    final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String field, String value) {
        conditions.add(row -> Objects.equals(Realm.value(row, field), value));
        return this;
    }

    public RealmQuery<E> notEqualTo(String field, String value) {
        conditions.add(row -> !Objects.equals(Realm.value(row, field), value));
        return this;
    }

    public RealmQuery<E> isNotNull(String field) {
        conditions.add(row -> Realm.value(row, field) != null);
        return this;
    }

    public long count() {
        return run().size();
    }

    public E findFirst() {
        List<E> rows = run();
        return rows.isEmpty() ? null : rows.get(0);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this);
    }

    /**
     * Unlike Realm, which checks the handle and its thread first, this runs after close() and from
     * any thread, and returns the stored objects themselves.
     */
    List<E> run() {
        List<E> found = new ArrayList<>();
        synchronized (realm.tables) {
            for (Object row : realm.table(clazz)) {
                if (conditions.stream().allMatch(condition -> condition.test(row))) {
                    found.add(clazz.cast(row));
                }
            }
        }
        return found;
    }
}
