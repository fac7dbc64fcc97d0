/*
 * Mutable set of integers with value equality that can be copied into an independent set. Every
 * setter and copy stores a fresh HashSet, so later changes to the caller's collection do not reach
 * this set, while getValues returns the live internal set.
 */
package com.dranenor.speedtestengine.reporting;

import com.dranenor.lang.Copyable;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class IntegerSet implements Copyable<IntegerSet> {
    public static IntegerSet of(int... values) {
        IntegerSet set = new IntegerSet();
        // Null or no arguments leave the set empty, and duplicates collapse, so of(3, 3, 5) holds
        // two values.
        if (values != null && values.length != 0) {
            Set<Integer> data = new HashSet<>();
            for (Integer i : values) {
                data.add(i);
            }
            set.setValues(data);
        }
        return set;
    }

    public static IntegerSet empty() {
        return IntegerSet.of();
    }

    private HashSet<Integer> values = new HashSet<>();

    public boolean isEmpty() {
        return values.isEmpty();
    }

    @Override
    public IntegerSet copy() {
        IntegerSet set = new IntegerSet();
        set.values = new HashSet<>(values);
        return set;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        IntegerSet that = (IntegerSet) o;
        return values.equals(that.values);
    }

    public Set<Integer> getValues() {
        return values;
    }

    public void setFromCollection(Collection<Integer> values) {
        setValues(new HashSet<>(values));
    }

    public void setValues(Set<Integer> values) {
        this.values = new HashSet<>(values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }
}
