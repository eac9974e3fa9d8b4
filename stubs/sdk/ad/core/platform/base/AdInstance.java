/* Stand-in for the ad core SDK: a loaded ad as handed to video load listeners. */
package sdk.ad.core.platform.base;

public class AdInstance {
}
