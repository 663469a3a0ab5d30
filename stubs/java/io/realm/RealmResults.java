package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Realm's live query result (see Realm): a list of the matching rows that is
 * brought up to date, and its change listeners called, after each transaction.
 */
public class RealmResults<E> extends AbstractList<E> {
    private final RealmQuery<E> query;
    private List<E> rows;
    private final List<RealmChangeListener> listeners = new ArrayList<>();

    RealmResults(RealmQuery<E> query) {
        this.query = query;
        this.rows = query.run();
    }

    @Override
    public E get(int index) {
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }

    public void addChangeListener(RealmChangeListener listener) {
        listeners.add(listener);
        query.realm.addLiveResults(this);
    }

    public void removeAllChangeListeners() {
        listeners.clear();
    }

    @SuppressWarnings("unchecked")
    void refresh() {
        rows = query.run();
        for (RealmChangeListener listener : new ArrayList<>(listeners)) {
            listener.onChange(this);
        }
    }
}
