/*
 * Immutable holder for one page of banner data: an int count, next and previous page references
 * kept as untyped Objects, and the list of PharmaBannerResult entries. Values are fixed at
 * construction and exposed only through getters, with no setters or copying.
 */
package com.taltatro.bonmink2.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * This class is used for Store Pharma Banner
 */
public final class PharmaBannerBean {
    private final int count;
    private final Object next;
    private final Object previous;
    private final List<PharmaBannerResult> results;

    /**
     * Kotlin's null checks make the constructor throw if next, previous or results is null, so
     * those three getters never return null; count is stored as given, without any range check.
     */
    public PharmaBannerBean(final int count, final Object next, final Object previous, final List<PharmaBannerResult> results) {
        Intrinsics.checkNotNullParameter(next, "next");
        Intrinsics.checkNotNullParameter(previous, "previous");
        Intrinsics.checkNotNullParameter(results, "results");
        this.count = count;
        this.next = next;
        this.previous = previous;
        this.results = results;
    }

    public final int getCount() {
        return this.count;
    }

    public final Object getNext() {
        return this.next;
    }

    public final Object getPrevious() {
        return this.previous;
    }

    public final List<PharmaBannerResult> getResults() {
        return this.results;
    }
}
