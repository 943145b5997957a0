/*
 * Hook the fragment's generated component is cast to; inject takes no argument.
 */
package app.home;

public interface HomeFragmentInjector {
    void inject();
}
