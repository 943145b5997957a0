package androidx.lifecycle;

/**
 * MutableLiveData under the name the decompiled code uses for it, with its short member names:
 * k = setValue, d = getValue, e = observe.
 */
public class u_2<T> extends MutableLiveData<T> {
    public u_2() {
    }

    public u_2(T value) {
        super(value);
    }

    public final void k(T value) {
        setValue(value);
    }

    public final T d() {
        return getValue();
    }

    public final void e(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }
}
