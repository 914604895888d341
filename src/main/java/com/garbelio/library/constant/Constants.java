/*
 * Two shared string constants, each equal to its own name.
 */
package com.garbelio.library.constant;

public class Constants {
    public final static String
            News_Forum = "News_Forum",//首页消息推送
            News_Search = "News_Search";//搜索关键字

}
