package com.garnera.paopaoyingxiong.tencent;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
