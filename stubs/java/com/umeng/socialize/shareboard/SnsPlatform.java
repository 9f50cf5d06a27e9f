// Stand-in for Umeng's com.umeng.socialize.shareboard.SnsPlatform (a share service): one button of
// the share board.
package com.umeng.socialize.shareboard;

public class SnsPlatform {
}
