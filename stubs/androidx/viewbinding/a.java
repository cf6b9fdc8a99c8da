// Stands in for the R8-renamed androidx.viewbinding.ViewBinding; hands on to ViewBinding.
package androidx.viewbinding;

public interface a extends ViewBinding {
}
