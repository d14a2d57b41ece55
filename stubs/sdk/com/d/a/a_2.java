// Stand-in for the animation library (com.d.a), which no registry serves: members the app calls only.
package com.d.a;

/**
 * Stand-in for the animation library's animator base, under the obfuscated name the app calls: the
 * type that listeners b are told about.
 */
public abstract class a_2 {
}
