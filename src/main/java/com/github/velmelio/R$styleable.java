/*
 * Holds ten integer ids in one static array, set once at class load.
 */
package com.github.velmelio;

public final class R$styleable {
	public static final int[] attrIds = new int[] { 2130969672, 2130969673, 2130969674, 2130969675, 2130969676,
			2130969677, 2130969678, 2130969679, 2130969680, 2130969681 };
}
