package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * Stand-in for Realm's query over the stored rows of one class (see Realm). Conditions are
 * and-ed; member names are the ones the app's code calls.
 */
public class RealmQuery<E> {
    final Realm realm;
    final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();

    public RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    /** equalTo */
    public RealmQuery<E> c(String field, String value) {
        conditions.add(row -> Objects.equals(Realm.value(row, field), value));
        return this;
    }

    /** notEqualTo */
    public RealmQuery<E> f(String field, String value) {
        conditions.add(row -> !Objects.equals(Realm.value(row, field), value));
        return this;
    }

    /** isNotNull */
    public RealmQuery<E> g(String field) {
        conditions.add(row -> Realm.value(row, field) != null);
        return this;
    }

    /** count */
    public long a() {
        return run().size();
    }

    /** findFirst */
    public E e() {
        List<E> rows = run();
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** findAll */
    public RealmResults<E> d() {
        return new RealmResults<>(this);
    }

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
