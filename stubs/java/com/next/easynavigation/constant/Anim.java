// Stand-in for EasyNavigation's Anim (com.next.easynavigation.constant): the animation played on
// the icon of the tab that becomes selected.
package com.next.easynavigation.constant;

public enum Anim {
    BounceIn
}
