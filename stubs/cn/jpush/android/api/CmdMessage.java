// Stand-in for the JPush SDK's CmdMessage (a command result; the app only receives it).
package cn.jpush.android.api;

public class CmdMessage {
}
