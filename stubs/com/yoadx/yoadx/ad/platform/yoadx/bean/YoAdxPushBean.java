/* Stand-in for the yoadx ad SDK: push config bean, a Gson target of AdConfigStore (its JSON there is empty). */
package com.yoadx.yoadx.ad.platform.yoadx.bean;

public class YoAdxPushBean {
}
