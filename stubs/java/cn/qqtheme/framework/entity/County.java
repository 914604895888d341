// Stand-in for AndroidPicker (cn.qqtheme.framework, not served here): only the members this app calls;
// a county (an area with nothing below it).
package cn.qqtheme.framework.entity;

public class County extends Area {
}
