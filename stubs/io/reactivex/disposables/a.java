// Stands in for the R8-renamed io.reactivex.disposables.CompositeDisposable (final, so not a
// subclass); hands on to CompositeDisposable.
package io.reactivex.disposables;

public class a {
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void a() {
        disposables.clear();
    }
}
