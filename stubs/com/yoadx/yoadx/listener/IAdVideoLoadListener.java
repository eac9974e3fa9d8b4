/* Stand-in for the yoadx ad SDK: reward video load listener, also told when a load starts. */
package com.yoadx.yoadx.listener;

public interface IAdVideoLoadListener extends e_2 {

    void onLoadStart();
}
