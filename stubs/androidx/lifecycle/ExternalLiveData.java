// Stand-in for LiveEventBus's androidx.lifecycle.ExternalLiveData: a MutableLiveData whose observers count as active from observerActiveLevel().
package androidx.lifecycle;

import androidx.annotation.NonNull;
import java.util.HashMap;
import java.util.Map;

public class ExternalLiveData<T> extends MutableLiveData<T> {
    private final Map<Observer<? super T>, Bound> bound = new HashMap<>();

    @Override
    public int getVersion() {
        return super.getVersion();
    }

    /** The lowest state of an owner in which its observers receive values. */
    protected Lifecycle.State observerActiveLevel() {
        return Lifecycle.State.STARTED;
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED || bound.containsKey(observer)) return;
        Bound b = new Bound(owner, observer);
        bound.put(observer, b);
        owner.getLifecycle().addObserver(b);
        // observeForever makes LiveData count each bound observer active from registration, so
        // onActive and hasActiveObservers ignore the owner's state, unlike LiveEventBus's
        // ExternalLiveData, active only from observerActiveLevel().
        super.observeForever(b);
    }

    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        Bound b = bound.remove(observer);
        if (b != null) {
            b.owner.getLifecycle().removeObserver(b);
            super.removeObserver(b);
        } else {
            super.removeObserver(observer);
        }
    }

    /** Holds a value back while its owner is below the active level, and drops the observer when the owner is destroyed. */
    private class Bound implements Observer<T>, LifecycleEventObserver {
        final LifecycleOwner owner;
        final Observer<? super T> observer;
        int seen = START_VERSION;

        Bound(LifecycleOwner owner, Observer<? super T> observer) {
            this.owner = owner;
            this.observer = observer;
        }

        private boolean active() {
            return owner.getLifecycle().getCurrentState().isAtLeast(observerActiveLevel());
        }

        private void deliver() {
            if (seen == getVersion() || !active()) return;
            seen = getVersion();
            observer.onChanged(getValue());
        }

        @Override
        public void onChanged(T value) {
            deliver();
        }

        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                removeObserver(observer);
            } else {
                deliver();
            }
        }
    }
}
