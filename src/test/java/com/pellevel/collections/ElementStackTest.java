/*
 * Pushes a, b and c onto each stack kind and removes index 1. JavaUtilStack then pops c, the
 * latest, while VectorStack pops a, the earliest, and keeps one element.
 */
package com.pellevel.collections;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ElementStackTest {

	@Test
	public void javaUtilStackPopsTheLatestAndVectorStackTheEarliest() {
		ElementStack[] stacks = { new JavaUtilStack(), new VectorStack() };
		for (ElementStack stack : stacks) {
			stack.push("a");
			stack.push("b");
			stack.push("c");
			stack.removeAt(1);
		}
		assertEquals("c", stacks[0].pop());
		assertEquals("a", stacks[1].pop());
		assertEquals(1, stacks[1].size());
	}
}
