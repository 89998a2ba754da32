// Stand-in for the ad network client's list of promoted apps (outside code that can't be had):
// the links and icons that JsonParseTask fills, and the one the user picked.
package com.ads.made;

import java.util.ArrayList;

public class AppLinks {
	public static ArrayList links = new ArrayList();
	public static ArrayList icons = new ArrayList();
	public static int selectedIndex;
	public static String selectedLink;
}
