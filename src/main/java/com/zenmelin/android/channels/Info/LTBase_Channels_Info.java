/*
 * Holds fixed channel constants: two version strings, a package name and a class name, with
 * instance getters for all but Other_VER, which is public.
 */
package com.zenmelin.android.channels.Info;

public class LTBase_Channels_Info {

	public static final String CHANNELS_VER="10506.002";
	public static final String Other_VER="v1.0.6";
	private static final String PackageName = "com.zenmelin.android.channels.mumu";
	private static final String ClassName = "LTBase_mumu_Charging";



	public String getPackageName() {
		return PackageName;
	}
	
	public String getClassName() {
		return ClassName;
	}
	
	public String getChannelsVer() {
		return CHANNELS_VER;
	}
}
