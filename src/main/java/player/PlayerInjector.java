package player;

/**
 * Hilt injector hook of the generated component (the component implements it; there is nothing to
 * inject).
 */
public interface PlayerInjector {
    void injectPlayer();
}
