/*
 * Thin wrapper over one named Android SharedPreferences file with a single shared editor. Every
 * save commits synchronously and returns whether the write succeeded, and reads fall back to the
 * given default.
 */
package com.t3.prefs;

import android.content.SharedPreferences;

import com.t3.t3opengl.MainGame;

public final class Prefs
{
	SharedPreferences.Editor editor;

	SharedPreferences prefs;

	private Prefs(String name)
	{
		// Mode 0 is Context.MODE_PRIVATE, and MainGame.instance must already be set.
		this.prefs = MainGame.instance.getSharedPreferences(name, 0);
		this.editor = this.prefs.edit();
	}

	public static Prefs open(String name)
	{
		return new Prefs(name);
	}

	public final boolean saveInt(String key, int value)
	{
		this.editor.putInt(key, value);
		return this.editor.commit();
	}

	public final boolean saveLong(String key, Long value)
	{
		this.editor.putLong(key, value.longValue());
		return this.editor.commit();
	}

	public final boolean saveBoolean(String key, boolean value)
	{
		this.editor.putBoolean(key, value);
		return this.editor.commit();
	}

	public final int getInt(String key, int defValue)
	{
		return this.prefs.getInt(key, defValue);
	}

	/**
	 * defValue is unboxed, so a null default throws NullPointerException even when the key exists.
	 */
	public final Long getLong(String key, Long defValue)
	{
		return Long.valueOf(this.prefs.getLong(key, defValue.longValue()));
	}

	public final boolean getBoolean(String key, boolean defValue)
	{
		return this.prefs.getBoolean(key, defValue);
	}
}
