// Stand-in for the LayaAir engine's runtime proxy interface: the app's side, which the engine keeps.
package layaair.game.IMarket;

public interface IPluginRuntimeProxy
{
}
