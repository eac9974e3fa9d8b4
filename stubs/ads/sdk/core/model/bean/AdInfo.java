/* Stand-in for the ad core SDK: a loaded ad as handed to ad load listeners. */
package ads.sdk.core.model.bean;

public class AdInfo {
}
