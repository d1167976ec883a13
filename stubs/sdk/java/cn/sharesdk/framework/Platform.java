// Stand-in for ShareSDK's share platform, which the listener's calls name; the stand-in passes none.
package cn.sharesdk.framework;

public class Platform {
}
