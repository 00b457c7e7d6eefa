/* Stand-in for the VPN core's notifier base: the core service shows it and destroys it. */
package core;

public abstract class ServiceNotifier {
    public abstract void show();

    public abstract void destroy();
}
