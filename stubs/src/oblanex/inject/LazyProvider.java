// Stand-in: a provider whose instance is made on demand (provide()); CompositeHandler plays it.
package oblanex.inject;

public interface LazyProvider {
    Object provide();
}
