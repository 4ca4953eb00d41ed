// Stand-in for the image library's class of this name: only the members this app calls.
package com.bumptech.glide;

public class u5b9du76d2u5b8cu5168u514du8d39 {
}
